/*
 * Builds a five-page first-run guide. Each page is a separate inflation of the same layout showing
 * a different image. The fifth page also reveals a box with login and register buttons, and both
 * buttons share one click listener. A ViewPager shows the pages through GlobalViewPagerAdapter,
 * and a page-change listener redraws the dot indicator and hides it on the last page. When the
 * screen is created it starts a Umeng update check. The back key sends the user to the home screen
 * instead of closing the guide.
 */
package com.alnolor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnolor.R;
import com.alnolor.ui.adapter.GlobalViewPagerAdapter;
import com.alnolor.utils.listener.ViewClickListener;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
    private ViewPager viewPager;
    private ImageView pageDot0, pageDot1, pageDot2, pageDot3, pageDot4;
    private ImageButton loginButton, registerButton;
    private LinearLayout buttonBox, dotContainer;

    private int currentPage = 0;

    /**
     * The adapter receives this list, so page order here is the swipe order.
     */
    protected ArrayList<View> pageViews = new ArrayList<View>();

    /**
     * A single listener instance is set on both the login and register buttons.
     */
    private final ViewClickListener clickListener = new GuideClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        dotContainer = (LinearLayout) findViewById(R.id.dotBox);
        pageDot0 = (ImageView) findViewById(R.id.page0);
        pageDot1 = (ImageView) findViewById(R.id.page1);
        pageDot2 = (ImageView) findViewById(R.id.page2);
        pageDot3 = (ImageView) findViewById(R.id.page3);
        pageDot4 = (ImageView) findViewById(R.id.page4);

        // 第一页
        View guidePage1 = View.inflate(mContext, R.layout.guidenew_view, null);

        ((ImageView) guidePage1.findViewById(R.id.guide_image)).setImageResource(R.drawable.guide_img1);
        pageViews.add(guidePage1);

        // 第2页
        View guidePage2 = View.inflate(mContext, R.layout.guidenew_view, null);
        ((ImageView) guidePage2.findViewById(R.id.guide_image)).setImageResource(R.drawable.guide_img2);
        pageViews.add(guidePage2);

        // 第3页
        View guidePage3 = View.inflate(mContext, R.layout.guidenew_view, null);
        ((ImageView) guidePage3.findViewById(R.id.guide_image)).setImageResource(R.drawable.guide_img3);
        pageViews.add(guidePage3);

        // 第四页
        View guidePage4 = View.inflate(mContext, R.layout.guidenew_view, null);
        ((ImageView) guidePage4.findViewById(R.id.guide_image)).setImageResource(R.drawable.guide_img4);
        pageViews.add(guidePage4);

        // 第五页
        View guidePage5 = View.inflate(mContext, R.layout.guidenew_view, null);
        ((ImageView) guidePage5.findViewById(R.id.guide_image)).setImageResource(R.drawable.guide_img5);
        // These views are looked up inside the fifth page's own inflated view. The other pages are
        // separate inflations, so their copies of the box keep the layout's default state.
        buttonBox = (LinearLayout) guidePage5.findViewById(R.id.guide_btn_box);
        loginButton = (ImageButton) guidePage5.findViewById(R.id.guide_btn_login);
        registerButton = (ImageButton) guidePage5.findViewById(R.id.guide_btn_register);
        buttonBox.setVisibility(View.VISIBLE);

        pageViews.add(guidePage5);


        viewPager = (ViewPager) findViewById(R.id.vpMain);
        // The adapter and listener are set only after all five pages are added, so the pager sees
        // the full list from the start.
        viewPager.setAdapter(new GlobalViewPagerAdapter(pageViews));
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

        loginButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);

        // Setting wifi-only to false lets the update check run on mobile data too, and
        // update(this) then starts the check.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);


    }

    protected class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int index) {

            // Each case marks the new page's dot as current and resets only its direct neighbours,
            // so it depends on pages being selected one step at a time, as swiping does. For
            // example, swiping from page 1 to page 2 sets dot 2 to its current image and resets
            // dots 1 and 3.
            switch (index) {
                case 0:
                    dotContainer.setVisibility(View.VISIBLE);
                    pageDot0.setImageDrawable(getResources().getDrawable(R.drawable.page_now1));
                    pageDot1.setImageDrawable(getResources().getDrawable(R.drawable.page));
                    break;
                case 1:
                    dotContainer.setVisibility(View.VISIBLE);
                    pageDot1.setImageDrawable(getResources().getDrawable(R.drawable.page_now2));
                    pageDot0.setImageDrawable(getResources().getDrawable(R.drawable.page));
                    pageDot2.setImageDrawable(getResources().getDrawable(R.drawable.page));
                    break;
                case 2:
                    dotContainer.setVisibility(View.VISIBLE);
                    pageDot2.setImageDrawable(getResources().getDrawable(R.drawable.page_now3));
                    pageDot1.setImageDrawable(getResources().getDrawable(R.drawable.page));
                    pageDot3.setImageDrawable(getResources().getDrawable(R.drawable.page));
                    break;
                case 3:
                    dotContainer.setVisibility(View.VISIBLE);
                    pageDot3.setImageDrawable(getResources().getDrawable(R.drawable.page_now4));
                    pageDot2.setImageDrawable(getResources().getDrawable(R.drawable.page));
                    break;
                case 4:
                    // On the last page the dot row is hidden. Dot 3 is still reset, so the row is
                    // correct if the user swipes back to page 3.
                    dotContainer.setVisibility(View.GONE);
                    pageDot3.setImageDrawable(getResources().getDrawable(R.drawable.page));
                    break;

            }

            currentPage = index;

        }
    }

    // 在引导页按返回键时回到桌面，不退出引导页
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back stops the base class from handling the key, so the guide stays
        // open underneath.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = true;

            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The home intent is started from an activity context, and FLAG_ACTIVITY_NEW_TASK
            // makes the launcher come up in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            // Keys other than back keep their default handling.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
