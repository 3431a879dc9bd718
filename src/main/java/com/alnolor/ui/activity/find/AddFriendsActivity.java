package com.alnolor.ui.activity.find;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alnolor.R;
import com.alnolor.data.beans.FindFriendsBean;
import com.alnolor.share.ShareManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.FindFriendsAdapter;
import com.alnolor.ui.dialog.UploadContactsDialog;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 添加好友：通讯录、手机号/昵称、扫一扫、微信、微博、QQ
 */
public class AddFriendsActivity extends CommTitleActivity {

    /** 行的顺序与 AddFriendsItemClickListener 的位置一致 */
    private final int[] titleIds = new int[]{
            R.string.add_contact_friends, R.string.add_friends_by_number, R.string.add_friends_by_scan,
            R.string.add_wechat_friends, R.string.add_weibo_friends, R.string.add_qq_friends
    };

    private final int[] iconIds = new int[]{
            R.drawable.icon_add_contacts, R.drawable.icon_add_by_number, R.drawable.icon_add_by_scan,
            R.drawable.share_icon_wechat, R.drawable.share_icon_sina, R.drawable.share_icon_qq
    };

    Context context;
    Handler handler;
    UploadContactsDialog uploadContactDialog;
    /** 已提示过上传通讯录 */
    boolean uploadTipShown = false;
    PlatformActionListener sinaWeiboListener;

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.str_add_friends);
        titleLeft.setText(R.string.go_back);
        titleLeft.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(new AddFriendsClickListener(this));
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_add_friends, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        context = this;
        handler = new AddFriendsHandler(this);
        sinaWeiboListener = new SinaWeiboListener(this);
        uploadContactDialog = new UploadContactsDialog(context, R.style.dialog);
        uploadContactDialog.setCallBack(new AddFriendsCallback(this));

        ArrayList<FindFriendsBean> rows = new ArrayList<FindFriendsBean>();
        for (int i = 0; i < titleIds.length; i++) {
            FindFriendsBean bean = new FindFriendsBean();
            bean.setImageId(iconIds[i]);
            bean.setTextId(titleIds[i]);
            rows.add(bean);
        }
        FindFriendsAdapter adapter = new FindFriendsAdapter(context, 1);
        adapter.setFriends(rows);
        ListView list = (ListView) findViewById(R.id.add_friends_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AddFriendsItemClickListener(this));
    }

    /**
     * 已授权的平台直接分享，否则先授权（PlatformAccountListener 收到授权后 savePlatformAccount）
     */
    final void checkPlatform(String name) {
        Platform platform = ShareSDK.getPlatform(name);
        if (platform.isValid()) {
            handler.post(new NonSinaPlatformRunnable(this, name));
        } else {
            DialogUtils.showDialog(context, getString(R.string.str_waiting));
            platform.setPlatformActionListener(new PlatformAccountListener(this));
            platform.authorize();
        }
    }

    /**
     * 分享邀请到平台，结果由 AddFriendsShareListener 提示
     */
    final void shareToPlatform(String name) {
        ShareManager.getInstance().share(this, name, ShareUtils.createShareParams(""),
                new AddFriendsShareListener(this), false);
    }

    /**
     * 取微博的互相关注好友，结果交给 sinaWeiboListener（action 123）
     */
    final void getSinaFriends(Platform platform, String userId) {
        DialogUtils.showDialog(context, getString(R.string.str_waiting));
        HashMap<String, Object> values = new HashMap<String, Object>();
        values.put("uid", userId);
        values.put("count", 200);
        platform.setPlatformActionListener(sinaWeiboListener);
        platform.customerProtocol("https://api.weibo.com/2/friendships/friends/bilateral.json", "GET",
                (short) 123, values, null);
    }

    /**
     * 授权成功：账号由平台保存；微博之外的平台接着分享
     */
    final void savePlatformAccount(Platform platform) {
        handler.post(new NonSinaPlatformRunnable(this, platform.getName()));
    }
}
