package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

/**
 * 尚未加入的通讯录联系人（extra code 号码、nick、uid）：邀请加入，查看、认同、添加标签
 */
public class NotJoinUserActivity extends CommTitleActivity {

    String uid = "";
    String inviteTarget = "";
    final ArrayList<TagsInfoBean> tagsList = new ArrayList<TagsInfoBean>();
    final ArrayList<TagsInfoBean> commonTags = new ArrayList<TagsInfoBean>();
    /** 首次载入时的标签数，决定添加标签用哪种对话框 */
    int initialTagCount = 0;
    boolean isFirstLoad = true;
    private LinearLayout tagsBox;

    final Handler handler = new NotJoinUserHandler(this);
    private final View.OnClickListener clickListener = new NotJoinUserClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.add_tag_to_not_join_user_title);
        titleLeft.setText(R.string.go_back);
        titleLeft.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_not_join_user, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        uid = getIntent().getStringExtra("uid");
        inviteTarget = getIntent().getStringExtra("code");
        ((TextView) findViewById(R.id.not_join_nick)).setText(getIntent().getStringExtra("nick"));
        ((TextView) findViewById(R.id.not_join_mobile)).setText(inviteTarget);
        tagsBox = (LinearLayout) findViewById(R.id.not_join_tags_box);
        findViewById(R.id.not_join_invite_btn).setOnClickListener(clickListener);
        refreshTags();

        DialogUtils.showLoading(mContext, "加载中...");
        ServerRequests.requestCode138(mContext, uid, handler);
        ServerRequests.requestCode228(1, mContext, handler);
    }

    /**
     * 标签（点击认同）后面跟一个"添加标签"
     */
    final void refreshTags() {
        View[] views = new View[tagsList.size() + 1];
        for (int i = 0; i < tagsList.size(); i++) {
            TagsInfoBean tag = tagsList.get(i);
            View v = View.inflate(mContext, R.layout.item_tag_layer, null);
            ((TextView) v.findViewById(R.id.item_tag_name)).setText(tag.name);
            ((TextView) v.findViewById(R.id.item_tag_click_num)).setText(String.valueOf(tag.clickNum));
            v.setOnClickListener(new TagClickListener(this, tag));
            views[i] = v;
        }
        View add = View.inflate(mContext, R.layout.item_tag_add_layer, null);
        TextView addName = (TextView) add.findViewById(R.id.item_tag_name);
        addName.setText(R.string.add_tag);
        addName.setOnClickListener(clickListener);
        add.findViewById(R.id.item_tag_add).setOnClickListener(clickListener);
        views[tagsList.size()] = add;
        StringUtils.addViewsToLayout(tagsBox, views, mContext,
                (int) (40 * getResources().getDisplayMetrics().density), true);
    }
}
