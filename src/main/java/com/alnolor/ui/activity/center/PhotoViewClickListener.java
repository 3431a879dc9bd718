/*
 * Handles clicks on the photo viewer's title buttons and like button, dispatching on the view id.
 * The left button closes the viewer, and the right button opens PhotoManageDialog for the current
 * photo with a PhotoMenuCallback. The like button toggles the current photo's isLike flag and
 * icon, and updates its likeNum and likeUsers locally. It then sends the like or unlike request
 * and calls updatePageInfo.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.UserSession;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.ui.dialog.PhotoManageDialog;

class PhotoViewClickListener implements View.OnClickListener {
	final ProfilePhotoViewActivity photoActivity;

	PhotoViewClickListener(ProfilePhotoViewActivity photoActivity) {
		this.photoActivity = photoActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.show_photo_titleLeftButton:
				photoActivity.finish();
				break;
			case R.id.show_photo_titleRightButton:
				new PhotoManageDialog(photoActivity.mContext, R.style.dialog)
						.setPhotoData(photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()))
						.setCallBack(new PhotoMenuCallback(this)).show();
				break;
			case R.id.show_photo_likebtn:
				// isLike 0 takes the like path, and any other value takes the unlike path.
				if (photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).isLike == 0) {
					photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).isLike = 1;
					photoActivity.likeButton.setImageResource(R.drawable.icon_like_pressed);

					//添加到喜欢列表中
					LikeUserBean likeUser = new LikeUserBean();
					likeUser.uid = UserSession.accountInfo.uid;
					likeUser.nick = UserSession.accountInfo.nick;
					likeUser.avatarUrl = UserSession.accountInfo.avatarUrl;
					// isLikedBy keeps the current user from being listed twice, so likeNum and
					// likeUsers grow only for a new entry, which goes in at index 0.
					if (!photoActivity.isLikedBy(likeUser, photoActivity.viewPager.getCurrentItem())) {
						photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).likeNum++;
						photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).likeUsers.add(0, likeUser);
					}

					//发送喜欢请求
					ServerRequests.requestCode229(photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).uid, photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).pid,
							photoActivity.mContext, photoActivity.handler);
				} else {
					photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).isLike = 0;
					photoActivity.likeButton.setImageResource(R.drawable.icon_like);

					// Entries whose uid matches the current account are removed, and likeNum drops
					// by one for each removal.
					for (int i = 0; i < photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).likeUsers.size(); i++) {
						if (photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).likeUsers.get(i).uid == UserSession.accountInfo.uid) {
							photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).likeNum--;
							photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).likeUsers.remove(i);
						}
					}

					//发送取消喜欢请求
					ServerRequests.requestCode230(photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).uid, photoActivity.photoInfos.get(photoActivity.viewPager.getCurrentItem()).pid,
							photoActivity.mContext, photoActivity.handler);
				}

				// This runs after both like and unlike, so the page info shows the changed count
				// either way.
				photoActivity.updatePageInfo();
				break;
			default:
				break;
		}
	}
}
