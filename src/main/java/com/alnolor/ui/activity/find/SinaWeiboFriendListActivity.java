package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.SinaWeiboFriendsAdapter;

import java.util.ArrayList;

/**
 * 微博好友（extra "sinaWeiboFriends"）：@ 对方发一条微博邀请加入
 */
public class SinaWeiboFriendListActivity extends CommTitleActivity {

    final Handler handler = new FriendListHandler(this);
    private final View.OnClickListener clickListener = new SinaWeiboFriendListClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.add_weibo_friends);
        titleLeft.setText(R.string.go_back);
        titleLeft.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_sina_weibo_friends, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        @SuppressWarnings("unchecked")
        ArrayList<OpenPlatformBeans> friends = (ArrayList<OpenPlatformBeans>) getIntent().getSerializableExtra("sinaWeiboFriends");
        if (friends == null) {
            friends = new ArrayList<OpenPlatformBeans>();
        }
        ((TextView) findViewById(R.id.sina_weibo_friends_size)).setText(getString(R.string.sina_weibo_friends_size, friends.size()));
        ListView listView = (ListView) findViewById(R.id.sina_weibo_friends_list);
        listView.setAdapter(new SinaWeiboFriendsAdapter(mContext, friends, clickListener));
    }

    /**
     * 分享结果可能不在主线程回来，提示交给 handler
     */
    final void showToast(String text) {
        handler.post(new ShowToastRunnable(this, text));
    }
}
