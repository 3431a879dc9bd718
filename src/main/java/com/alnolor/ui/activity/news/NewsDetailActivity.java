package com.alnolor.ui.activity.news;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.DynamicCommentRequest;
import com.alnolor.api.DynamicOidRequest2;
import com.alnolor.api.GetDynamicDetailRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.message.model.ReplyRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.NewsCommentAdapter;
import com.alnolor.ui.adapter.PhotoGridAdapter2;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.List;

/**
 * 动态详情：按feedId加载动态，赞、转播、评论、回复、删除评论，删除或举报动态
 */
public class NewsDetailActivity extends CommTitleActivity {

    /**
     * 赞和转播的人默认最多显示的数量
     */
    private static final int MAX_NAMES = 10;

    final Handler handler = new NewsDetailHandler(this);
    NewsInfoBean newsInfo = new NewsInfoBean();
    /**
     * 评论列表，动态内容是它的header
     */
    ListView commentListView;
    NewsCommentAdapter commentAdapter;
    TextView commentCountText;
    EditText commentEdit;
    View inputLayout;
    /**
     * 赞的人、转播的人的面板，没有人时隐藏
     */
    View firstPanel, secondPanel;
    /**
     * 1评论动态 2回复评论
     */
    int commentMode = 1;
    CommentInfoBean replyTarget;

    private final View.OnClickListener clickListener = new NewsDetailClickListener(this);
    private ImageView avatarImage;
    private TextView nickText, timeText, relayNickText, contentText, praiseNamesText, rebroadcastNamesText;
    private TextView praiseButton, rebroadcastButton;
    private GridView photoGrid;
    private PhotoGridAdapter2 photoAdapter;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_news_detail, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("动态详情");
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(clickListener);
        titleRightButton.setOnClickListener(clickListener);
    }

    @Override
    protected void initViews() {
        commentListView = (ListView) findViewById(R.id.detailCommentList);
        View header = View.inflate(this, R.layout.header_news_detail, null);
        avatarImage = (ImageView) header.findViewById(R.id.detailAvatar);
        nickText = (TextView) header.findViewById(R.id.detailNick);
        timeText = (TextView) header.findViewById(R.id.detailTime);
        relayNickText = (TextView) header.findViewById(R.id.newsRelayNick);
        contentText = (TextView) header.findViewById(R.id.detailContent);
        photoGrid = (GridView) header.findViewById(R.id.detailPhotoGrid);
        firstPanel = header.findViewById(R.id.detailPraisePanel);
        secondPanel = header.findViewById(R.id.detailRebroadcastPanel);
        praiseNamesText = (TextView) header.findViewById(R.id.detailPraiseNames);
        rebroadcastNamesText = (TextView) header.findViewById(R.id.detailRebroadcastNames);
        commentCountText = (TextView) header.findViewById(R.id.detailCommentCount);
        commentListView.addHeaderView(header, null, false);
        commentAdapter = new NewsCommentAdapter(mContext);
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnItemClickListener(new CommentItemClickListener(this));
        commentListView.setOnItemLongClickListener(new CommentLongClickListener(this));

        photoAdapter = new PhotoGridAdapter2(mContext, 3);
        photoGrid.setAdapter(photoAdapter);
        avatarImage.setOnClickListener(new NewsAuthorClickListener(this));
        nickText.setOnClickListener(new NewsAuthorClickListener(this));
        relayNickText.setOnClickListener(clickListener);

        View.OnClickListener actionListener = new NewsActionClickListener(this);
        praiseButton = (TextView) findViewById(R.id.detailPraiseButton);
        rebroadcastButton = (TextView) findViewById(R.id.detailRebroadcastButton);
        praiseButton.setOnClickListener(actionListener);
        rebroadcastButton.setOnClickListener(actionListener);
        findViewById(R.id.detailCommentButton).setOnClickListener(new UserProfileClickListener(this));

        inputLayout = findViewById(R.id.detailInputLayout);
        commentEdit = (EditText) findViewById(R.id.detailCommentEdit);
        findViewById(R.id.btn_setting_msg).setOnClickListener(clickListener);

        showLoading();
        new GetDynamicDetailRequest(new NewsDetailResponse(this)).withDyId(getIntent().getIntExtra("feedId", 0));
    }

    /**
     * 动态加载后显示全部内容
     */
    void refreshViews() {
        boolean relay = newsInfo.type == 500 || newsInfo.type == 501;
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setText(newsInfo.uid == UserSession.user.uid ? "删除" : "举报");
        ImageLoaderManager.getInstance().displayImage(mContext, newsInfo.avatar, avatarImage,
                AvatarUtils.getDefaultAvatar(newsInfo.sex), AvatarUtils.getDefaultAvatar(newsInfo.sex));
        nickText.setText(newsInfo.nick);
        timeText.setText(StringUtils.formatTime(newsInfo.date));
        if (relay) {
            relayNickText.setVisibility(View.VISIBLE);
            relayNickText.setText("转发 @" + newsInfo.relayNick + "：");
            contentText.setText(newsInfo.relayContent);
            photoAdapter.setPhotos(newsInfo.relayContentPhoto);
            photoGrid.setOnItemClickListener(new RelayPhotoItemClickListener(this));
        } else {
            relayNickText.setVisibility(View.GONE);
            contentText.setText(newsInfo.content);
            photoAdapter.setPhotos(newsInfo.contentPhoto);
            photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
        }
        photoGrid.setVisibility(photoAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        photoAdapter.notifyDataSetChanged();

        praiseButton.setText(newsInfo.praiseCount > 0 ? "赞 " + newsInfo.praiseCount : "赞");
        praiseButton.setSelected(newsInfo.is_praise == 1);
        rebroadcastButton.setText(newsInfo.rebroadcastCount > 0 ? "转播 " + newsInfo.rebroadcastCount : "转播");
        rebroadcastButton.setSelected(newsInfo.is_rebroadcast == 1);
        commentCountText.setText("" + newsInfo.commentCount);
        refreshPraiseView();
        refreshRebroadcastView();
        commentAdapter.setData(newsInfo.comment);
        commentAdapter.notifyDataSetChanged();
    }

    void refreshPraiseView() {
        showNames(firstPanel, praiseNamesText, newsInfo.praisePeople, newsInfo.isPraiseShowAll, true);
    }

    void refreshRebroadcastView() {
        showNames(secondPanel, rebroadcastNamesText, newsInfo.rebroadcastPeople, newsInfo.isRebroadcastShowAll, false);
    }

    /**
     * 赞或转播的人：超过MAX_NAMES个时只显示前面的，点"等N人"显示全部；没有人时面板淡出隐藏
     */
    private void showNames(View panel, TextView view, List<LikeUserBean> people, boolean showAll, boolean praise) {
        if (people.size() == 0) {
            if (panel.getVisibility() == View.VISIBLE) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(panel, "alpha", 1, 0);
                animator.setDuration(300);
                animator.addListener(praise ? new FirstPanelHideListener(this) : new SecondPanelHideListener(this));
                animator.start();
            }
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int shown = showAll ? people.size() : Math.min(people.size(), MAX_NAMES);
        for (int i = 0; i < shown; i++) {
            if (i > 0) {
                builder.append("、");
            }
            LikeUserBean user = people.get(i);
            append(builder, user.nick, praise ? new NewsUserLinkSpan(this, user) : new NewsProfileLinkSpan(this, user));
        }
        if (shown < people.size()) {
            append(builder, " 等" + people.size() + "人",
                    praise ? new PraiseShowAllSpan(this) : new RebroadcastShowAllSpan(this));
        }
        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        panel.setAlpha(1);
        panel.setVisibility(View.VISIBLE);
    }

    private static void append(SpannableStringBuilder builder, String text, ClickableSpan span) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 点了赞(0)或转播(1)：赞在这里切换并发出请求，按钮都放大一下
     */
    void updateActionView(View view, int action) {
        if (action == 0) {
            if (newsInfo.is_praise == 1) {//取消赞
                newsInfo.is_praise = 0;
                newsInfo.praiseCount--;
                for (int i = 0; i < newsInfo.praisePeople.size(); i++) {
                    if (newsInfo.praisePeople.get(i).uid == UserSession.user.uid) {
                        newsInfo.praisePeople.remove(i);
                        break;
                    }
                }
                new DynamicOidRequest2(null).requestDynamicComment(newsInfo.uid, newsInfo.feedId);
                return;
            }
            newsInfo.is_praise = 1;
            newsInfo.praiseCount++;
            LikeUserBean user = new LikeUserBean();
            user.uid = UserSession.user.uid;
            user.nick = UserSession.user.nick;
            newsInfo.praisePeople.add(0, user);
            ServerRequests.requestCode145(mContext, handler, newsInfo.uid, newsInfo.feedId);
        }
        ObjectAnimator.ofFloat(view, "scaleX", 1, 1.3f, 1).setDuration(300).start();
        ObjectAnimator.ofFloat(view, "scaleY", 1, 1.3f, 1).setDuration(300).start();
    }

    /**
     * 显示评论输入框
     *
     * @param hint 提示文字，null为无
     */
    void showCommentInput(String hint) {
        commentEdit.setHint(StringUtils.isEmpty(hint) ? "" : hint);
        inputLayout.setVisibility(View.VISIBLE);
        commentEdit.requestFocus();
        StringUtils.showKeyboard(mContext, commentEdit);
    }

    void hideSoftInput() {
        StringUtils.hideKeyboard(mContext, commentEdit);
    }

    /**
     * 发送后收起输入框
     */
    private void hideCommentInput() {
        hideSoftInput();
        commentEdit.setText("");
        inputLayout.setVisibility(View.GONE);
    }

    /**
     * 回复replyTarget这条评论
     */
    void replyComment(String content) {
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(mContext, "请填写评论内容");
            return;
        }
        hideCommentInput();
        showLoading();
        new ReplyRequest(new ReplyPostResponse(this, content, replyTarget)).send(newsInfo.uid, UserSession.user.uid,
                newsInfo.feedId, replyTarget.id, replyTarget.uid, content);
    }

    /**
     * 评论这条动态
     */
    static void postComment(NewsDetailActivity activity, String content) {
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(activity.mContext, "请填写评论内容");
            return;
        }
        activity.hideCommentInput();
        activity.showLoading();
        new DynamicCommentRequest(new CommentPostResponse(activity, content)).commentDynamic("" + activity.newsInfo.uid,
                "" + activity.newsInfo.feedId, content);
    }

    /**
     * 删除第index条评论，结果以155回到handler，arg1为index
     */
    static void deleteComment(NewsDetailActivity activity, int index) {
        CommentInfoBean comment = activity.newsInfo.comment.get(index);
        activity.showLoading();
        ServerRequests.requestCode155(activity.mContext, new CommentDeleteHandler(activity, index),
                activity.newsInfo.feedId, activity.newsInfo.uid, comment.id, index);
    }
}
