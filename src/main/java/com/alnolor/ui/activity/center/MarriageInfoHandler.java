/*
 * Receives server replies for the marriage-info screen and chains them. A 166 reply carries the
 * friend count and either opens the no-friends screen or requests the friend list, whose 162 reply
 * opens the group-member picker for a result. A 242 reply carries a state that updates the screen
 * only when its status is 1.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.utils.UserSession;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.find.NoFriendsActivity;
import com.alnolor.ui.activity.message.AddGroupMemebersActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserInfoUtils;

class MarriageInfoHandler extends Handler {

	final ProfileMarriageInfoActivity	activity;

	MarriageInfoHandler(ProfileMarriageInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 242:// 状态查询结果
				HttpResponse data = (HttpResponse) msg.obj;
				if (data.status == 1) {
					int state = StringUtils.toInt(data.data);
					activity.updateState(state);
				}
				// Loading is dismissed whether or not the state query succeeded.
				activity.dismissLoading();
				break;
			case 166:// 好友数量
				int count = StringUtils.toInt(msg.obj.toString());
				// A count of zero or less ends the chain here instead of fetching the friend list.
				if (count <= 0) {
					DialogUtils.dismiss();
					Intent intent = new Intent(activity.mContext, NoFriendsActivity.class);
					activity.startActivity(intent);
				} else {
					// The count itself goes into the request, and the loading indicator stays up
					// until the 162 reply dismisses it.
					ServerRequests.requestCode162Flagged(UserSession.userInfo.uid + "", activity.loadHandler, activity.mContext, 0, 2, 0,
							count, true);
					UserInfoUtils.setFriendCount(count);
				}
				break;
			case 162:// 好友列表已加载
				activity.dismissLoading();
				Intent intent = new Intent(activity.mContext, AddGroupMemebersActivity.class);
				intent.putExtra("from", "profile_marriage_for_help");
				activity.startActivityForResult(intent, ProfileMarriageInfoActivity.REQUEST_CODE_MARRIAGE);
				break;
			default:
				break;
		}
	}

}
