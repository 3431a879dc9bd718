package com.alnolor.api;

import android.content.Context;
import android.os.Handler;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.Contact;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.cache.FileCache;
import com.alnolor.j_libs.managers.BaiduPushManager;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.ui.activity.BaseActivity;
import com.alnolor.utils.ContactsReader;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口打包类
 */
public class ServerRequests {

	/**
	 * 上传手机联系人信息
	 * 
	 * @param mContext
	 */
	public static void uploadContacts(final Context mContext, Handler mHandler) {

		// 这样就获取了所有的手机联系人信息
		ContactsReader reader = new ContactsReader(mContext);
		// Reads every phone contact, keeps those whose number passes StringUtils.isPhoneNumber,
		// and writes them as one JSON object of number to name into the file cache. It then sends
		// request 122 with the cached file's path and type "4". The result reaches mHandler.
		ArrayList<Contact> contacts = reader.getContacts();
		// 如果手机联系人为空

		if (contacts.size() <= 0) {
			// An empty contact list ends here. The progress dialog is closed and 1028 is sent so
			// the handler can leave its waiting state.
			DialogUtils.dismissProgressDialog();
			ToastUtils.showToast(mContext, "没有联系人");
			mHandler.sendEmptyMessage(1028);
			return;
		}

		// 如果手机联系人不为空
		// 筛选联系人
		JSONObject jsonObj = new JSONObject();
		// Numbers are the JSON keys, so duplicates collapse. Two contacts sharing one number leave
		// only the name of the later one, so the upload can hold fewer entries than the list.
		for (Contact contact : contacts) {
			if (StringUtils.isPhoneNumber(contact.getNumber())) {

				try {
					// In org.json, putting a null value removes the key instead of storing it, so
					// a contact with a null name is left out.
					jsonObj.put(contact.getNumber(), contact.getName());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		// Every contact failed the phone check: this ends as the empty case above does.
		if (jsonObj.length() == 0) { // 不存在联系人
			DialogUtils.dismissProgressDialog();
			ToastUtils.showToast(mContext, "没有联系人");
			mHandler.sendEmptyMessage(1028);
			return;
		}
		String contactStr = jsonObj.toString();

		// 缓存到文件
		String cacheName = "userContacts";
		FileCache fileCache = StorageManager.getInstance()
				.getFileCache();
		try {
			// Request 122 carries a file path, not the JSON text, so it is sent only when the
			// write reports success. A false result ends the method with no message to mHandler.
			boolean written = fileCache.writeFile(contactStr, cacheName);

			if (written) {
				String contactsPath = fileCache.getFilePath(cacheName);

				Map<String, String> params = new HashMap<String, String>();
				// The type value goes as the string "4" in the parameter map that travels with the
				// file path.
				params.put("type", "4");
				BrokeNewsRequests.getInstance().sendRequest(122, mHandler, mContext,
						contactsPath, params);
			}
		} catch (IOException e) {
			// Posted through mHandler so the toast and dialog dismissal run on the handler's
			// thread, whichever thread did the write.
			mHandler.post(new WriteErrorNotifier(mContext));
			e.printStackTrace();
		}
	}

	/**
	 * Shows the network error toast only for a BaseActivity context; a null or any other context
	 * shows nothing.
	 */
	public static void showNetworkError(Context mContext) {
		if (mContext != null && mContext instanceof BaseActivity) {
			ToastUtils.showToast(mContext, mContext
					.getString(R.string.network_error));
		}
	}

	public static void requestWithForm(String form, String token,
			Handler h, Context mContext) {
		StringUtils.init();

		// An empty token sends 118 with the form as a bare argument and no dialog. Otherwise a
		// loading dialog is shown and the form goes in the "form" entry of the map together with
		// the token.
		if (StringUtils.isEmpty(token)) {

			BrokeNewsRequests.getInstance().sendRequest(118,
					h, mContext, form);

		} else {
			// Only the token path shows a dialog; the empty-token path sends 118 with no loading
			// indicator.
			DialogUtils.showProgressDialog(mContext, "加载中...");
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("form", form);

			BrokeNewsRequests.getInstance().sendRequest(118,
					h, mContext, token, headers);

		}
	}

	public static void requestByTypeId(String token, int typeId,
			Context mContext, Handler mHandler) {
		BrokeNewsRequests.getInstance().sendRequest(105,
				mHandler, mContext, typeId, token);
	}

	/**
	 * 有uid时发送165请求
	 */
	public static void requestCode165IfNew() {
		// Request 165 goes out only while the session uid is positive; with uid 0 or below nothing
		// is sent.
		if (UserSession.getInstance().uid > 0) {
			BrokeNewsRequests.getInstance().sendRequest(165, null, null);
		}
	}

	/**
	 * 从本地记录中获取name和token，都不为空时提交到服务器
	 */
	private static void uploadPendingData() {
		// Both the stored name and token must be non-empty. Then they go to request 140 as token
		// and command, with no handler to receive the result.
		String name = UserSession.getName();
		String token = UserSession.getToken();
		if (!StringUtils.isEmpty(name)
				&& !StringUtils.isEmpty(token)) {
			requestCode140(token, name);
		}
	}

	public static void requestPair106(String mobile, String password,
			Handler h, Context mContext) {
		StringUtils.init();
		BrokeNewsRequests.getInstance().sendRequest(106,
				h, mContext, mobile, password);
	}

	public static void requestByName101(Context mContext, Handler h,
			String name) {
		BrokeNewsRequests.getInstance().sendRequest(101, h, mContext,
				name);

	}

	public static void requestCode124(String token, int pageNum,
			Handler h, Context mContext) {
		BrokeNewsRequests.getInstance().postRequest(124, h,
				mContext, token, pageNum);
	}

	public static void requestCode134(Context mContext, Handler h,
			String msg, long time) {
		BrokeNewsRequests.getInstance().postRequest(134, h,
				mContext, msg, time);
	}

	public static void requestCode135(Context mContext, String uid,
			String title, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(135, h,
				mContext, uid, title);
	}

	public static void requestCode138(Context mContext, String uid,
			Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(138,
				h, mContext, uid);
	}

	public static void requestCode136(Context mContext, String tids,
			Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(
				136, h, mContext,
				tids);
	}

	public static void requestCode137(Context mContext, String uid,
			String tid, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(137,
				h, mContext, uid, tid);
	}

	public static void requestCode139(Context mContext, Handler h,
			String uid, String type, String time, int num) {
		BrokeNewsRequests.getInstance().sendRequest(
				139, h, mContext,
				uid, type, time, num);
	}

	public static void requestCode140(String token, String command) {
		BrokeNewsRequests.getInstance().postRequest(140,
				null, null, token, command);
	}

	public static void requestCode141(Context mContext, String uid,
			String remark, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(141, h,
				mContext, uid, remark);
	}

	public static void requestLoveMessage(String path, Handler h,
			String toUid, int msgId, int mode, int love) {

		// The ints are sent as decimal strings, e.g. 7 becomes "7".
		Map<String, String> map = new HashMap<String, String>();
		map.put("touid", toUid);
		map.put("lcMsgId", "" + msgId);
		map.put("mode", "" + mode);
		map.put("love", "" + love);
		BrokeNewsRequests.getInstance().sendRequest(149, h,
				null, path, map);
	}

	public static void requestLoveDuration(String path, String toUid,
			Handler h, String duration, int msgId, int mode, int love) {

		// The duration goes as "dur"; the ints go as decimal strings.
		Map<String, String> voiceCountMap = new HashMap<String, String>();
		voiceCountMap.put("touid", toUid);
		voiceCountMap.put("dur", duration);
		voiceCountMap.put("mode", "" + mode);
		voiceCountMap.put("lcMsgId", "" + msgId);
		voiceCountMap.put("love", "" + love);

		BrokeNewsRequests.getInstance().sendRequest(150,
				h, null, path, voiceCountMap);
	}

	public static void requestCode157(String uid, Handler h,
			Context context) {
		// The loading dialog is shown before 157 is sent, on the given context.
		DialogUtils.showProgressDialog(context, "加载中...");
		BrokeNewsRequests.getInstance().sendRequest(157, h,
				context, uid);
	}

	public static void requestCode162Flagged(String token, Handler h,
			Context context, int parmType, int to_id, int uid, int parmM,
			boolean refreshAll) {
		BrokeNewsRequests.getInstance().sendRequest(162, h,
				context, token, parmType, parmM, to_id, uid, refreshAll);
	}

	public static void requestCode162(String token, Handler h,
			Context context, int parmType, int to_id, int uid, int parmM) {
		BrokeNewsRequests.getInstance().sendRequest(162, h,
				context, token, parmType, to_id, uid, parmM, false);
	}

	public static void requestCode156(String uid, String title,
			Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(156, h, context,
				uid, title);
	}

	public static void requestCode159(String uid, String groupId,
			Handler h, Context context, boolean isAutoLoad) {
		BrokeNewsRequests.getInstance().sendRequest(159, h,
				context, uid, groupId, isAutoLoad);
	}

	public static void requestCode160(String uid, String groupId,
			String uids, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(160, h, context,
				uid, groupId, uids);
	}

	public static void requestCode163(String type, int page, int num,
			int category, int read, int clear, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(163, h,
				context, type, page, num, category, read, clear);
	}

	public static void requestCode170(long uid, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(170, h, context, uid);
	}

	public static void requestCode171(int type, int page, Context context,
			Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(171, h, context, type,
				page);
	}

	public static void requestCode166(String uid, int type, int page,
			Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(166, h, context, uid,
				type, page);
	}

	public static void requestCode217OnUiThread(long uid, int status,
			Handler h, Context mContext) {
		BrokeNewsRequests.getInstance().sendRequest(217, h,
				mContext, uid, status);
	}

	public static void requestCode178(String token, String value, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(178, h, null, token,
				value);
	}

	public static void requestCode158(String uid, String groupId,
			int start, int num, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(158, h, context, uid,
				groupId, start, num);
	}

	public static void requestCode167(String uid, int start, int type,
			int num, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(167, h, context, uid,
				start, type, num);
	}

	public static void requestCode216(long uid, int start, int num,
			Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(216, h, context, uid,
				start, num);
	}

	public static void requestCode161(String uid, String friendUid,
			String groupId, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(161, h, context, uid,
				friendUid, groupId);
	}

	public static void requestCode168(String uid, String groupId,
			String title, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(168, h, context, uid,
				groupId, title);
	}

	public static void requestCode143(long id, int first, int second,
			Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(143, h, null, id, first,
				second);
	}

	public static void requestCode172(String uid, Handler h,
			Context context) {
		BrokeNewsRequests.getInstance().sendRequest(172, h, context, uid);
	}

	public static void requestCode173(int groupId, String uid, Handler h,
			Context context) {
		BrokeNewsRequests.getInstance().sendRequest(173, h, context, groupId,
				uid);
	}

	public static void requestCode174(int groupId, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(174, h, null, groupId);
	}

	public static void requestCode179(int groupId, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(179, h, context, groupId);
	}

	public static void requestCode175(String token, String value, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(175, h, null, token,
				value);
	}

	public static void requestCode176(String uid, String list,
			int sex, int marriage, int type, int num, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(176, h, null, uid,
				list, sex, marriage, type, num);
	}

	public static void requestCode177(int page, int num, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(177, h, null, page,
				num);
	}

	public static void requestCode180(String path, String title,
			String oids, Handler h, Context context) {
		// Title and oids are sent as map entries next to the file path, not as separate arguments.
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", title);
		map.put("oids", oids);
		BrokeNewsRequests.getInstance().sendRequest(180, h, context, path,
				map);
	}

	public static void requestCode181(long uid, int groupId, int second,
			int third, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(181, h, context, uid,
				groupId, second, third);
	}

	public static void requestCode182(int groupId, String intro, int privilege,
			Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(182, h, context, groupId,
				intro, privilege);
	}

	public static void requestCode184(String uids, String groupId,
			Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(184, h, context, uids,
				groupId);
	}

	public static void requestCode185(long uid, long friendUid, Handler h,
			Context context) {
		BrokeNewsRequests.getInstance().sendRequest(185, h, context, uid,
				friendUid);
	}

	public static void requestCode186(String uid, String groupId,
			Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(186, h, context, uid,
				groupId);
	}

	public static void requestCode183(int groupId, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(183, h, context, groupId);
	}

	public static void requestCode187(String path, String groupId) {
		Map<String, String> map = new HashMap<String, String>();
		// The group id goes in the "group_id" entry; no handler is passed, so no caller receives
		// the result.
		map.put("group_id", groupId);
		BrokeNewsRequests.getInstance().sendRequest(187, null, null, path,
				map);
	}

	public static void requestCode188(Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(188, h, context);
	}

	public static void requestCode189(int page, int type, Handler h,
			Context context) {
		BrokeNewsRequests.getInstance().sendRequest(189, h, context, page,
				type);
	}

	public static void requestCode192(String oid, Handler h,
			Context context, int type) {
		BrokeNewsRequests.getInstance().sendRequest(192, h, context, oid,
				type);
	}

	public static void requestCode193(Context mContext, Handler h,
			String msg, long time) {
		BrokeNewsRequests.getInstance().postRequest(193, h, mContext, msg,
				time);
	}

	public static void requestCode194(String path, Handler h,
			String groupId, int msgId) {
		Map<String, String> map = new HashMap<String, String>();
		// msgId is sent as a decimal string under "lcMsgId" next to "group_id".
		map.put("group_id", groupId);
		map.put("lcMsgId", "" + msgId);
		BrokeNewsRequests.getInstance().sendRequest(194, h, null, path, map);
	}

	public static void requestCode195(String path, String groupId,
			Handler h, String duration, int msgId) {
		Map<String, String> map = new HashMap<String, String>();
		// Same keys as 194 plus "dur"; the duration string is passed through unchanged.
		map.put("group_id", groupId);
		map.put("dur", duration);
		map.put("lcMsgId", "" + msgId);
		BrokeNewsRequests.getInstance().sendRequest(195, h, null, path, map);
	}

	public static void requestCode197(String uid, int type) {
		BrokeNewsRequests.getInstance().sendRequest(197, null, null, uid,
				type);
	}

	public static void requestCode198(String groupId) {
		BrokeNewsRequests.getInstance().sendRequest(198, null, null, groupId);
	}

	public static void requestCode201(int start, int num, String uid,
			String condition, String tags, Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(201, h, context, start,
				num, uid, condition, tags);
	}

	public static void requestCode202(Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(202, h, context);
	}

	public static void requestAndRefresh169(String token, Handler h) {
		BrokeNewsRequests.getInstance().postRequest(169, h,
				null, token);
		// refreshWithNewHandler builds a Handler on the calling thread, so this method must be
		// called from a thread that has a Looper.
		refreshWithNewHandler();
	}

	public static void requestCode164AndRefresh(String token, String uid) {
		BrokeNewsRequests.getInstance().sendRequest(164, null,
				null, token, uid);

		// Same Looper requirement as requestAndRefresh169, because 209 is sent through a newly
		// created Handler.
		refreshWithNewHandler();
	}

	public static void requestCode208(Context mContext) {
		BrokeNewsRequests.getInstance().sendRequest(208, null, mContext);
	}

	/**
	 * 用新建的Handler发送209请求
	 */
	public static void refreshWithNewHandler() {

		// new Handler() binds to the calling thread's Looper and throws a RuntimeException on a
		// thread without one.
		requestCode209(new Handler());
	}

	public static void requestCode209(Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(209, h, null);
	}

	public static void requestCode210() {
		BrokeNewsRequests.getInstance().sendRequest(210, null, null);
	}

	public static void requestCode212(String groupId, String title,
			Handler h, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(212, h,
				context, groupId, title);
	}

	public static void requestCode213(String groupId, int status, Handler h,
			Context context) {
		BrokeNewsRequests.getInstance().sendRequest(213, h,
				context, groupId, status);
	}

	public static void submitOpenIdToken(Handler h, Context context,
			String accessToken, int openIdType, String openId,
			long expireIn) {
		// Builds the open-id JSON and sends it as request 133. Any exception while building or
		// sending is only printed, so the caller gets no signal that nothing went out.
		try {

			JSONObject json = new JSONObject();
			json.put("expires_in", expireIn);
			json.put("openid", accessToken);
			json.put("access_token", openId);
			json.put("openid_type", openIdType);
			json.put("refresh_token", openId);
			BrokeNewsRequests.getInstance().sendRequest(133, h,
					context, json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void requestCode155(Context context, Handler h,
			int dyId, long oid, int commentId, int index) {
		BrokeNewsRequests.getInstance().sendRequest(155, h,
				context, dyId, oid, commentId, index);
	}

	public static void requestCode145(Context context, Handler h,
			long oid, int dyId) {
		BrokeNewsRequests.getInstance().sendRequest(145, h,
				context, oid, dyId);
	}

	public static void requestCode127(Context context, Handler h,
			String token, int news_id) {
		BrokeNewsRequests.getInstance().sendRequest(127,
				h, context, token, news_id);
	}

	public static void requestCode126(Context context, Handler h,
			String token, String content, int news_id) {
		BrokeNewsRequests.getInstance().sendRequest(126,
				h, context, token, content, news_id);

	}

	public static void requestCode215(Context mContext, Handler h,
			String token) {
		BrokeNewsRequests.getInstance().sendRequest(215,
				h, mContext, token);
	}

	public static void requestCode128(Context mContext, Handler h,
			String token, String chatId) {
		BrokeNewsRequests.getInstance().sendRequest(128, h,
				mContext, token, chatId);
	}

	public static void requestCode261(Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().postRequest(261, h,
				mContext);
	}

	public static void requestCode262(Context mContext, Handler h,
			int pageType, String msgId) {
		BrokeNewsRequests.getInstance().postRequest(262, h,
				mContext, pageType, msgId);
	}

	public static void requestCode264(Context mContext, Handler h, long uid) {
		BrokeNewsRequests.getInstance().postRequest(264, h,
				mContext, uid);

	}

	public static void requestCode265(Context mContext, Handler h,
			String token, int changeType, String status) {
		BrokeNewsRequests.getInstance().postRequest(265,
				h, mContext, token, changeType, status);
	}

	/**
	 * 266请求只发送一次
	 */
	public static boolean isSync = false;

	public static void requestCode266Once(Context mContext, Handler h,
			int page) {
		// The flag is set before sending, so 266 is not sent again even if this attempt fails. It
		// is sent again only after isSync is set back to false.
		if (!isSync) {
			isSync = true;
			BrokeNewsRequests.getInstance().sendRequest(266, h,
					mContext, page);
		}
	}

	public static void requestCode269(Context mContext, Handler h,
			String toUid, int swordId, long time, int mode,
			int love) {
		BrokeNewsRequests.getInstance().postRequest(269, h,
				mContext, toUid, swordId, time, mode, love);
	}

	public static void requestCode270(Context mContext, Handler h,
			String toUid, int iid, String answer, int oid,
			long time, int mode, int love) {
		BrokeNewsRequests.getInstance().postRequest(270, h,
				mContext, toUid, iid, answer, oid, time,
				mode, love);
	}

	public static void requestCode271(Context mContext, Handler h,
			String groupId, int swordId, long time) {
		BrokeNewsRequests.getInstance().postRequest(271, h,
				mContext, groupId, swordId, time);
	}

	public static void requestCode272(Context mContext, Handler h,
			String groupId, String answer, int iid, int oid,
			long time) {
		BrokeNewsRequests.getInstance().postRequest(272, h,
				mContext, groupId, answer, iid, oid, time);
	}

	/**
	 * 附带当前用户uid
	 */
	public static void requestCode274WithUid(Handler h,
			Context mContext, String path) {
		Map<String, String> map = new HashMap<>();
		// The uid is read from the session at call time and sent as a decimal string in the "uid"
		// entry.
		map.put("uid", "" + UserSession.getInstance().uid);
		// 本地路径随请求带上，回复的 extData 原样带回，用来找到对应的照片
		map.put("extData", path);
		BrokeNewsRequests.getInstance().sendRequest(274, h,
				mContext, path, map);
	}

	public static void requestCode275(Handler mHandler, Context context,
			BrokeNewsBean news) {
		BrokeNewsRequests.getInstance().postRequest(275, mHandler,
				context, news);

	}

	public static void requestCode276(Handler mHandler, Context context,
			String broId) {
		BrokeNewsRequests.getInstance().sendRequest(276, mHandler,
				context, broId);
	}

	public static void requestCode278(Handler mHandler, Context context) {
		BrokeNewsRequests.getInstance().sendRequest(278, mHandler, context);
	}

	public static void requestCode279(Handler mHandler, Context context,
			BrokeNewsBean news) {
		BrokeNewsRequests.getInstance().postRequest(279, mHandler,
				context, news);
	}

	public static void requestCode280(Handler mHandler, Context context,
			String broId) {
		BrokeNewsRequests.getInstance().sendRequest(280, mHandler,
				context, broId);
	}

	public static void requestCode282(Handler mHandler, Context context,
			String uid, String broId, String content) {
		BrokeNewsRequests.getInstance().sendRequest(282,
				mHandler, context, uid, broId, content);
	}

	public static void requestCode284(Handler mHandler, Context context,
			int page, int pageSize, String broId, String ruid) {
		BrokeNewsRequests.getInstance().sendRequest(284, mHandler,
				context, page, pageSize, broId, ruid);
	}

	public static void requestCode288(Handler mHandler, Context context,
			String broId) {
		BrokeNewsRequests.getInstance().sendRequest(288,
				mHandler, context, broId);
	}

	public static void requestCode292(Handler h, Context context,
			String broId, String ruid) {

		BrokeNewsRequests.getInstance().sendRequest(292, h,
				context, broId, ruid);
	}

	public static void requestCode293(Handler h, Context context,
			String broId) {

		BrokeNewsRequests.getInstance().sendRequest(293,
				h, context, broId);
	}

	public static void requestCode294(Handler h, Context context,
			String id, String checkState, String token) {

		BrokeNewsRequests.getInstance().sendRequest(294, h,
				context, id, checkState, token);
	}

	public static void requestCode295(Handler h, Context context,
			String token, int uid, String type) {

		BrokeNewsRequests.getInstance().sendRequest(295, h,
				context, token, uid, type);
	}

	public static void requestCode296(Handler h, Context context,
			String uid, String token, String checkState) {

		BrokeNewsRequests.getInstance().sendRequest(296,
				h, context, uid, token, checkState);
	}

	public static void requestCode298(Handler h, Context context,
			String broId, String commentId, String ruid) {
		BrokeNewsRequests.getInstance().postRequest(298,
				h, context, broId, commentId, ruid);

	}
	
	public static void syncAndResetAccount(Handler mHandler, Context mContext,
			String nickname) {
		// 按应用类型选择推送key
		if (AppConfig.getInstance().appType == 3) {
			// appType 3 starts push with the first key; every other app type uses the second.
			BaiduPushManager.getInstance().startPushWork(
					"PUSH_API_KEY_PLACEHOLDER_1");
		} else {
			BaiduPushManager.getInstance().startPushWork(
					"PUSH_API_KEY_PLACEHOLDER_2");
		}
		// Order after push start: name lookup 101, stored name and token to 140, refresh time
		// reset to 0, then 266, then the recommended-user request.
		ServerRequests.requestByName101(mContext, mHandler, nickname);
		// Sends 140 only when both the stored name and token are non-empty.
		ServerRequests.uploadPendingData();
		UserSession.setRefreshTime(0L);
		// Skipped when 266 was already sent, so repeated account syncs do not send it again.
		ServerRequests.requestCode266Once(mContext, mHandler, 0);
		new GetChatRecommendUserRequest(null).withSign(1);
		
	}
	
	
	public static void refreshAll(Handler mHandler, Context mContext,
			String token) {

		// Type 1 and type 2 are both requested from page 1, and both results go to the same
		// handler.
		requestCode166(token, 1, 1, mHandler, mContext);
		requestCode166(token, 2, 1, mHandler, mContext);
		// 208 is sent without a handler; only 209 below reports to mHandler.
		ServerRequests.requestCode208(mContext);
		ServerRequests.requestCode209(mHandler);
		
	}
	
	public static void requestCode206(String token, String name,
			Handler h, Context mContext, int pageType) {
		BrokeNewsRequests.getInstance().sendRequest(206,
				h, mContext, token, name, pageType);

	}

	public static void requestCode218(String token, String name,
			Handler h, Context mContext, int i) {
		BrokeNewsRequests.getInstance().sendRequest(218, h,
				mContext, token, name, i);

	}

	public static void requestCode219(String groupId, int show, Handler h,
			Context mContext) {
		BrokeNewsRequests.getInstance().sendRequest(219,
				h, mContext, groupId, show);
	}

	public static void requestCode220OnUiThread(final String token, final int type) {

		BrokeNewsRequests.getInstance().sendRequest(220, null, null, token, type);
	}

	public static void requestCode221(String school_name, Context mContext,
			Handler h, int token) {
		BrokeNewsRequests.getInstance().sendRequest(221, h,
				mContext, school_name, token);
	}

	public static void requestCode222(String groupId, int showNick,
			Handler h, Context mContext) {
		BrokeNewsRequests.getInstance().sendRequest(222, h,
				mContext, groupId, showNick);
	}

	public static void requestCode223(Handler h, Context mContext) {

		BrokeNewsRequests.getInstance().sendRequest(223, h,
				mContext);

	}

	public static void requestCode224(Handler h, Context mContext,
			int mode) {
		BrokeNewsRequests.getInstance().sendRequest(224, h,
				mContext, mode);

	}

	public static void requestCode225(String token) {

		BrokeNewsRequests.getInstance().sendRequest(225,
				null, null, token);
	}

	public static void requestCode228(int sourceType, Context mContext,
			Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(228, h,
				mContext, sourceType);
	}

	public static void requestCode232(Handler h,
			Context mContext, String token, int code) {
		BrokeNewsRequests.getInstance().sendRequest(232, h,
				mContext, token, code);
	}

	public static void requestCode229(long uid, String pid,
			Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(229, h,
				mContext, uid, pid);
	}

	public static void requestCode230(long uid, String pid,
			Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(230, h,
				mContext, uid, pid);

	}

	public static void requestCode231(long uid, String pid, int start, int num, Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(231, h,
				mContext, uid, pid, start, num);

	}

	public static void requestCode238(long token, String sign,
			Context mContext, Handler mHandler) {
		BrokeNewsRequests.getInstance().sendRequest(238, mHandler,
				mContext, token, sign);
	}

	public static void requestCode233(Context mContext, Handler mHandler,
			String keyword, String isMyFriends) {
		BrokeNewsRequests.getInstance().sendRequest(233,
				mHandler, mContext, keyword, isMyFriends);
	}

	public static void requestCode234(String uid, String friendUid,
			Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(234, h, mContext,
				uid, friendUid);
	}

	public static void requestCode235(int page, int num,
			Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(235, h,
				mContext, page, num);
	}

	public static void requestCode236(Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(236, h,
				mContext);
	}

	public static void requestCode237(String tid, String id, int type, Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(237, h, mContext, tid, id, type);
	}

	/**
	 * 拉黑（status 1）或取消拉黑（0）
	 */
	public static void requestCode239(Context mContext, String uid, int status, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(239, h, mContext, uid, status);
	}

	public static void requestCode240(long uid, Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(240, h, mContext, uid);
	}

	public static void requestCode241(ArrayList<ManageFriendsBean> friends,
			Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(241, h,
				mContext, friends);
	}

	public static void requestCode257(long uid, int type, Context mContext) {
		BrokeNewsRequests.getInstance().sendRequest(257, null,
				mContext, uid, type);
	}

	public static void requestCode258OnUiThread(Context mContext,
			Handler h) {

		BrokeNewsRequests.getInstance().sendRequest(258, h,
				mContext);
	}

	public static void requestCode259(Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(259, h, mContext);
	}

	public static void requestCode260(Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(260, h, mContext);
	}

	public static void requestCode102(Context mContext, Handler h,
			String intro) {
		BrokeNewsRequests.getInstance().sendRequest(102, h, mContext, intro);
	}

	public static void requestCode243(Context mContext, Handler h,
			int start) {
		BrokeNewsRequests.getInstance().sendRequest(243, h,
				mContext, start);
	}

	public static void requestCode242(Context mContext, Handler h) {
		BrokeNewsRequests.getInstance().sendRequest(242, h,
				mContext);
	}

	public static void requestCode244(Context mContext, Handler mHandler,
			int page, String uid) {
		BrokeNewsRequests.getInstance().sendRequest(244, mHandler, mContext,
				uid, page);
	}

	public static void requestCode255(Context mContext, String token) {

		BrokeNewsRequests.getInstance().sendRequest(255, null,
				mContext, token);
	}

	public static void requestCode256(int number, Context mContext) {
		BrokeNewsRequests.getInstance().sendRequest(256, null,
				mContext, number);

	}

	public static void requestCode196(String groupId, String time, int num,
			Handler h, Context mContext) {
		BrokeNewsRequests.getInstance().sendRequest(196,
				h, mContext, groupId, time, num);

	}

	public static void requestCode203(String token, String name,
			int source_type, int alumni_type, Handler h, Context mContext) {
		BrokeNewsRequests.getInstance().sendRequest(203,
				h, mContext, token, name, source_type, alumni_type);
	}

	/**
	 * 取消所有未完成的请求，结果不再交付
	 */
	public static void cancelAll() {
		ImageLoaderManager.getInstance().cancelAll();
	}

}
