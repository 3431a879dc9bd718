/*
 * Shows the user's own broke news in four tabs (publish, get, like and contact), each a
 * ProfileMyBrokeFragment of type 0 to 3 inside a ViewPager. Tab clicks go to
 * ProfileMyBrokeTabClickListener. Page changes come back through MyBrokePageListener, which
 * disables the tab of the current page and enables the rest. Tab positions, fragment types and
 * list order must stay aligned.
 */
package com.alnolor.ui.activity.broke;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.GlobalFragmentViewPagerAdapter;
import com.alnolor.ui.fragment.broke.ProfileMyBrokeFragment;

import java.util.ArrayList;

/**
 * "我的爆料"
 */
public class ProfileMyBrokeActivity extends CommTitleActivity {

    TextView publishTab;
    TextView getTab;
    TextView likeTab;
    TextView contactTab;
    ViewPager viewPager;
    /**
     * Created during field initialisation with this activity, before initViews attaches it to all
     * four tabs.
     */
    private View.OnClickListener clickListener = new ProfileMyBrokeTabClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleTv, Button leftBt, Button rightBt) {
        titleTv.setText("我的爆料");
        leftBt.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_profile_my_disclose, null);
    }

    @Override
    protected void initViews() {
        publishTab = (TextView) findViewById(R.id.profile_my_disclose_publish);
        getTab = (TextView) findViewById(R.id.profile_my_disclose_get);
        likeTab = (TextView) findViewById(R.id.profile_my_disclose_like);
        contactTab = (TextView) findViewById(R.id.profile_my_disclose_contact);
        viewPager = (ViewPager) findViewById(R.id.profile_my_disclose_viewPager);

        likeTab.setOnClickListener(clickListener);
        getTab.setOnClickListener(clickListener);
        contactTab.setOnClickListener(clickListener);
        publishTab.setOnClickListener(clickListener);

        // The order of the adds sets the page positions: publish 0, get 1, like 2 and contact 3,
        // matching each fragment's type.
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        ProfileMyBrokeFragment publishFragment = new ProfileMyBrokeFragment();
        publishFragment.setType(0);
        ProfileMyBrokeFragment getFragment = new ProfileMyBrokeFragment();
        getFragment.setType(1);
        ProfileMyBrokeFragment likeFragment = new ProfileMyBrokeFragment();
        likeFragment.setType(2);
        ProfileMyBrokeFragment contactFragment = new ProfileMyBrokeFragment();
        contactFragment.setType(3);

        fragmentList.add(publishFragment);
        fragmentList.add(getFragment);
        fragmentList.add(likeFragment);
        fragmentList.add(contactFragment);
        GlobalFragmentViewPagerAdapter adapter = new GlobalFragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so it is not told about that first
        // selection, and this code does not change the tabs' enabled state for page 0 at start.
        viewPager.addOnPageChangeListener(new MyBrokePageListener());
    }

    /**
     * Keeps the tabs in step with the pager: the selected page's tab is disabled and the other
     * three are enabled. For example, selecting page 2 disables likeTab only, and positions
     * outside 0 to 3 change nothing.
     */
    private class MyBrokePageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (position == 0) {
                publishTab.setEnabled(false);
                getTab.setEnabled(true);
                likeTab.setEnabled(true);
                contactTab.setEnabled(true);
            } else if (position == 1) {
                publishTab.setEnabled(true);
                getTab.setEnabled(false);
                likeTab.setEnabled(true);
                contactTab.setEnabled(true);
            } else if (position == 2) {
                publishTab.setEnabled(true);
                getTab.setEnabled(true);
                likeTab.setEnabled(false);
                contactTab.setEnabled(true);
            } else if (position == 3) {
                publishTab.setEnabled(true);
                getTab.setEnabled(true);
                likeTab.setEnabled(true);
                contactTab.setEnabled(false);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
