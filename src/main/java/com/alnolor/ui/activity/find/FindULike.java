/*
 * Runs the daily "guess you like" card screen: the top card and the card under it are each hosted
 * by a RecommendUserFragment, and two more frames behind them show only how deep the stack is.
 * initViews adds the fragments, attaches the touch listeners and requests recommendations through
 * loadHandler; every resume after the first repeats the request through refreshHandler.
 * updateContent rebuilds every visible part from userList and the day counters. likeTopCard and
 * dislikeTopCard report the decision, consume the head of userList and animate topCard away, and
 * resetTopCard animates it back. userList, the counters, topCard and the drag offsets are
 * package-visible, so the helper listener and handler objects built with this activity can reach
 * them.
 */
package com.alnolor.ui.activity.find;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.utils.listener.ViewClickListener;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.fragment.RecommendUserFragment;
import com.alnolor.utils.LogUtil;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.SharedPreUtil;

import java.util.ArrayList;

/**
 * 发现-猜你喜欢页
 */
public class FindULike extends CommTitleActivity{

    /**
     * bottomCard hosts bottomFragment; bottomCard1 and bottomCard2 hold no fragment and only
     * change visibility, hiding when fewer than three or two users remain.
     */
    private FrameLayout bottomCard, bottomCard1, bottomCard2;
    @Override
    protected void handleTitleViews(TextView midTitle, Button leftButton, Button rightButton) {
        midTitle.setText(getString(R.string.guess_like));
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setText("记录");
        rightButton.setVisibility(View.VISIBLE);
        // The title's right button uses the same clickListener as the like, dislike buttons and
        // the empty layer, so that listener has to tell the views apart.
        rightButton.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_find_u_like, null);
    }


    private FrameLayout emptyLayer;
    private TextView emptyInfo;
    float screenWidth;
    private float screenHeight;
    private LinearLayout numLayout;
    private TextView todayNumText, todayTotalText;
    Button notLikeButton, likeButton;


    @Override
    protected void initViews() {
        screenWidth = StringUtils.getScreenWidth(mContext);
        screenHeight = StringUtils.getScreenHeight(mContext);

        numLayout = (LinearLayout) findViewById(R.id.find_u_num);
        todayNumText = (TextView) findViewById(R.id.find_u_today_num);
        todayTotalText = (TextView) findViewById(R.id.find_u_today_total);

        notLikeButton = (Button) findViewById(R.id.find_u_not_like_button);
        likeButton = (Button) findViewById(R.id.find_u_like_button);
        bottomCard1 = (FrameLayout) findViewById(R.id.find_u_fragment_bottom1);
        bottomCard2 = (FrameLayout) findViewById(R.id.find_u_fragment_bottom2);

        emptyLayer = (FrameLayout) findViewById(R.id.find_u_fragment_empty);
        emptyInfo = (TextView) findViewById(R.id.find_u_empty_info);

        notLikeButton.setOnClickListener(clickListener);
        likeButton.setOnClickListener(clickListener);

        // Both fragments go in one transaction, and commit is asynchronous, so their views may not
        // exist yet when initViews returns.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        topFragment = new RecommendUserFragment();
        ft.add(R.id.find_u_fragment_top, topFragment);

        bottomFragment = new RecommendUserFragment();
        ft.add(R.id.find_u_fragment_bottom, bottomFragment);

        ft.commit();

        // The touch listeners go on the container FrameLayouts, not on the fragments' own views.
        bottomCard = (FrameLayout) findViewById(R.id.find_u_fragment_bottom);
        bottomCard.setOnTouchListener(bottomTouchListener);

        topCard = (FrameLayout) findViewById(R.id.find_u_fragment_top);
        topCard.setOnTouchListener(topTouchListener);

        SharedPreUtil.setULikeDate(System.currentTimeMillis());

        // The loading indicator stays up until updateContent calls dismissLoading.
        showLoading();
        loadRecommendData();
    }

    /**
     * 第一次进入时不刷新数据
     */
    private boolean firstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        // initViews has already issued the first request, so the first resume skips it; later
        // resumes, such as returning from the history screen, fetch again through refreshHandler.
        if (!firstResume) {
            refreshRecommendData();
        }
        firstResume = false;
    }

    /**
     * 拖动偏移量
     */
    int dragOffsetX = 0, dragOffsetY = 0;

    /**
     * Field initializers run at construction, so these listeners exist before initViews attaches
     * them.
     */
    private final View.OnTouchListener bottomTouchListener = new ULikeTapTouchListener(this);

    private final View.OnTouchListener topTouchListener = new ULikeSwipeTouchListener(this);

    private ViewClickListener clickListener = new ULikeClickListener(this);
    /**
     * Index 0 is the user on the top card and index 1 the user on the bottom card; every like or
     * dislike removes index 0.
     */
    ArrayList<ULikeUserinfoBean> userList = new ArrayList<>();

    /**
     * 加载推荐数据
     */
    private void loadRecommendData() {
        LogUtil.debug("debug-test", "从网络获取推荐数据----");
        // Loading and refreshing send the same request and differ only in the handler that
        // receives the answer.
        ServerRequests.requestCode258OnUiThread(mContext, loadHandler);
    }

    /**
     * 刷新推荐数据
     */
    private void refreshRecommendData() {
        LogUtil.debug("debug-test", "从网络获取推荐数据----刷新数据");
        ServerRequests.requestCode258OnUiThread(mContext, refreshHandler);
    }


    private Handler loadHandler = new ULikeUsersHandler(this);
    private Handler refreshHandler = new ULikeCountHandler(this);

    /**
     * 更新上方卡片内容
     */
    final void updateContent() {
        dismissLoading();

        // Once the quota is spent the list is emptied even when the server sent users, so the
        // empty state shows; for example remainingToday 0 with five users clears all five.
        if (userList.size() <= 0 || remainingToday <= 0) {
            userList.clear();
        }
        if (userList.size() > 0) {
            LogUtil.debug("debug-test", "setContent-----size>0");
            topCard.setVisibility(View.VISIBLE);
            notLikeButton.setVisibility(View.VISIBLE);
            likeButton.setVisibility(View.VISIBLE);
            numLayout.setVisibility(View.VISIBLE);
            emptyLayer.setVisibility(View.GONE);

            bottomCard.setVisibility(View.VISIBLE);
            bottomCard2.setVisibility(View.VISIBLE);
            bottomCard1.setVisibility(View.VISIBLE);

            // Both listeners are attached again because the empty branch, or a single-user stack,
            // set them to null earlier.
            topCard.setOnTouchListener(topTouchListener);
            bottomCard.setOnTouchListener(bottomTouchListener);
            // The guide overlay covers the whole root view, and the flag is saved at once, so it
            // appears only once even if it is never tapped.
            if (!SharedPreUtil.isULikeGuideShown()) {
                ImageView guide = new ImageView(this);
                guide.setImageResource(R.drawable.bg_guess_like_guide);
                guide.setScaleType(ImageView.ScaleType.FIT_XY);
                guide.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                getTopRootView().addView(guide);
                guide.setOnClickListener(new ULikeDismissClickListener(this, guide));
                SharedPreUtil.setULikeGuideShown(true);
            }
            // With one user left the bottom fragment is bound to null and its card loses its touch
            // listener, so only the top card can be dragged.
            topFragment.bindUser(userList.get(0));
            if (userList.size() > 1) {
                bottomFragment.bindUser(userList.get(1));
            } else {
                bottomFragment.bindUser(null);
                bottomCard.setOnTouchListener(null);
            }

            refreshCardVisibility();
        } else {
            LogUtil.debug("debug-test", "setContent-----size<=0");
            bottomFragment.bindUser(null);
            bottomCard.setOnTouchListener(null);
            topCard.setOnTouchListener(null);

            topCard.setVisibility(View.GONE);
            notLikeButton.setVisibility(View.GONE);
            likeButton.setVisibility(View.GONE);
            numLayout.setVisibility(View.INVISIBLE);

            bottomCard.setVisibility(View.GONE);
            bottomCard2.setVisibility(View.GONE);
            bottomCard1.setVisibility(View.GONE);

            // The message reports likedCount, which counts only likes made in this activity
            // instance.
            String infoStr = "已浏览完今天的推荐，今天你有" + likedCount +
                    "个喜欢";
            emptyInfo.setText(infoStr);
            emptyLayer.setVisibility(View.VISIBLE);

            emptyLayer.setOnClickListener(clickListener);
        }
        updateTodayCount();
    }


    private void updateTodayCount() {
        // Shows remaining and total as separate numbers; after three swipes from a fresh start
        // this gives 7 and 10.
        todayNumText.setText(remainingToday + "");
        todayTotalText.setText(totalToday + "");
    }


    /**
     * 刷新卡片情况
     */
    private void refreshCardVisibility() {
        // The buttons are enabled again and the top card's hover background is hidden each time
        // the stack is redrawn.
        notLikeButton.setEnabled(true);
        likeButton.setEnabled(true);

        topFragment.hideBgHover();

        // The thresholds trim the stack from the back: three or more users show every frame, two
        // hide bottomCard1, one also hides bottomCard2 and bottomCard, and zero shows the empty
        // layer instead of the top card.
        if (userList.size() <= 2) {
            bottomCard1.setVisibility(View.GONE);
        }
        if (userList.size() <= 1) {
            bottomCard2.setVisibility(View.GONE);
            bottomCard.setVisibility(View.GONE);
        }
        if (userList.size() <= 0) {
            String infoStr = "已浏览完今天的推荐，今天你有" + likedCount +
                    "个喜欢";
            emptyInfo.setText(infoStr);
            emptyLayer.setVisibility(View.VISIBLE);

            emptyLayer.setOnClickListener(clickListener);
            topCard.setVisibility(View.GONE);
        }
    }

    RecommendUserFragment topFragment;
    private RecommendUserFragment bottomFragment;
    FrameLayout topCard;


    /**
     * 恢复最上层卡片位置
     */
    final void resetTopCard() {
        // Animates from the card's current translation and rotation back to zero over animDuration
        // (300 ms).
        AnimatorSet set = new AnimatorSet();
        set.removeAllListeners();
        set.playTogether(
                ObjectAnimator.ofFloat(topCard, "translationX", new float[]{topCard.getTranslationX(), 0}),
                ObjectAnimator.ofFloat(topCard, "translationY", new float[]{topCard.getTranslationY(), 0}),
                ObjectAnimator.ofFloat(topCard,"rotation", new float[]{topCard.getRotation(), 0})
        );
        set.addListener(new ULikeAnimClearListener(this));
        set.setDuration(animDuration).start();
        // The drag offsets are zeroed at once, not when the animation ends.
        dragOffsetX = dragOffsetY = 0;
    }

    private int animDuration = 300;

    /**
     * 不喜欢划走效果
     * @param straight  true直线，false斜线
     * @param level     如果斜线，0为下划线，其他为上划线
     */
    final void dislikeTopCard(boolean straight, int level) {
        // Reports the top user's uid with 2, where likeTopCard sends 1, and uses up one of the
        // day's recommendations before the card moves.
        ServerRequests.requestCode257(userList.get(0).uid, 2, mContext);
        remainingToday--;

        // The head is removed before the animation starts, so userList already describes the
        // remaining cards while topCard is still flying off.
        userList.remove(0);

        AnimatorSet set = new AnimatorSet();
        set.addListener(new ULikeAnimResetListener(this));
        // The straight exit moves the card one card width left and, given a single value, rotates
        // from its current angle to atan(-600/1400), about -23.2 degrees.
        if (straight) {
            //向左侧飞走
            set.playTogether(
                    ObjectAnimator.ofFloat(topCard, "translationX", new float[]{topCard.getTranslationX(),
                            topCard.getTranslationX() - topCard.getWidth()}),
                    ObjectAnimator.ofFloat(topCard, "rotation",
                            new float[]{(float) Math.toDegrees(Math.atan(-600 / 1400.0))})
            );
        } else {
            // Diagonal exits also move one width left; level 0 moves 300 px down, any other level
            // 300 px up.
            if (level == 0) {
                set.playTogether(
                        ObjectAnimator.ofFloat(topCard, "translationX", new float[]{topCard.getTranslationX(),
                                        topCard.getTranslationX() - topCard.getWidth()}),
                        ObjectAnimator.ofFloat(topCard, "translationY", new float[]{topCard.getTranslationY(),
                                topCard.getTranslationY() + 300})
                );
            } else {
                //向上角飞走
                set.playTogether(
                        ObjectAnimator.ofFloat(topCard, "translationX", new float[]{topCard.getTranslationX(),
                                        topCard.getTranslationX() - topCard.getWidth()}),
                        ObjectAnimator.ofFloat(topCard, "translationY", new float[]{topCard.getTranslationY(),
                                topCard.getTranslationY() - 300})
                );
            }
        }
        set.setDuration(animDuration).start();
        dragOffsetX = dragOffsetY = 0;
    }

    /**
     * totalToday is declared before remainingToday, so remainingToday starts at 10 here.
     */
    int totalToday = 10;
    int likedCount = 0, remainingToday = totalToday;

    /**
     * 喜欢划走效果
     * @param straight  true直线，false斜线
     * @param level     如果斜线，0为下划线，其他为上划线
     */
    final void likeTopCard(boolean straight, int level) {
        // Same steps as dislikeTopCard, but it sends 1, also increments likedCount, and uses a
        // different end listener.
        ServerRequests.requestCode257(userList.get(0).uid, 1, mContext);
        remainingToday--;
        likedCount++;
        userList.remove(0);

        AnimatorSet set = new AnimatorSet();
        set.addListener(new ULikeAnimResetOnEndListener(this));
        // Mirrors the dislike exits to the right: one card width right, rotating to about +23.2
        // degrees when straight, or 300 px down for level 0 and up otherwise.
        if (straight) {
            //向右侧飞走
            set.playTogether(
                    ObjectAnimator.ofFloat(topCard, "translationX", new float[]{topCard.getTranslationX(),
                            topCard.getTranslationX() + topCard.getWidth()}),
                    ObjectAnimator.ofFloat(topCard, "rotation",
                            new float[]{(float) Math.toDegrees(Math.atan(600 / 1400.0))})
            );
        } else {
            if (level == 0) {
                set.playTogether(
                        ObjectAnimator.ofFloat(topCard, "translationX", new float[]{topCard.getTranslationX(),
                                        topCard.getTranslationX() + topCard.getWidth()}),
                        ObjectAnimator.ofFloat(topCard, "translationY", new float[]{topCard.getTranslationY(),
                                topCard.getTranslationY() + 300})
                );
            } else {
                //向上角飞走
                set.playTogether(
                        ObjectAnimator.ofFloat(topCard, "translationX", new float[]{topCard.getTranslationX(), topCard.getTranslationX()
                                + topCard.getWidth()}),
                        ObjectAnimator.ofFloat(topCard, "translationY", new float[]{topCard.getTranslationY(),
                                topCard.getTranslationY() - 300})
                );
            }
        }
        set.setDuration(animDuration).start();
        dragOffsetX = dragOffsetY = 0;
    }

}
