/*
 * Shows another user's broke news in two pages, published and claimed, each a
 * ProfileUserBrokeFragment given a type and the user's uid. The user arrives as the userInfo
 * extra, which handleTitleViews reads. That method and initViews both choose wording by sex: 0
 * gives the 她 texts and any other value gives the 他 texts.
 */
package com.alnolor.ui.activity.broke;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.GlobalFragmentViewPagerAdapter;
import com.alnolor.ui.fragment.broke.ProfileUserBrokeFragment;

import java.util.ArrayList;

/**
 * 访问他人的爆料
 */
public class ProfileUserBrokeActivity extends CommTitleActivity {

    TextView publishTab;
    TextView getTab;
    ViewPager viewPager;
    /**
     * Replaced by the userInfo extra in handleTitleViews; initViews reads the replaced value, so
     * it relies on handleTitleViews having run first.
     */
    private UserInfoBean userInfo = new UserInfoBean();
    /**
     * Built during field initialisation with this activity; initViews attaches it to both tabs.
     */
    private View.OnClickListener clickListener = new ProfileUserBrokeTabClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleTv, Button leftBt, Button rightBt) {
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        if (userInfo.sex == 0) {
            titleTv.setText("她的爆料");
        } else {
            titleTv.setText("他的爆料");
        }
        leftBt.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_profile_user_disclose, null);
    }

    @Override
    protected void initViews() {

        publishTab = (TextView) findViewById(R.id.profile_user_disclose_publish);
        getTab = (TextView) findViewById(R.id.profile_user_disclose_get);
        viewPager = (ViewPager) findViewById(R.id.profile_user_disclose_viewPager);

        if (userInfo.sex == 0) {
            publishTab.setText("她发布的");
            getTab.setText("她认领的");
        } else {
            publishTab.setText("他发布的");
            getTab.setText("他认领的");
        }
        publishTab.setOnClickListener(clickListener);
        getTab.setOnClickListener(clickListener);

        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        ProfileUserBrokeFragment publishFragment = new ProfileUserBrokeFragment();
        publishFragment.setType(0);
        // Both fragments get the same uid, so they list the same user's items, split by type 0 and
        // type 1.
        publishFragment.setUid(userInfo.uid); //设置用户id

        ProfileUserBrokeFragment getFragment = new ProfileUserBrokeFragment();
        getFragment.setType(1);
        getFragment.setUid(userInfo.uid); //设置用户id

        fragmentList.add(publishFragment);
        fragmentList.add(getFragment);
        GlobalFragmentViewPagerAdapter adapter = new GlobalFragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Added after setCurrentItem(0), so the initial page does not trigger onPageSelected here.
        viewPager.addOnPageChangeListener(new UserBrokePageListener());
    }

    /**
     * Disables the selected page's tab and enables the other: page 0 disables publishTab, page 1
     * disables getTab, and other positions change nothing.
     */
    private class UserBrokePageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                publishTab.setEnabled(false);
                getTab.setEnabled(true);
            } else if (position == 1) {
                publishTab.setEnabled(true);
                getTab.setEnabled(false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
