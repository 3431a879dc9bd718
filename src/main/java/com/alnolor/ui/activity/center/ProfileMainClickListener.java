/*
 * Dispatches taps on the profile main screen by view id, opening dialogs or other screens with
 * data read from the session user. Dialog results return through small callback classes created
 * with this listener as parent, and they reach the screen through its activity field. Field-edit
 * taps first switch the activity into edit mode, then open ProfileEditActivity with a type string
 * and the user info under request code 107. The activity's result handling therefore sees one code
 * for every field editor.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.share.model.ShareParams;
import com.alnolor.ui.activity.broke.ProfileMyBrokeActivity;
import com.alnolor.ui.activity.message.MyGroupActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.ui.activity.setting.SettingMainActivity;
import com.alnolor.ui.dialog.EditTextDialog;
import com.alnolor.ui.dialog.PhotoSelectDialog;
import com.alnolor.ui.dialog.RightTopDialog;
import com.alnolor.ui.dialog.SharePopDialog;
import com.alnolor.utils.ShareUtils;
import com.alnolor.utils.UserInfoUtils;

import java.util.ArrayList;

class ProfileMainClickListener implements View.OnClickListener {

	/**
	 * Owning screen; the callbacks reach its mContext, photoUploader and handler through this
	 * field.
	 */
	final ProfileMainActivity	activity;

	ProfileMainClickListener(ProfileMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.profile_avatar:
				// Only an avatarType of 1 opens the viewer; for any other value the tap does
				// nothing.
				if (UserSession.userInfo.avatarType == 1) {
					Intent photoView = new Intent(activity.mContext, ProfilePhotoViewActivity.class);
					ArrayList<PhotoInfoBean> photoInfos = new ArrayList<PhotoInfoBean>();
					// The viewer takes a list, so the current avatar is wrapped as a one-element
					// list whose entry has type 2.
					PhotoInfoBean pb = new PhotoInfoBean();
					pb.url_small = UserSession.userInfo.avatarSmallUrl;
					pb.url = UserSession.userInfo.avatarUrl;
					pb.uid = UserSession.userInfo.uid;
					pb.type = 2;
					pb.pid = UserSession.userInfo.avatarPid;
					pb.nick = UserSession.userInfo.nick;

					photoInfos.add(pb);

					photoView.putExtra("photoInfo", photoInfos);
					// Viewer type 3 is used for the avatar, while the gallery tap in
					// ProfilePhotoClickListener uses type 2 with an index.
					photoView.putExtra("viewType", 3);
					activity.startActivity(photoView);

				}
				break;
			case R.id.profile_nick:
				EditTextDialog nickDialog = new EditTextDialog(activity.mContext, R.style.dialog);
				// Dialog type 3 is preloaded with the current nickname, and a confirmed edit
				// returns through NickEditCallBack.
				nickDialog.setType(3).setDefaultTxt(UserSession.userInfo.nick).setCallBack(new NickEditCallBack(this)).show();
				break;
			case R.id.profile_avatar_change:
				// photoAction records which flow opened the picker: 0 for the avatar here, and 1
				// for an added photo further down.
				activity.photoAction = 0;
				new PhotoSelectDialog(activity.mContext, R.style.dialog).setCallBack(new AvatarSelectCallBack(this)).show();
				break;
			case R.id.titleRightButton:
				// These string ids double as the option ids that RightTopDialogCallBack switches
				// on, so both must stay in step.
				int[] textContents = new int[] { R.string.str_qiutuodan, R.string.str_profile_card };
				new RightTopDialog(activity.mContext, new RightTopDialogCallBack(this), textContents).showAsDropDown(v);
				break;
			case R.id.profile_edit_birth_box:
				// Edit mode is switched on before the editor opens; ProfileMainHideClickListener
				// switches it off again.
				ProfileMainActivity.setEditMode(activity, true);
				Intent birthIntent = new Intent(activity.mContext, ProfileEditActivity.class);
				birthIntent.putExtra("type", "birth");
				birthIntent.putExtra("userInfo", UserSession.userInfo);
				activity.startActivityForResult(birthIntent, 107);
				break;
			case R.id.profile_edit_marry_box:
				ProfileMainActivity.setEditMode(activity, true);
				Intent marryIntent = new Intent(activity.mContext, ProfileEditActivity.class);
				marryIntent.putExtra("type", "marry");
				marryIntent.putExtra("userInfo", UserSession.userInfo);
				activity.startActivityForResult(marryIntent, 107);
				break;
			case R.id.profile_signer:
				// The signer and company taps only enter edit mode and open no other screen.
				ProfileMainActivity.setEditMode(activity, true);
				break;
			case R.id.profile_edit_job_box:
				ProfileMainActivity.setEditMode(activity, true);
				Intent jobIntent = new Intent(activity.mContext, ProfileEditActivity.class);
				jobIntent.putExtra("type", "career");
				jobIntent.putExtra("userInfo", UserSession.userInfo);
				activity.startActivityForResult(jobIntent, 107);
				break;
			case R.id.profile_edit_height_box:
				ProfileMainActivity.setEditMode(activity, true);
				Intent heightIntent = new Intent(activity.mContext, ProfileEditActivity.class);
				heightIntent.putExtra("type", "height");
				heightIntent.putExtra("userInfo", UserSession.userInfo);
				activity.startActivityForResult(heightIntent, 107);
				break;
			case R.id.profile_edit_weight_box:
				ProfileMainActivity.setEditMode(activity, true);
				Intent weightIntent = new Intent(activity.mContext, ProfileEditActivity.class);
				weightIntent.putExtra("type", "weight");
				weightIntent.putExtra("userInfo", UserSession.userInfo);
				activity.startActivityForResult(weightIntent, 107);
				break;
			case R.id.profile_edit_location_box:
				ProfileMainActivity.setEditMode(activity, true);
				Intent locationIntent = new Intent(activity.mContext, ProfileEditActivity.class);
				locationIntent.putExtra("type", "location");
				locationIntent.putExtra("userInfo", UserSession.userInfo);
				activity.startActivityForResult(locationIntent, 107);
				break;
			case R.id.profile_edit_address_box:
				ProfileMainActivity.setEditMode(activity, true);
				Intent addressIntent = new Intent(activity.mContext, ProfileEditActivity.class);
				addressIntent.putExtra("type", "address");
				addressIntent.putExtra("userInfo", UserSession.userInfo);
				activity.startActivityForResult(addressIntent, 107);
				break;
			case R.id.profile_edit_company:
				ProfileMainActivity.setEditMode(activity, true);
				break;
			case R.id.profile_confirm_invite:
				// The invite dialog reports its result through InviteShareListener, which posts a
				// status message to the activity's handler.
				ShareParams sp = ShareUtils.getInviteParams();
				SharePopDialog pop = new SharePopDialog(activity.mContext, R.style.dialog);
				pop.setDialogTitle("邀请好友帮我认证").setParams(sp).setCallBack(new InviteShareListener(this)).show();
				break;
			case R.id.profile_photo_add_button:
				activity.photoAction = 1;
				// PhotoAddCallBack sets the upload type to user photo before the camera or album
				// opens.
				new PhotoSelectDialog(activity.mContext, R.style.dialog).setCallBack(new PhotoAddCallBack(this)).show();
				break;
			case R.id.profile_singer_box:
				Intent intent = new Intent(activity.mContext, ProfileSignerActivity.class);
				activity.startActivity(intent);
				break;
			case R.id.profile_news_box:
				Intent intentNews = new Intent(activity.mContext, NewsMainActivity.class);
				intentNews.putExtra("type", 1);
				// The news screen gets type 1 along with both the uid and the full user info of
				// the current user.
				intentNews.putExtra("uid", UserSession.userInfo.uid);
				intentNews.putExtra("userInfo", UserSession.userInfo);
				activity.startActivity(intentNews);
				break;
			case R.id.setting_tags_edit_button://编辑
				Intent tagIntent = new Intent(activity.mContext, ProfileTagsActivity.class);
				activity.startActivity(tagIntent);
				break;
			case R.id.profile_tag_toggle://标签是否展开
				// The tag and group sections are expanded or collapsed by the activity itself.
				activity.toggleTags();
				break;
			case R.id.profile_group_toggle:
				activity.toggleGroups();
				break;
			case R.id.profile_main_disclose:
				Intent brokeIntent = new Intent(activity.mContext, ProfileMyBrokeActivity.class);
				activity.startActivity(brokeIntent);
				break;
			case R.id.profile_main_marriage_youxun:
				// Marriage statuses 1 and 4 open the marriage info screen. Any other status opens
				// the marriage field editor with from set to 1, under the same 107 request code.
				if (UserSession.userInfo.marriageStatus == 1 || UserSession.userInfo.marriageStatus == 4) {
					Intent marriageIntent = new Intent(activity.mContext, ProfileMarriageInfoActivity.class);
					activity.startActivity(marriageIntent);
				} else {
					Intent detailIntent = new Intent(activity.mContext, ProfileEditActivity.class);
					detailIntent.putExtra("type", "marry");
					// This branch, along with the comment and influence taps, reads the user
					// through UserInfoUtils.getCurrent() instead of UserSession.userInfo.
					detailIntent.putExtra("userInfo", UserInfoUtils.getCurrent());
					detailIntent.putExtra("from", 1);
					activity.startActivityForResult(detailIntent, 107);
				}
				break;
			case R.id.profile_main_comment:
				Intent commentIntent = new Intent(activity.mContext, ProfileCommentActivity.class);
				commentIntent.putExtra("uid", UserInfoUtils.getCurrent().uid);
				commentIntent.putExtra("sex", UserInfoUtils.getCurrent().sex);
				activity.startActivity(commentIntent);
				break;
			case R.id.profile_main_influence:
				Intent influenceIntent = new Intent(activity.mContext, ProfileInfluenceActivity.class);
				influenceIntent.putExtra("uid", UserInfoUtils.getCurrent().uid);
				influenceIntent.putExtra("sex", UserInfoUtils.getCurrent().sex);
				activity.startActivity(influenceIntent);
				break;
			case R.id.profile_main_setting_button:
				Intent settingIntent = new Intent(activity.mContext, SettingMainActivity.class);
				activity.startActivity(settingIntent);
				break;
			case R.id.profile_right_icon2:
				Intent albumIntent = new Intent(activity.mContext, ProfileAlbumActivity.class);
				// The album screen is given the current user's uid and nick so it can show that
				// user's own photos.
				albumIntent.putExtra("uid", UserSession.userInfo.uid);
				albumIntent.putExtra("nick", UserSession.userInfo.nick);
				activity.startActivity(albumIntent);
				break;
			case R.id.profile_right_icon6:
				Intent groupIntent = new Intent(activity.mContext, MyGroupActivity.class);
				activity.startActivity(groupIntent);
				break;

		}

	}

}
