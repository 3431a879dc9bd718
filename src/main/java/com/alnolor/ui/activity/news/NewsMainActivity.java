/*
 * 动态首页: shows the news section as a four-page ViewPager (news, broke, nearby and activity
 * fragments) with a tab bar, title buttons and a comment input box. The "uid" intent extra chooses
 * the mode. A uid of 0 is the main mode: tabs are shown, and the input box and badges go through
 * the parent MainBoxActivity. A nonzero uid lists one user's news, with tabs hidden, a back
 * button, swipe-back and a local input box. Page selection drives the tab states and title buttons
 * through updateTitleButtons, and onEvent turns bus events into list refreshes, page switches or
 * hiding the input.
 */
package com.alnolor.ui.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.chat.ChatBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.adapter.GlobalFragmentViewPagerAdapter;
import com.alnolor.ui.fragment.news.ActMainFragment;
import com.alnolor.ui.fragment.news.BrokeMainFragment;
import com.alnolor.ui.fragment.news.NearbyMainFragment;
import com.alnolor.ui.fragment.news.NewsMainFragment;
import com.alnolor.ui.views.NewsFaceRelativeLayout;
import com.alnolor.ui.views.NoScrollViewPager;
import com.alnolor.utils.MessageCacheUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

/**
 * 动态首页
 */
public class NewsMainActivity extends CommTitleActivity {

    //顶部tab
    private LinearLayout tabBox;
    /**
     * tab2 to tab5 belong to pages 0 to 3; onPageSelected disables the tab of the current page, so
     * the disabled tab marks the selected page.
     */
    private TextView tab2;
    private TextView tab3;
    private TextView tab4;
    private TextView tab5;
    //主体切换viewpager
    public NoScrollViewPager viewPager;
    private GlobalFragmentViewPagerAdapter pagerAdapter;
    //子模块
    public NewsMainFragment newsFragment;
    public BrokeMainFragment brokeFragment;
    public NearbyMainFragment nearbyFragment;
    public ActMainFragment actFragment;

    //评论输入框
    private RelativeLayout editBox;
    private Button settingMsgButton;
    private NewsFaceRelativeLayout faceLayout;
    public EditText msgEditText;
    //是否从用户profile查看进入
    private long userId = 0;
    /**
     * Starts as an empty bean so the sex check in handleTitleViews has an object to read when no
     * "userInfo" extra is passed.
     */
    private UserInfoBean userInfo = new UserInfoBean();

    /**
     * ViewPager的fragment列表
     */
    private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();


    /**
     * 按钮点击事件监听
     */
    private final View.OnClickListener clickListener = new NewsMainClickListener(this);

    /**
     * 消息处理
     */
    final Handler handler = new NewsMainHandler(this);

    /**
     * Reads the uid and userInfo extras, which initViews, showInputBox, hideInputBox and
     * handlePushMessage also use to pick their mode. It then sets the title: "news" with page-0
     * buttons when uid is 0, otherwise a per-user title with a back button.
     */
    @Override
    protected void handleTitleViews(TextView titleTextView, Button backButton, Button rightButton) {

        //获取要查看的用户
        userId = getIntent().getLongExtra("uid", 0);
        if (getIntent().hasExtra("userInfo")) {
            userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        }

        if (userId == 0) {
            titleTextView.setText(getString(R.string.news));
            //加载顶部按钮
            updateTitleButtons(0);
        } else {
            // Comparing with the signed-in account decides between "我的动态" and the third-person
            // titles.
            if (userId == UserSession.accountInfo.uid) {
                titleTextView.setText("我的动态");
            } else {
                // A sex value of 0 gives "她的动态"; every other value gives "他的动态".
                if (userInfo.sex == 0) {
                    titleTextView.setText("她的动态");
                } else {
                    titleTextView.setText("他的动态");
                }
            }

            // Only the signed-in user's own list gets the create button in this mode.
            if (userId == UserSession.accountInfo.uid) {
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setOnClickListener(clickListener);
                rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_create_new, 0);
            }
            backButton.setText("返回");
            backButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View setContentView() {
        // Returns the inflated root instead of setting it, so the base class decides where the
        // layout goes.
        return View.inflate(this, R.layout.activity_news_main, null);
    }

    @Override
    protected void initViews() {

        //初始化顶部tab
        tabBox = (LinearLayout) findViewById(R.id.news_main_tabbox);
        tab2 = (TextView) findViewById(R.id.news_main_tab2);
        tab3 = (TextView) findViewById(R.id.news_main_tab3);
        tab4 = (TextView) findViewById(R.id.news_main_tab4);
        tab5 = (TextView) findViewById(R.id.news_main_tab5);

        viewPager = (NoScrollViewPager) findViewById(R.id.news_mainbox_vp);
        // The listener's onPageSelected updates tab states and title buttons for every page
        // change, including calls to setCurrentItem from onEvent.
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        //初始化ViewPager
        pagerAdapter = new GlobalFragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        // The adapter is attached while fragments is still empty; the pages are added below, and
        // notifyDataSetChanged then tells the pager to read them.
        viewPager.setAdapter(pagerAdapter);
        // 四个页面都先建好：附近、活动页在首次可见时才加载（setUserVisibleHint 需要页面已添加）
        viewPager.setOffscreenPageLimit(3);

        // tab5 is hidden but keeps its listener, and the fourth page is still created, so it can
        // be reached through setCurrentItem(3).
        tab5.setVisibility(View.GONE);
        //添加tab的事件
        tab2.setOnClickListener(clickListener);
        tab3.setOnClickListener(clickListener);
        tab4.setOnClickListener(clickListener);
        tab5.setOnClickListener(clickListener);

        editBox = (RelativeLayout) findViewById(R.id.news_global_edittext_box);
        faceLayout = (NewsFaceRelativeLayout) findViewById(R.id.FaceRelativeLayout);
        settingMsgButton = (Button) findViewById(R.id.btn_setting_msg);
        msgEditText = (EditText) findViewById(R.id.input_msg_text);

        // Tabs only show in main mode; the single-user view has only the news page in view and
        // enables swipe-back.
        if (userId == 0) {
            tabBox.setVisibility(View.VISIBLE);
        } else {
            tabBox.setVisibility(View.GONE);
            //设置可以滑动返回
            setSwipeBackEnable(true);
        }

        //初始化子模块
        newsFragment = new NewsMainFragment();
        // Only newsFragment receives uid and userInfo; the other three fragments get no arguments.
        Bundle bundle = new Bundle();
        bundle.putLong("uid", userId);
        bundle.putSerializable("userInfo", userInfo);
        newsFragment.setArguments(bundle);
        // The order of these adds fixes the page indices 0 to 3 that onPageSelected and
        // updateTitleButtons switch on.
        fragments.add(newsFragment);
        brokeFragment = new BrokeMainFragment();
        fragments.add(brokeFragment);
        nearbyFragment = new NearbyMainFragment();
        fragments.add(nearbyFragment);
        actFragment = new ActMainFragment();
        fragments.add(actFragment);

        settingMsgButton.setOnClickListener(clickListener);

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * 事件系统的分发处理
     *
     * @param event 事件
     */
    @Override
    public void onEvent(EventMessage event) {
        //刷新广告
        if (event.getEvent().getEventName().equals("find_u_like_ad")) {
            // The first two branches check newsFragment for null; later branches call it directly,
            // so they rely on initViews having run.
            if (newsFragment != null) {
                newsFragment.refreshList();
            }
            //收到push刷新
        } else if (event.getEvent().getEventName().equals("receiveRefresh")) {
            if (newsFragment != null) {
                newsFragment.refreshFromTop();
            }
            //收到push消息
        } else if (event.getEvent().getEventName().equals("receivePushMsg")) {
            // The event params are cast to ChatBean, so this event name has to carry a ChatBean.
            handlePushMessage((ChatBean) event.getEvent().getEventParams());
            //隐藏键盘
        } else if (event.getEvent().getEventName().equals("hideKeyboard")) {
            hideInputBox();
            //刷新动态列表
        } else if (event.getEvent().getEventName().equals("news_publish_success_for_mainbox")) {
            hideInputBox();
            // After a publish, the input box closes before the news list reloads from the top.
            newsFragment.refreshFromTop();
            //动态删除
        } else if (event.getEvent().getEventName().equals("news_delete_for_refresh")) {
            // The delete event carries an Intent, which is passed straight to
            // newsFragment.onNewsDeleted.
            Intent intent = (Intent)event.getEvent().getEventParams();
            newsFragment.onNewsDeleted(intent);
        } else {
            // Events with no matching name fall through to a check on the event id; ids outside
            // these two cases are ignored.
            switch (event.getEvent().getEventId()) {
                case R.id.eventbus_broke_news_successful:
                    // After a successful broke post, this sets the page-1 title state (both
                    // buttons hidden) and moves to page 1.
                    updateTitleButtons(1);
                    viewPager.setCurrentItem(1);
                    hideInputBox();
                    break;
                case R.id.profile_my_broke_list_renling:
                    // Claiming from the profile broke list hides only the left title button before
                    // moving to page 1.
                    titleLeftButton.setVisibility(View.GONE);
                    viewPager.setCurrentItem(1);
                    hideInputBox();
                    break;
            }
        }
    }

    /**
     * 处理push到来的消息提醒
     *
     * @param chatBean 新消息对象
     */
    public void handlePushMessage(ChatBean chatBean) {
        //保存消息
        MessageCacheUtils.save(chatBean.count, chatBean.expireTime);
        // The count and expire time are cached in every mode, but the warning and badge appear
        // only in main mode. The badge on tab 0 of the parent is updated when count is above 0 and
        // expireTime is already earlier than the current time; otherwise it is hidden. For
        // example, count 3 with an expireTime in the future hides the badge.
        if (userId == 0) {
            //显示提醒
            newsFragment.showMessageWarm();
            //更新底部提醒
            if (chatBean.count > 0 && chatBean.expireTime < System.currentTimeMillis()) {
                ((MainBoxActivity) getParent()).updateBadge(0);
            } else {
                ((MainBoxActivity) getParent()).hideBadge(0);
            }
        }
    }

    /**
     * 展示输入框
     *
     * @param hintText 提示文本内容
     */
    public void showInputBox(String hintText) {
        // Hiding first resets any open keyboard and draft text before the box opens again with a
        // new hint.
        hideInputBox();
        // In main mode the parent MainBoxActivity shows its own input and receives this activity's
        // handler; only the single-user mode uses the local editBox.
        if (userId == 0) {
            ((MainBoxActivity) getParent()).showInput(handler, hintText);
        } else {
            // A null or empty hint clears any hint left over from an earlier call.
            if (StringUtils.isEmpty(hintText)) {
                msgEditText.setHint("");
            } else {
                msgEditText.setHint(hintText);
            }
            // The face panel is closed before the keyboard opens, so the two are not shown at
            // once.
            if (faceLayout != null && faceLayout.getFaceLayerShowStatus()) {
                faceLayout.hideFaceView();
            }
            editBox.setVisibility(View.VISIBLE);
            //打开键盘
            StringUtils.showKeyboard(mContext, msgEditText);
        }
    }

    /**
     * 隐藏输入框
     */
    public void hideInputBox() {
        // In single-user mode the keyboard is dismissed, the draft is cleared and the box is
        // hidden, so the next showInputBox starts with empty text.
        if (userId == 0) {
            ((MainBoxActivity) getParent()).hideInput();
        } else {
            StringUtils.hideKeyboard(mContext, msgEditText);
            msgEditText.setText("");
            editBox.setVisibility(View.GONE);
        }
    }

    /**
     * viewpager切换事件
     */
    protected class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Each case disables the current page's tab, enables the other three and updates the
            // title buttons for that index; other positions change nothing.
            switch (position) {
                case 0:
                    //现场动态
                    tab2.setEnabled(false);
                    tab3.setEnabled(true);
                    tab4.setEnabled(true);
                    tab5.setEnabled(true);
                    updateTitleButtons(0);
                    break;
                case 1:
                    //红灯区
                    tab2.setEnabled(true);
                    tab3.setEnabled(false);
                    tab4.setEnabled(true);
                    tab5.setEnabled(true);
                    updateTitleButtons(1);
                    break;
                case 2:
                    //身边
                    tab2.setEnabled(true);
                    tab3.setEnabled(true);
                    tab4.setEnabled(false);
                    tab5.setEnabled(true);
                    updateTitleButtons(2);
                    break;
                case 3:
                    //活动
                    tab2.setEnabled(true);
                    tab3.setEnabled(true);
                    tab4.setEnabled(true);
                    tab5.setEnabled(false);
                    updateTitleButtons(3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 改变title上按钮的状态
     *
     * @param index 位置
     */
    void updateTitleButtons(int index) {
        // Pages 0 and 2 show search on the left and an action on the right, both wired to
        // clickListener; pages 1 and 3 hide both buttons. Any other index leaves the buttons
        // unchanged.
        switch (index) {
            case 0:
                titleLeftButton.setVisibility(View.VISIBLE);
                titleLeftButton.setOnClickListener(clickListener);
                titleLeftButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, 0, 0);
                titleRightButton.setVisibility(View.VISIBLE);
                titleRightButton.setOnClickListener(clickListener);
                // Clearing the text makes the right button icon-only in case it still shows text.
                titleRightButton.setText("");
                titleRightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_create_new, 0);
                break;
            case 1:
                titleLeftButton.setVisibility(View.GONE);
                titleRightButton.setVisibility(View.GONE);
                break;
            case 2:
                titleLeftButton.setVisibility(View.VISIBLE);
                titleLeftButton.setOnClickListener(clickListener);
                titleLeftButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search, 0, 0, 0);
                titleRightButton.setVisibility(View.VISIBLE);
                titleRightButton.setOnClickListener(clickListener);

                // The nearby page shows icon_change_btn only while nearbyFragment is visible and
                // reports style 2; in every other case it shows icon_change_list_btn.
                if (nearbyFragment.getUserVisibleHint() && nearbyFragment.getStyle() == 2) {
                    titleRightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_change_btn, 0);
                } else {
                    titleRightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_change_list_btn, 0);
                }

                break;
            case 3:
                titleLeftButton.setVisibility(View.GONE);
                titleRightButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 捕获返回键
     *
     * @param event 事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first back key event is handled here; key repeats and other keys go to the
        // default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // On the back key's down event, a visible editBox is closed and the event is consumed,
            // so this back press does not leave the screen.
            if (event.getAction() != KeyEvent.ACTION_UP) {
                if (editBox.getVisibility() == View.VISIBLE) {
                    hideInputBox();
                    return true;
                }
            }
            // When the input box is hidden, or on the up event, back works as usual.
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }
}
