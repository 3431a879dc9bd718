package com.alnolor.ui.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnolor.R;

/**
 * Screen with the common title bar. onCreate builds the page in this order: setContentView()
 * (the page's content), handleTitleViews(title, left, right), initViews(). The title buttons start
 * hidden; the left one finishes the screen unless a subclass sets its own listener.
 */
public abstract class CommTitleActivity extends BaseActivity {

    public TextView titleCenter;
    public Button titleLeftButton;
    public Button titleRightButton;

    private RelativeLayout topRootView;
    boolean swipeBackEnable = false;
    private GestureDetector swipeDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_title);
        topRootView = (RelativeLayout) findViewById(R.id.comm_title_root);
        titleCenter = (TextView) findViewById(R.id.titleCenter);
        titleLeftButton = (Button) findViewById(R.id.titleLeftButton);
        titleRightButton = (Button) findViewById(R.id.titleRightButton);
        titleLeftButton.setOnClickListener(new CommTitleBackListener(this));
        swipeDetector = new GestureDetector(this, new CommTitleSwipeListener(this));

        View content = setContentView();
        ((FrameLayout) findViewById(R.id.comm_title_content)).addView(content,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handleTitleViews(titleCenter, titleLeftButton, titleRightButton);
        initViews();
    }

    /**
     * @return 页面内容
     */
    protected abstract View setContentView();

    protected abstract void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton);

    protected abstract void initViews();

    /**
     * 开启后，从屏幕左边缘向右滑动关闭页面
     */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    /**
     * 整个页面（标题栏和内容）的根布局，可在上面叠加视图
     */
    public RelativeLayout getTopRootView() {
        return topRootView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (swipeBackEnable) {
            swipeDetector.onTouchEvent(ev);
        }
        return handled;
    }
}
