/*
 * Shows one item, identified by broId, as a pull-to-refresh list: comments fill the rows, and a
 * header holds the photos, intro text, tags, a fans line, sender or claimer info and like/comment
 * counts. initViews wires every view and listener, shows a progress dialog and sends the detail
 * request through the shared handler. When the success event arrives, onEventMainThread replaces
 * newsBean and bindNewsData redraws the header from it. newsBean, comments, fansList,
 * photoFragments and the paging fields (pageNum, pageSize, firstPage, loadingComments) are shared
 * by these methods and by listener helpers built with this fragment. initViews must run before any
 * binding, since it creates the adapters and views the binders use.
 */
package com.alnolor.ui.fragment.broke;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.share.model.ShareParams;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.center.ProfilePhotoViewActivity;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.ui.adapter.CommentListAdapter2;
import com.alnolor.ui.adapter.MyFragmentPagerAdapter;
import com.alnolor.ui.adapter.PhotoGridAdapter3;
import com.alnolor.ui.dialog.ReportDialog;
import com.alnolor.ui.dialog.RightTopDialog;
import com.alnolor.ui.dialog.SharePopDialog;
import com.alnolor.ui.fragment.BaseFragment;
import com.alnolor.ui.views.NewsFaceRelativeLayout;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DialogUtils;
import android.text.method.LinkMovementMethod;
import com.alnolor.utils.ShareUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.StringWidthUtils;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.listener.ViewClickListener;

import java.util.ArrayList;

/**
 * The listener and span helpers it builds with this are resolved from the same package, so they
 * can reach its package-private fields and final package-private methods.
 */
public class BrokeNewsDetailFragment extends BaseFragment {

    /**
     * Passed to StringWidthUtils.ellipsize to shorten the sender nick before it is shown.
     */
    private static final int MAX_NAME_LEN = 3;

    /**
     * Starting values of fansShowLimit and fansExpandLimit: collapsed, the fans line shows up to 5
     * names; expanded, up to 20.
     */
    private static final int FANS_NUMS_SHOW = 5;
    private static final int FANS_NUMS_EXPAND = 20;

    /**
     * Key under which newInstance stores the id and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "bro_id";

    String broId;

    PullToRefreshListView listView;
    private Button settingBtn;
    EditText inputMsgText;
    private NewsFaceRelativeLayout faceLayout;

    int introduceLineCount;

    //头部各控件
    TextView addFriendBtn;
    private TextView commentCountText, likeCountText;
    private ImageView userAvatar;
    private TextView fansText;
    TextView introduceText;
    private LinearLayout tagsBox;
    private ArrayList<String> tagNames = new ArrayList<>();
    /**
     * Rebuilt by buildTagViews on every bind, one inflated view per entry in tagNames.
     */
    private View[] tagViews;

    private LinearLayout contactBox, commentBox, likeBox;
    private ImageView likeIcon;
    //照片
    RecyclerView photoList;
    ImageView btnLeft, btnRight;
    TextView btnShowAll;
    ImageView likeAnim;
    private RelativeLayout sendUserBox, claimUserBox;
    private TextView createName, createTime;
    private TextView claimNick, claimAge;
    private ImageView claimSex;
    private LinearLayout photosSendBox;
    private TextView photosSendUserName, photosSendTime;

    /**
     * Comment being answered, set by the reply event and shown in the input hint; initViews resets
     * it to null.
     */
    BrokeNewsBean.CommentEntity replyComment;
    LinearLayoutManager photoLayoutManager;
    private PhotoGridAdapter3 photoAdapter;
    private MyFragmentPagerAdapter photoPagerAdapter;
    private ViewPager photoViewPager;

    //Footer
    private TextView footerText;

    /**
     * showMenu picks one of these four menus by two facts: whether the current user sent the item,
     * and whether it is still unclaimed.
     */
    private int[] ownerMenuFull = new int[]{R.string.str_share, R.string.str_edit, R.string.str_del, R.string.str_claim};
    private int[] viewerMenuClaim = new int[]{R.string.str_share, R.string.str_claim, R.string.str_report};
    private int[] ownerMenuNoClaim = new int[]{R.string.str_share, R.string.str_edit, R.string.str_del};
    private int[] viewerMenuReport = new int[]{R.string.str_share, R.string.str_report};
    CommentListAdapter2 commentAdapter;
    ArrayList<BrokeNewsBean.CommentEntity> comments = new ArrayList<>();

    /**
     * Starts as an empty bean and is replaced whole by the success event; nothing in it is patched
     * field by field.
     */
    BrokeNewsBean newsBean = new BrokeNewsBean();
    private ArrayList<PhotoInfoBean> photoInfos = new ArrayList<>();

    /**
     * fansExpanded selects which of these two limits updateFansText applies.
     */
    private int fansShowLimit = FANS_NUMS_SHOW;
    private int fansExpandLimit = FANS_NUMS_EXPAND;
    boolean fansExpanded = false;

    boolean loaded = false;
    /**
     * Paging state read by loadMoreComments; pageSize is chosen there on each call, 5 for the
     * first page and 10 after.
     */
    int pageNum = 1;
    private int pageSize = 5;
    //是否正在加载评论
    boolean loadingComments = false;
    //是否是第一页
    boolean firstPage = true;
    BrokeNewsBean.FansListEntity fansList;
    /**
     * The same list instance is given to photoPagerAdapter, so refilling it and calling
     * notifyDataSetChanged changes the pager's pages.
     */
    private ArrayList<Fragment> photoFragments = new ArrayList<>();

    public BrokeNewsDetailFragment() {
        // Required empty public constructor
    }

    /**
     * 创建Fragment实例，必须要使用这个方法!
     *
     * @param param1 Bro ID
     * @return Fragment实例
     */
    public static BrokeNewsDetailFragment newInstance(String param1) {
        // The id travels in the arguments bundle, which the fragment framework keeps when it
        // recreates the fragment, unlike a constructor argument.
        BrokeNewsDetailFragment fragment = new BrokeNewsDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments broId stays null, and initViews still sends its request with that
        // value.
        if (getArguments() != null) {
            broId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View createView() {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // inherited container itself.
        return inflater.inflate(R.layout.fragment_broke_news_detail, container, false);
    }

    @Override
    protected void initViews() {
        listView = (PullToRefreshListView) findView(R.id.broke_news_detail_list);
        settingBtn = (Button) findView(R.id.btn_setting_msg);
        inputMsgText = (EditText) findView(R.id.input_msg_text);
        faceLayout = (NewsFaceRelativeLayout) findView(R.id.FaceRelativeLayout);

        // The header is inflated without a parent; it only gets one when it is added to the list
        // below.
        View headerView = View.inflate(context, R.layout.header_broke_news_detail, null);
        addFriendBtn = (TextView) headerView.findViewById(R.id.broke_news_detail_header_btn_add);
        commentCountText = (TextView) headerView.findViewById(R.id.broke_news_detail_header_btn_comment);
        likeCountText = (TextView) headerView.findViewById(R.id.broke_news_detail_header_btn_like);
        userAvatar = (ImageView) headerView.findViewById(R.id.broke_news_detail_header_user_avatar);
        fansText = (TextView) headerView.findViewById(R.id.broke_news_detail_header_fans);
        introduceText = (TextView) headerView.findViewById(R.id.broke_news_detail_header_introduce);
        tagsBox = (LinearLayout) headerView.findViewById(R.id.broke_news_detail_header_tags);
        contactBox = (LinearLayout) headerView.findViewById(R.id.broke_news_detail_header_contact_box);
        commentBox = (LinearLayout) headerView.findViewById(R.id.broke_news_detail_header_comment_box);
        likeBox = (LinearLayout) headerView.findViewById(R.id.broke_news_detail_header_like_box);
        likeIcon = (ImageView) headerView.findViewById(R.id.broke_news_detail_header_like_icon);
        photoList = (RecyclerView) headerView.findViewById(R.id.broke_news_detail_header_photo_list);
        btnLeft = (ImageView) headerView.findViewById(R.id.broke_news_detail_header_btn_left);
        btnRight = (ImageView) headerView.findViewById(R.id.broke_news_detail_header_btn_right);
        btnShowAll = (TextView) headerView.findViewById(R.id.broke_news_detail_header_btn_show_all);
        likeAnim = (ImageView) headerView.findViewById(R.id.broke_news_detail_header_like_anim);

        claimUserBox = (RelativeLayout) headerView.findViewById(R.id.broke_news_detail_header_claim_user_box);
        sendUserBox = (RelativeLayout) headerView.findViewById(R.id.broke_news_detail_header_send_user_box);
        createName = (TextView) headerView.findViewById(R.id.broke_news_detail_header_create_name);
        createTime = (TextView) headerView.findViewById(R.id.broke_news_detail_header_create_time);
        claimNick = (TextView) headerView.findViewById(R.id.broke_news_detail_header_user_claim_nick);
        claimSex = (ImageView) headerView.findViewById(R.id.broke_news_detail_header_user_claim_sex);
        claimAge = (TextView) headerView.findViewById(R.id.broke_news_detail_header_user_claim_age);
        photosSendBox = (LinearLayout) headerView.findViewById(R.id.broke_news_detail_header_photos_send_box);
        photosSendUserName = (TextView) headerView.findViewById(R.id.broke_news_detail_header_photos_send_user_name);
        photosSendTime = (TextView) headerView.findViewById(R.id.broke_news_detail_header_photos_send_time);
        photoViewPager = (ViewPager) headerView.findViewById(R.id.broke_news_detail_header_photos_view_pager);
        // The pager shares photoFragments with bindNewsData, which clears and refills it.
        photoPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), photoFragments);
        photoViewPager.setAdapter(photoPagerAdapter);

        View footerView = View.inflate(context, R.layout.footer_listview_layer, null);
        footerText = (TextView) footerView.findViewById(R.id.footerLvTv);

        //默认设置箭头的状态
        btnLeft.setEnabled(false);
        // Both arrows stay disabled until updatePhotoArrows runs against a laid-out strip.
        btnRight.setEnabled(false);

        photoLayoutManager = new LinearLayoutManager(context);
        // The photo strip scrolls horizontally; updatePhotoArrows reads its first and last visible
        // positions.
        photoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        photoList.setLayoutManager(photoLayoutManager);
        photoAdapter = new PhotoGridAdapter3();
        photoList.setAdapter(photoAdapter);

        photoList.addOnScrollListener(photoScrollListener);

        listView.setPullToRefreshOverScrollEnabled(false);
        // Header and footer are added before setAdapter, because older ListView versions accept
        // addHeaderView only before an adapter is set. The footer is passed as not selectable.
        listView.getRefreshableView().addHeaderView(headerView);
        listView.getRefreshableView().addFooterView(footerView, null, false);
        listView.getRefreshableView().setOnScrollListener(listScrollListener);

        // This listener and the touch, refresh, scroll and click helpers below all receive this
        // fragment and call back into it.
        listView.setOnLastItemVisibleListener(new BrokeDetailLoadMoreListener(this));

        claimSex.setOnClickListener(clickListener);
        claimAge.setOnClickListener(clickListener);
        claimNick.setOnClickListener(clickListener);
        contactBox.setOnClickListener(clickListener);
        commentBox.setOnClickListener(clickListener);
        likeBox.setOnClickListener(clickListener);
        btnLeft.setOnClickListener(clickListener);
        btnShowAll.setOnClickListener(clickListener);
        btnRight.setOnClickListener(clickListener);
        settingBtn.setOnClickListener(clickListener);
        addFriendBtn.setOnClickListener(clickListener);
        userAvatar.setOnClickListener(clickListener);

        commentAdapter = new CommentListAdapter2(comments, context);
        // The adapter wraps the comments list itself, so changing comments and then calling
        // notifyDataSetChanged is what refreshes the rows.
        listView.setAdapter(commentAdapter);
        listView.getRefreshableView().setOnTouchListener(new BrokeDetailTouchListener(this));
        listView.setOnRefreshListener(new BrokeDetailRefreshListener(this));

        //初始化数据源
        loadingComments = false;
        // A fresh, empty fans list, so updateFansText has a list to read before any fans are
        // loaded.
        fansList = new BrokeNewsBean.FansListEntity();

        //加载数据
        DialogUtils.showProgressDialog(context, "加载中...");
        ServerRequests.requestCode276(handler, context, broId);
        replyComment = null;

    }

    @Override
    public void onEventMainThread(EventMessage event) {

        // Each case reads its payload from event.getEvent(); positions arrive through getPostion
        // and objects through getObject.
        switch (event.getEvent().getEventId()) {
            case R.id.eventbus_broke_news_show_large_photo://直接显示大图
                showLargePhoto(event.getEvent().getPostion());
                break;
            case R.id.eventbus_broke_news_show_large_photo_activity:
                openPhotoViewer(event.getEvent().getPostion());
                break;
            case R.id.eventbus_broke_news_successful://数据加载成功
                newsBean = event.getEvent().getBrokeNewsBean();
                bindNewsData();
                break;
            case R.id.eventbus_report_broke_comment://举报评论
                // A payload that is not a CommentEntity throws ClassCastException, which is only
                // logged, so no dialog opens. The uid and comment id are passed as strings.
                try {
                    BrokeNewsBean.CommentEntity commentEntity = (BrokeNewsBean.CommentEntity) event.getEvent().getObject();
                    ReportDialog reportDialog = new ReportDialog(context, R.style.dialog);
                    reportDialog.setReportType(5)
                            .setReportUid(commentEntity.getUid() + "")
                            .setCommentId(commentEntity.getId() + "").show();
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.eventbus_report_broke_long_click://长按删除评论
                confirmDeleteComment(event.getEvent().getPostion());
                break;
            case R.id.eventbus_report_broke_reply_comment://回复某个评论
                try {
                    // If the cast fails, the assignment never happens and replyComment keeps its
                    // earlier value. On success the hint reads 回复：plus the nick.
                    replyComment = (BrokeNewsBean.CommentEntity) event.getEvent().getObject();
                    inputMsgText.setHint("回复：" + replyComment.getNick());
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 更新喜欢列表显示。
     */
    final void updateFansText() {

        // A count of zero or less hides the whole fans line.
        int fansCount = StringUtils.parseInt(newsBean.getFans());

        if (fansCount <= 0) {
            fansText.setVisibility(View.GONE);
            return;
        }

        // Example: with 30 fans, the collapsed line shows 5 names and the expanded one shows 20.
        // With 12 fans, collapsed shows 5 and expanded shows all 12, because 12 is not over 20.
        // With 3 fans, all 3 show.
        int fansShowOrExpand = fansCount;
        if ((fansCount > fansShowLimit) && ((!fansExpanded || fansCount > fansExpandLimit))) {
            fansShowOrExpand = (fansExpanded ? fansExpandLimit : fansShowLimit);
        }

        // Clamped to the names actually held. With 30 fans but only 4 names loaded, 4 are shown;
        // with none loaded the loop runs zero times and an empty line is still made visible.
        if (fansShowOrExpand > fansList.getFuid_names().size()) {
            fansShowOrExpand = fansList.getFuid_names().size();
        }

        SpannableStringBuilder result = new SpannableStringBuilder();

        // Names are joined with " , ", and only the last one decides the suffix, which compares
        // against the full fansCount. Collapsed and cut short, the line ends like "A , B 等30人喜欢过",
        // where the number carries ExpandTextSpan. Expanded and cut short, it ends with " ...". If
        // every name fits, there is no suffix.
        for (int i = 0; i < fansShowOrExpand; i++) {

            final BrokeNewsBean.FansListEntity.FuidNamesEntity friend = fansList.getFuid_names().get(i);

            SpannableString one = new SpannableString(friend.getNick());
            one.setSpan(new UserNameSpan(this, friend), 0, friend.getNick().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result.append(one);
            if (i != fansShowOrExpand - 1) {
                result.append(" , ");
            } else {
                if (fansShowOrExpand != fansCount && fansExpanded) {
                    result.append(" ...");
                } else if (fansShowOrExpand != fansCount && !fansExpanded) {
                    result.append(" 等");
                    SpannableString more = new SpannableString("" + fansCount);
                    more.setSpan(new ExpandTextSpan(this), 0, more.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    result.append(more);
                    result.append("人喜欢过");
                }
            }
        }
        fansText.setVisibility(View.VISIBLE);
        fansText.setText(result);
        // LinkMovementMethod is what lets the spans in this text receive taps.
        fansText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 绑定爆料数据到头部各控件上。
     */
    final void bindNewsData() {

        // With no comments the footer is hidden here; it is never shown here.
        if (comments.size() <= 0) {
            footerText.setVisibility(View.GONE);
        }

        //刷新评论列表和照片列表
        commentAdapter.notifyDataSetChanged();
        photoAdapter.setPhotos(newsBean.getPhoto());
        photoAdapter.notifyDataSetChanged();

        //显示简介
        introduceText.setText(newsBean.getContent());

        //显示标签
        tagNames.clear();
        // Labels are copied into tagNames before buildTagViews reads them.
        tagNames.addAll(newsBean.getLabels());
        buildTagViews();

        //更新喜欢和评论
        updateLikeStatus();
        updateCommentCount();

        // A claimer is present only when cuid_info exists and has a non-empty cuid. Then
        // bindCuidInfo shows the claimer box; otherwise the sender box is shown, with its time and
        // a tappable sender line. Each branch shows one box and hides the other.
        if (newsBean.getCuid_info() != null && !StringUtils.isEmpty(newsBean.getCuid_info().getCuid())) {

            bindCuidInfo();

        } else {

            photosSendBox.setVisibility(View.GONE);
            createTime.setText(newsBean.getSend_info().getRtime());
            SpannableStringBuilder senderText = new SpannableStringBuilder();
            appendSenderText(senderText);
            createName.setText(senderText);
            createName.setMovementMethod(LinkMovementMethod.getInstance());

            sendUserBox.setVisibility(View.VISIBLE);
            claimUserBox.setVisibility(View.GONE);
        }
        //刷新大图
        photoFragments.clear();
        // The pager gets one page per photo, built from pic600. With no photos it gets a single
        // page with an empty url, so it never has zero pages.
        if (newsBean.getPhoto().size() > 0) {
            for (int i = 0; i < newsBean.getPhoto().size(); i++) {
                BrokeDetailPhotoFragment fragment = BrokeDetailPhotoFragment.newInstance(i, newsBean.getPhoto().get(i).getPic600());
                photoFragments.add(fragment);
            }
        } else {
            BrokeDetailPhotoFragment fragment = BrokeDetailPhotoFragment.newInstance(0, "");
            photoFragments.add(fragment);
        }
        photoPagerAdapter.notifyDataSetChanged();

        // Posted through the handler, so LineLimitRunnable runs after this method returns rather
        // than inside it.
        handler.post(new LineLimitRunnable(this));
    }


    final void updateLikeStatus() {

        // The count comes from getFans. Above 99 the label reads 99+: 150 shows "99+", while 42
        // shows the raw string "42".
        long likeCount = StringUtils.parseLong(newsBean.getFans());
        String countString = likeCount <= 99 ? newsBean.getFans() : "99+";
        likeCountText.setText(countString);

        // A like_status of 1 shows the pressed icon; any other value shows the normal one.
        if (newsBean.getLike_status() == 1) {
            likeIcon.setImageResource(R.drawable.icon_praise_pressed);
        } else {
            likeIcon.setImageResource(R.drawable.icon_praise_normal);
        }

        //顺便再更新一下喜欢列表
        updateFansText();

    }

    final void updateCommentCount() {

        long commentCount = StringUtils.parseLong(newsBean.getComments());
        // Same 99+ cap as the like count, applied to the comments field.
        String commentCountString = commentCount <= 99 ? newsBean.getComments() : "99+";
        commentCountText.setText(commentCountString);

    }

    /**
     * Builds "本条由 nick 发布", with the nick shortened to MAX_NAME_LEN and made tappable by
     * BrokeDetailProfileSpan.
     */
    private void appendSenderText(SpannableStringBuilder result) {

        result.append("本条由 ");
        String nick = StringWidthUtils.ellipsize(newsBean.getSend_info().getNick(), MAX_NAME_LEN);
        SpannableString one = new SpannableString(nick);
        one.setSpan(new BrokeDetailProfileSpan(this), 0,
                nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.append(one);
        result.append(" 发布");
    }

    final void bindCuidInfo() {

        //头像
        int avatarSize = AvatarUtils.getAvatarBySex(newsBean.getCuid_info().getSex());
        // The size chosen from the claimer's sex is used as both width and height of the avatar.
        ImageLoaderManager.getInstance().displayImage(this, newsBean.getCuid_info().getAvatar(), userAvatar, avatarSize, avatarSize);

        //性别
        if (newsBean.getCuid_info().getSex() == 1) {
            claimSex.setImageResource(R.drawable.icn_man);
        } else {
            claimSex.setImageResource(R.drawable.icn_woman);
        }

        claimNick.setText(newsBean.getCuid_info().getNick());
        //出生年份和星座
        if (StringUtils.parseInt(newsBean.getCuid_info().getBirthday()) > 0) {
            String claimAgeStr = newsBean.getCuid_info().getBirthday() + "年 "
                    + AvatarUtils.getStarName(StringUtils.parseInt(newsBean.getCuid_info().getStar()));
            claimAge.setText(claimAgeStr);
        } else {
            claimAge.setText("");
        }

        //是否显示添加好友
        if (!newsBean.getCuid_info().getCuid().equals(UserSession.getInstance().uid + "")) {

            addFriendBtn.setVisibility(View.VISIBLE);

            if (newsBean.getCuid_info().getFriend() == 1) {
                addFriendBtn.setText(R.string.str_chat);
                addFriendBtn.setBackgroundResource(R.drawable.bg_contact_chat);
            } else {
                addFriendBtn.setText(R.string.add_friend);
                addFriendBtn.setBackgroundResource(R.drawable.bg_contact_add_friend);
            }
        } else {
            addFriendBtn.setVisibility(View.GONE);
        }


        sendUserBox.setVisibility(View.GONE);
        claimUserBox.setVisibility(View.VISIBLE);

        SpannableStringBuilder senderText = new SpannableStringBuilder();
        appendSenderText(senderText);
        photosSendUserName.setText(senderText);
        photosSendUserName.setMovementMethod(LinkMovementMethod.getInstance());
        photosSendTime.setText(newsBean.getSend_info().getRtime());
        photosSendBox.setVisibility(View.VISIBLE);

        ((TextView) getActivity().findViewById(R.id.titleCenter)).setText(newsBean.getCuid_info().getNick());
    }

    // 图片滚动监听
    RecyclerView.OnScrollListener photoScrollListener = new BrokeDetailPagerScrollListener(this);

    // 详情页的listView滚动监听
    AbsListView.OnScrollListener listScrollListener = new BrokeDetailListScrollListener(this);

    /**
     * Example with 5 photos: while items 0 to 2 are visible, left is disabled and right enabled;
     * while items 2 to 4 are visible, left is enabled and right disabled.
     */
    final void updatePhotoArrows() {

        // Left arrow is disabled while the first visible photo is index 0. Right arrow is disabled
        // while the last visible photo is the last photo index.
        if (photoLayoutManager.findFirstVisibleItemPosition() == 0) {
            btnLeft.setEnabled(false);
        } else {
            btnLeft.setEnabled(true);
        }

        if (photoLayoutManager.findLastVisibleItemPosition() == newsBean.getPhoto().size() - 1) {
            btnRight.setEnabled(false);
        } else {
            btnRight.setEnabled(true);
        }
    }

    final void openChat() {

        // The chat partner is the claimer if one exists, otherwise the sender. Either is skipped
        // when it is the current user; the empty uid that results makes the method return before
        // any request or navigation.
        String chatUid = "";
        String chatNick = "";
        if (newsBean.getCuid_info() == null || StringUtils.isEmpty(newsBean.getCuid_info().getCuid())) {
            if (!newsBean.getSend_info().getRuid().equals(UserSession.getInstance().uid + "")) {
                chatUid = newsBean.getSend_info().getRuid();
                chatNick = newsBean.getSend_info().getNick();
            }
        } else {
            if (!newsBean.getCuid_info().getCuid().equals(UserSession.getInstance().uid + "")) {
                chatUid = newsBean.getCuid_info().getCuid();
                chatNick = newsBean.getCuid_info().getNick();
            }
        }
        if (StringUtils.isEmpty(chatUid) || chatUid.equals(UserSession.getInstance().uid + "")) {
            return;
        }

        // The request carrying bro_id is sent before the chat screen opens; the screen receives
        // nick, oid and bro_id as extras.
        ServerRequests.requestCode288(handler, context, newsBean.getBro_id());

        Intent i = new Intent(context, ChatMainActivity.class);
        i.putExtra("nick", chatNick);
        i.putExtra("oid", chatUid);
        i.putExtra("bro_id", newsBean.getBro_id());
        startActivity(i);
    }

    final void playLikeAnimation() {

        likeAnim.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();
        // The icon rises 200 pixels and fades from 1 to 0, both over the same 700 ms. The view is
        // made visible first so the animation can be seen.
        set.playTogether(
                ObjectAnimator.ofFloat(likeAnim, "translationY", 0, -200),
                ObjectAnimator.ofFloat(likeAnim, "alpha", 1, 0)
        );
        set.setDuration(700);
        set.addListener(new BrokeDetailHideAnimatorListener(this));
        set.start();
    }

    /**
     * Handler that the server requests report back to; it is also used to post LineLimitRunnable.
     */
    Handler handler = new BrokeNewsDetailHandler(this);

    // 切换到指定位置的大图
    private void showLargePhoto(int position) {
        photoViewPager.setCurrentItem(position);
    }

    /**
     * @param position 打开大图
     */
    private void openPhotoViewer(int position) {
        Intent intent = new Intent(context, ProfilePhotoViewActivity.class);
        intent.putExtra("index", position);
        photoInfos.clear();
        // Only photos with a non-empty pid go in, using their pic0 url. photoInfos is cleared
        // first so repeat opens do not pile up entries.
        for (BrokeNewsBean.PhotoEntity photoEntity : newsBean.getPhoto()) {
            PhotoInfoBean photoInfo = new PhotoInfoBean();
            if (!StringUtils.isEmpty(photoEntity.getPid())) {
                photoInfo.setUrl(photoEntity.getPic0());
                photoInfos.add(photoInfo);
            }
        }
        intent.putExtra("photoInfo", photoInfos);
        intent.putExtra("viewType", 1);
        intent.putExtra("comFromPage", 1);
        startActivity(intent);
    }

    /**
     * 生成标签控件并添加到标签容器中。
     */
    private void buildTagViews() {

        // Each tag view hides its click count and shows the name on one line. With no tags the box
        // is emptied; otherwise StringUtils.layoutTagViews places the views using the x30
        // dimension.
        tagViews = new View[tagNames.size()];

        for (int i = 0; i < tagNames.size(); i++) {

            String eachTag = tagNames.get(i);
            View v = View.inflate(context, R.layout.item_tag_layer, null);

            LinearLayout tagName = (LinearLayout) v.findViewById(R.id.item_tag_box);
            tagName.setBackgroundResource(R.drawable.bg_tag_normal);

            TextView clickAmt = (TextView) v.findViewById(R.id.item_tag_click_num);
            TextView nameView = (TextView) v.findViewById(R.id.item_tag_name);

            clickAmt.setVisibility(View.GONE);
            nameView.setText(eachTag);
            nameView.setSingleLine(true);
            tagViews[i] = v;
        }
        if (tagViews.length > 0 && tagViews[0] != null && tagViews[0] instanceof View) {
            StringUtils.layoutTagViews(tagsBox, tagViews, context, getResources().getDimensionPixelOffset(R.dimen.x30), true);
        } else {
            tagsBox.removeAllViews();
        }

    }

    // 隐藏输入法和表情布局，返回表情布局是否曾显示
    public boolean hideFaceLayer() {
        // The keyboard is always hidden. The result is true only when the face layer was showing
        // and has just been closed.
        StringUtils.hideSoftInput(context, inputMsgText);
        if (faceLayout != null) {
            // 检查表情V-layer状态，并关闭
            boolean faceShowing = faceLayout.getFaceLayerShowStatus();
            if (faceShowing) {
                faceLayout.hideFaceView();
                return true;
            }
        }

        return false;
    }

    /**
     * 加载更多评论。
     */
    final void loadMoreComments() {

        // Returns at once while a page is in flight, so repeated last-item signals do not send
        // overlapping requests.
        if (loadingComments) {
            return;
        }

        // Stops when the loaded count reaches the total. Example: with 12 comments in total and 12
        // loaded, the footer shows 暂无更多 and no request is sent.
        if (comments.size() >= StringUtils.parseLong(newsBean.getComments())) {
            updateFooterText();
            return;
        }

        // The first page (pageNum 1 while firstPage is true) asks for 5 comments; any later page
        // asks for 10. This method does not change pageNum or reset loadingComments.
        loadingComments = true;
        if (pageNum > 1 || !firstPage) {
            pageSize = 10;
        } else {
            pageSize = 5;
        }

        //加载一页的评论内容
        ServerRequests.requestCode284(handler, context, pageNum, pageSize, newsBean.getBro_id(),
                newsBean.getSend_info().getRuid());

        //显示footer加载指示
        if (comments.size() > 0) {
            footerText.setVisibility(View.VISIBLE);
            footerText.setText("加载中...");
        } else {
            updateFooterText();
        }
    }

    /**
     * 根据情况更新Footer文字显示。
     */
    final void updateFooterText() {

        // The end marker appears only when there are comments above it; otherwise the footer is
        // hidden.
        if (comments.size() > 0) {
            footerText.setVisibility(View.VISIBLE);
            footerText.setText("暂无更多");
        } else {
            footerText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示右上角弹出菜单
     *
     * @param parent 参考控件
     */
    public void showMenu(View parent) {

        String myUidString = "" + UserSession.getInstance().uid;
        // Ownership means the current uid, as a string, equals the sender's ruid.
        boolean isOwner = myUidString.equals(newsBean.getSend_info().getRuid());

        if (isOwner) {//是自己的邂逅

            //还未被认领
            if ((newsBean.getCuid_info() == null || StringUtils.isEmpty(newsBean.getCuid_info().getCuid()))
                    && newsBean.getClaim_status() == 0) {

                new RightTopDialog(context, menuListener, ownerMenuFull).showAsDropDown(parent);
            } else {
                new RightTopDialog(context, menuListener, ownerMenuNoClaim).showAsDropDown(parent);
            }

        } else {//不是自己的邂逅

            //还未被认领
            if ((newsBean.getCuid_info() == null || StringUtils.isEmpty(newsBean.getCuid_info().getCuid()))
                    && newsBean.getClaim_status() == 0) {

                new RightTopDialog(context, menuListener, viewerMenuClaim).showAsDropDown(parent);
            } else {
                new RightTopDialog(context, menuListener, viewerMenuReport).showAsDropDown(parent);
            }
        }
    }

    /**
     * 分享面板。
     */
    void share() {

        // Uses the first photo's pic0 as the share image, or an empty string when there are no
        // photos.
        ShareParams shareInfo = ShareUtils.getBrokeShareParams(newsBean.getBro_id(), newsBean.getSend_info().getNick(),
                newsBean.getContent(), newsBean.getPhoto().size() > 0 ? newsBean.getPhoto().get(0).getPic0() : "");
        new SharePopDialog(getActivity(), R.style.dialog).setDialogTitle("分享爆料").setParams(shareInfo)
                .setCallBack(shareListener).show();
    }

    /**
     * Menu taps go to BrokeDetailDialogListener, which receives this fragment.
     */
    private ViewClickListener clickListener = new BrokeDetailClickListener(this);

    private DialogUtils.DialogOptionListener menuListener = new BrokeDetailDialogListener(this);

    /**
     * 确认删除评论。
     *
     * @param position 评论在列表中的位置
     */
    private void confirmDeleteComment(int position) {

        // Either the comment's author or the item's sender gets the confirm dialog; anyone else
        // long-pressing gets nothing. The author check compares numeric uids, the sender check
        // compares strings.
        final BrokeNewsBean.CommentEntity comment = comments.get(position);
        if (!(comment instanceof BrokeNewsBean.CommentEntity)) {
            return;
        }

        boolean isAuthor = comment.getUid() == UserSession.getInstance().uid;

        if (isAuthor || newsBean.getSend_info().getRuid().equals(UserSession.getInstance().uid + "")) {

            //弹框确认删除
            DialogUtils.showConfirmDialog(context, "删除", "确定删除该条评论？",
                    new BrokeDetailCommentDeleteCallback(this, comment));
        }

    }

    /**
     * Callback given to SharePopDialog in share().
     */
    private final PlatformActionListener shareListener = new BrokeDetailShareListener(this);
}
