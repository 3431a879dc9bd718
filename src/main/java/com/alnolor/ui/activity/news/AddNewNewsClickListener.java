/*
 * Routes clicks on the new-post screen to the owning AddNewNewsActivity. Back and submit call its
 * methods, and the visibility button opens NewsLookAuthActivity for a result. The album and camera
 * buttons name the next photo before opening the picker, and the sync row flips a flag.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;

class AddNewNewsClickListener implements View.OnClickListener {

	final AddNewNewsActivity activity;

	AddNewNewsClickListener(AddNewNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.titleLeftButton: //返回按钮，返回上一级
				activity.goBack();
				break;
			case R.id.titleRightButton: //提交动态的页面
				activity.publishNews();
				break;
			case R.id.addNewsAuthButton: //可见权限设置页面
				Intent intent = new Intent(activity.mContext, NewsLookAuthActivity.class);
				// The current visibility setting is passed in so the setting screen starts from
				// it; its result comes back to the activity under request code 257.
				intent.putExtra("authData", activity.newsData.lookAuth);
				activity.startActivityForResult(intent, 257);
				break;
			case R.id.addNewsSelectAlbum: //点击选择照片
				// The name is built from the current photo count so each new photo gets the next
				// index: with two photos already added it becomes upload_photo_2. It is set before
				// the picker opens.
				String imageIdName = "upload_photo_" + activity.photoList.size();
				activity.photoPicker.setImageName(imageIdName);
				activity.photoPicker.openAlbum();
				break;
			case R.id.addNewsSelectCamera://点击拍照
				String cameraIdName = "upload_photo_" + activity.photoList.size();
				activity.photoPicker.setImageName(cameraIdName);
				activity.photoPicker.openCamera();
				break;
			case R.id.isSyncToAlbum:
				// The flag and the checkbox change together so the box always mirrors
				// newsData.isSyncToAlbum; any value other than 1 counts as off and is switched to
				// 1.
				if (activity.newsData.isSyncToAlbum == 1) {
					activity.newsData.isSyncToAlbum = 0;
					activity.syncAlbumCheckBox.setChecked(false);
				} else {
					activity.newsData.isSyncToAlbum = 1;
					activity.syncAlbumCheckBox.setChecked(true);
				}
				break;
			case R.id.photoLayerButton:
				AddNewNewsActivity.showPhotoLayer(activity, -1);
				break;
		}
	}
}
