/*
 * Shows a user's influence score, friend ranking and help counts in a list header, with a ranked
 * list below that grows by ten rows per tap on the footer. initViews builds the header and footer,
 * then asks the server through requestCode240 with initHandler; an InfluenceEvent asks again with
 * refreshHandler. updateHeader and showNextPage redraw from the shared myInfluence, influenceList
 * and userInfo fields, and showNextPage advances pageIndex on each call.
 */
package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.data.beans.InfluenceInfoBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.InfluenceRankAdapter;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.LogUtil;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class ProfileInfluenceActivity extends CommTitleActivity {

    /**
     * Read from the "uid" extra, 0 when absent, and compared with the session uid to tell whether
     * the page shows the viewer's own influence.
     */
    private long targetUserId;

    /**
     * Replaced in handleTitleViews by the session itself or by UserSession.getUser(targetUserId);
     * updateHeader reads the avatar, sex and counts from it.
     */
    UserInfoBean userInfo = new UserInfoBean();
    final InfluenceInfoBean myInfluence = new InfluenceInfoBean();
    final ArrayList<InfluenceInfoBean> influenceList = new ArrayList<>();

    private CircularImage avatarView;     //头像
    private TextView influenceNumView;        //影响力
    private TextView rankView;            //排名
    //用户详细信息
    private TextView helpNumView;
    private TextView helpConfirmNumView;
    private TextView introNumView;

    private PullToRefreshListView rankListView;
    private TextView moreView;

    private InfluenceRankAdapter rankAdapter;

    int pageIndex = 1;        //下一次显示的页码，从1开始
    private final int pageSize = 10;    //每页显示的条目数
    List<InfluenceInfoBean> pageItems = new ArrayList<>();  //已经显示的所有条目

    @Override
    protected void handleTitleViews(TextView titleView, Button leftButton, Button rightButton) {
        targetUserId = getIntent().getLongExtra("uid", 0);
        if (targetUserId == UserSession.getInstance().uid) {
            titleView.setText("我的影响力");
            userInfo = UserSession.getInstance();
        } else {
            userInfo = UserSession.getUser(targetUserId);
            // Sex 0 gets the "她" title. Any other value gets "他".
            if (userInfo.sex == 0) {
                titleView.setText("她的影响力");
            } else {
                titleView.setText("他的影响力");
            }
        }
        leftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_profile_influence_layout, null);
    }

    @Override
    protected void initViews() {
        rankListView = (PullToRefreshListView) findViewById(R.id.influence_rank_list);
        // Pull gestures are off, so the list grows only through the footer's more button.
        rankListView.setMode(PullToRefreshBase.Mode.DISABLED);
        View headerView = View.inflate(mContext, R.layout.influence_header_layout, null);
        avatarView = (CircularImage) headerView.findViewById(R.id.influence_avatar);
        influenceNumView = (TextView) headerView.findViewById(R.id.influence_number);
        rankView = (TextView) headerView.findViewById(R.id.influence_rank);
        helpNumView = (TextView) headerView.findViewById(R.id.influence_help_num);
        helpConfirmNumView = (TextView) headerView.findViewById(R.id.influence_help_confirm_num);
        introNumView = (TextView) headerView.findViewById(R.id.influence_intro_num);
        // Added as not selectable, so taps on the header are not reported as item clicks.
        rankListView.getRefreshableView().addHeaderView(headerView, null, false);
        rankListView.getRefreshableView().setHeaderDividersEnabled(false);

        View footerView = View.inflate(mContext, R.layout.item_footer_view, null);
        moreView = (TextView) footerView.findViewById(R.id.profile_tags_history_more);
        rankListView.getRefreshableView().addFooterView(footerView, null, false);
        rankListView.getRefreshableView().setFooterDividersEnabled(false);
        moreView.setOnClickListener(moreClickListener);

        rankListView.getRefreshableView().setOnItemClickListener(new InfluenceItemClickListener(ProfileInfluenceActivity.this));

        rankAdapter = new InfluenceRankAdapter(mContext);
        rankListView.setAdapter(rankAdapter);

        // The loading state is shown before the first request, and requestData(false) sends the
        // reply to initHandler.
        showLoading();
        requestData(false);
        setSwipeBackEnable(true);
    }

    @Override
    public void onEventMainThread(EventMessage message) {
        if (message.getEvent().getEventName().equals("InfluenceEvent")) {
            LogUtil.log("jdoe-test", "影响力-------接收刷新-----");
            // Reloads through refreshHandler instead of initHandler, so a refresh is handled apart
            // from the first load.
            requestData(true);
        }
    }

    /**
     * 用影响力和用户信息更新头部
     */
    final void updateHeader() {
        influenceNumView.setText("影响力：" + myInfluence.influenceNum);
        rankView.setText("在好友中的影响力排名：" + myInfluence.rankInFriends);
        // The default avatar for userInfo.sex serves as both the placeholder and the failure
        // image.
        ImageLoaderManager.getInstance().displayImage(mContext, userInfo.avatarUrl, avatarView,
                AvatarUtils.getDefaultAvatar(userInfo.sex), AvatarUtils.getDefaultAvatar(userInfo.sex));

        // Concatenating with "" passes a string, so setText never reads a number as a string
        // resource id.
        helpNumView.setText("" + userInfo.removeLonelyNum);
        helpConfirmNumView.setText("" + userInfo.helpLonelyConfirmNum);
        introNumView.setText("" + userInfo.introduceLoveNum);
    }

    private void requestData(boolean isRefresh) {
        if (isRefresh) {
            ServerRequests.requestCode240(targetUserId, mContext, refreshHandler);
        } else {
            ServerRequests.requestCode240(targetUserId, mContext, initHandler);
        }
    }

    /**
     * 显示下一页
     */
    final void showNextPage() {
        // The end index grows by pageSize per call and is capped at the list size: with 25 items,
        // calls give 10, 20, then 30 capped to 25.
        int requestTo = pageIndex * pageSize;
        if (requestTo > influenceList.size()) {
            requestTo = influenceList.size();
        }
        if (requestTo <= influenceList.size()) {
            // subList returns a view of influenceList from index 0, not a copy, so the adapter
            // gets every row shown so far, not just the new page; an empty list gives an empty
            // view.
            pageItems = influenceList.subList(0, requestTo);
            rankAdapter.setData(pageItems);
            rankAdapter.notifyDataSetChanged();
            pageIndex++;
            // Reaching the list size means every row is shown, so the footer is disabled; an empty
            // list takes this branch on the first call.
            if (requestTo == influenceList.size()) {
                moreView.setEnabled(false);
                moreView.setText("没有更多");
            } else {
                moreView.setEnabled(true);
                moreView.setText("加载更多");
            }
        } else {
            moreView.setEnabled(false);
            moreView.setText("没有更多");
        }
    }

    /**
     * Both handlers go to requestCode240; requestData's flag picks which one gets the reply.
     */
    private final Handler initHandler = new InfluenceRankHandler(this);

    private Handler refreshHandler = new InfluenceRankRefreshHandler(this);

    /**
     * Attached to the footer's more text in initViews.
     */
    private final View.OnClickListener moreClickListener = new InfluenceMoreClickListener(this);
}
