package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.GlobalViewPagerAdapter;
import com.alnolor.ui.adapter.TagsAdapter;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的标签：第一页是我的标签（点一下取消/恢复，返回时保存）和推荐标签（点一下添加），
 * 第二页是标签记录（分页，长按删除）。
 */
public class ProfileTagsActivity extends CommTitleActivity {

    static final int RECOMMEND_SIZE = 6;
    static final int RECORD_PAGE_SIZE = 20;

    final Handler handler = new ProfileTagsHandler(this);
    int page = 1;
    final List<TagsInfoBean> myTags = new ArrayList<TagsInfoBean>();
    final List<TagsInfoBean> recommendTags = new ArrayList<TagsInfoBean>();
    final List<TagsInfoBean> shownRecommendTags = new ArrayList<TagsInfoBean>();
    final List<TagsInfoBean> tagRecords = new ArrayList<TagsInfoBean>();
    TagsAdapter recordAdapter;
    PullToRefreshListView recordListView;
    View emptyView;
    View firstTab, secondTab, firstTabIndicator, secondTabIndicator;
    ViewPager viewPager;
    /** 推荐标签下一批的起点 */
    private int recommendStart;

    private LinearLayout myTagsBox;
    private LinearLayout recommendTagsBox;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_profile_tags, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("我的标签");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(new ProfileTagsClickListener(this));
    }

    @Override
    protected void initViews() {
        ProfileTagsClickListener clickListener = new ProfileTagsClickListener(this);
        firstTab = findViewById(R.id.profile_tag_tab1);
        secondTab = findViewById(R.id.profile_tag_tab2);
        firstTabIndicator = findViewById(R.id.profile_tag_tab1_indicator);
        secondTabIndicator = findViewById(R.id.profile_tag_tab2_indicator);
        firstTab.setOnClickListener(clickListener);
        secondTab.setOnClickListener(clickListener);
        firstTab.setEnabled(false);

        View myPage = View.inflate(mContext, R.layout.activity_profile_tags_my, null);
        myTagsBox = (LinearLayout) myPage.findViewById(R.id.profile_my_tags_box);
        recommendTagsBox = (LinearLayout) myPage.findViewById(R.id.profile_recommend_tags_box);
        myPage.findViewById(R.id.profile_tags_change).setOnClickListener(clickListener);
        myPage.findViewById(R.id.profile_tags_add_button).setOnClickListener(clickListener);

        View historyPage = View.inflate(mContext, R.layout.activity_profile_tags_history, null);
        emptyView = historyPage.findViewById(R.id.profile_tags_history_empty);
        recordListView = (PullToRefreshListView) historyPage.findViewById(R.id.profile_tags_history_list);
        recordListView.setMode(PullToRefreshBase.Mode.BOTH);
        recordListView.setOnRefreshListener(new ProfileTagsRefreshListener(this));
        recordListView.getRefreshableView().setOnItemLongClickListener(new ProfileTagLongClickListener(this));
        recordAdapter = new TagsAdapter(mContext);
        recordAdapter.setData(tagRecords);
        recordListView.setAdapter(recordAdapter);

        ArrayList<View> pages = new ArrayList<View>();
        pages.add(myPage);
        pages.add(historyPage);
        viewPager = (ViewPager) findViewById(R.id.profile_tags_pager);
        viewPager.setAdapter(new GlobalViewPagerAdapter(pages));

        showLoading();
        ServerRequests.requestCode138(mContext, "" + UserSession.getInstance().uid, handler);
        loadTagRecords();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * 取消过标签时先问是否保存（136，只留下还选着的标签）
     */
    void goBack() {
        StringBuilder builder = new StringBuilder();
        boolean changed = false;
        for (TagsInfoBean tag : myTags) {
            if (tag.isSelected == 1) {
                builder.append(builder.length() > 0 ? "," : "").append(tag.tid);
            } else {
                changed = true;
            }
        }
        if (!changed) {
            finish();
            return;
        }
        DialogUtils.showConfirmDialog(mContext, "保存标签", "是否保存对标签的修改？", new ProfileTagSaveCallback(this, builder));
    }

    /**
     * 我的标签取到后再取推荐标签，以便去掉已有的
     */
    void onMyTagsLoaded() {
        ServerRequests.requestCode228(1, mContext, handler);
    }

    boolean containsTag(TagsInfoBean bean) {
        for (TagsInfoBean tag : myTags) {
            if (tag.name.equals(bean.name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 点我的标签：取消或恢复
     */
    void onTagClick(TagsInfoBean bean) {
        bean.isSelected = bean.isSelected == 1 ? 0 : 1;
        refreshMyTags();
    }

    void refreshMyTags() {
        View[] views = new View[myTags.size()];
        for (int i = 0; i < myTags.size(); i++) {
            TagsInfoBean tag = myTags.get(i);
            View view = View.inflate(mContext, R.layout.item_tag_layer, null);
            ((TextView) view.findViewById(R.id.item_tag_name)).setText(tag.name);
            ((TextView) view.findViewById(R.id.item_tag_click_num)).setText("" + tag.clickNum);
            // 取消了的标签显示为淡色，带删除标记
            view.findViewById(R.id.item_tag_close).setVisibility(tag.isSelected == 1 ? View.GONE : View.VISIBLE);
            view.setAlpha(tag.isSelected == 1 ? 1f : 0.4f);
            view.setOnClickListener(new ProfileTagClickListener(this, tag));
            views[i] = view;
        }
        StringUtils.addViewsToLayout(myTagsBox, views, mContext,
                (int) (40 * getResources().getDisplayMetrics().density), true);
    }

    /**
     * @param change true 换下一批；false 只按当前这批重画（如刚添加了其中一个）
     */
    void refreshRecommendTags(boolean change) {
        if (change) {
            shownRecommendTags.clear();
            List<TagsInfoBean> candidates = new ArrayList<TagsInfoBean>();
            for (TagsInfoBean tag : recommendTags) {
                if (!containsTag(tag)) {
                    candidates.add(tag);
                }
            }
            if (recommendStart >= candidates.size()) {
                recommendStart = 0;
            }
            for (int i = recommendStart; i < candidates.size() && shownRecommendTags.size() < RECOMMEND_SIZE; i++) {
                shownRecommendTags.add(candidates.get(i));
            }
            recommendStart += RECOMMEND_SIZE;
        }
        View[] views = new View[shownRecommendTags.size()];
        for (int i = 0; i < shownRecommendTags.size(); i++) {
            TagsInfoBean tag = shownRecommendTags.get(i);
            View view = View.inflate(mContext, R.layout.item_tag_add_layer, null);
            ((TextView) view.findViewById(R.id.item_tag_name)).setText(tag.name);
            view.setOnClickListener(new ProfileTagAddListener(this, tag));
            view.findViewById(R.id.item_tag_add).setOnClickListener(new ProfileTagAddListener(this, tag));
            views[i] = view;
        }
        StringUtils.addViewsToLayout(recommendTagsBox, views, mContext,
                (int) (40 * getResources().getDisplayMetrics().density), true);
    }

    void loadTagRecords() {
        ServerRequests.requestCode235(page, RECORD_PAGE_SIZE, mContext, handler);
    }
}
