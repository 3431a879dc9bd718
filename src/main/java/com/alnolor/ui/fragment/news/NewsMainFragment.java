/*
 * Shows a pull-to-refresh feed of news items: one user's feed when the "uid" argument is positive,
 * or the recommended feed for selectedTab when it is 0. refreshNews picks the request by uid, and
 * both requests page with lastFeedId and pageSize. parseNewsList turns a response into
 * NewsInfoBean items: it starts a new list and caches the JSON when lastFeedId is 0, otherwise it
 * appends. It then moves the cursor and posts message 65536 to the handler. loadState gates
 * paging: listeners load more only while it is 1. Comment and reply posting act on the item at
 * selectedPos.
 */
package com.alnolor.ui.fragment.news;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.data.beans.chat.ChatBean;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.api.DynamicCommentRequest;
import com.alnolor.api.GetDynamicCommentsRequest;
import com.alnolor.api.GetDynamicLikesRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.api.SimpleActionRequest;
import com.alnolor.message.model.ReplyRequest;
import com.alnolor.ui.activity.news.AddNewNewsActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.ui.adapter.NewsAdapter;
import com.alnolor.ui.dialog.MenuPopDialog;
import com.alnolor.ui.dialog.UploadContactsDialog;
import com.alnolor.ui.fragment.BaseFragment;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.LogUtil;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.comparator.PhotoPidComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 动态列表页面
 */
public class NewsMainFragment extends BaseFragment {

    /**
     * 动态的列表
     */
    PullToRefreshListView listView;
    /**
     * 没有数据时占位的提示文字
     */
    TextView emptyView;
    /**
     * 没有好友及有未读消息时的提示布局
     */
    RelativeLayout contactLayer, msgLayer;
    /**
     * 推荐好友的头布局
     */
    private View recommendHeaderView;
    /**
     * 推荐用户的容器
     */
    private LinearLayout recommendFriendsBox, recommendFriendsLayer;
    /**
     * 列表footer中的提示文字
     */
    private TextView footerText;
    /**
     * 动态页面的适配器
     */
    NewsAdapter adapter;
    /**
     * 当前对一条动态评论选中的一条评论
     */
    CommentInfoBean replyTarget;
    /**
     * 推荐用户列表
     */
    final ArrayList<UserInfoBean> recommendUsers = new ArrayList<>();
    /**
     * 当前列表的数据
     */
    protected List<NewsInfoBean> newsList = new ArrayList<NewsInfoBean>();
    /**
     * 用户的ID
     */
    long uid = 0l;
    /**
     * 列表加载时每页的页大小
     */
    private final int pageSize = 10;
    /**
     * 当前列表最后的条目ID,也用于分页的索引
     */
    int lastFeedId = 0;
    /**
     * 当前切换的标签
     */
    int selectedTab = 0;
    /**
     * 当前动态的选中位置
     */
    protected int selectedPos = -1;
    /**
     * 页面的状态
     */
    public int pageState = 0;
    /**
     * 当前列表的状态
     */
    int loadState = 1;
    /**
     * 数据是否还未加载过,唯一一次如果加载过了设为false
     */
    protected boolean firstLoad = true;
    /**
     * 页面数据是否已经加载过了
     */
    protected boolean initialized = false;
    /**
     * 个人页面显示的用户数据
     */
    UserInfoBean userInfo = new UserInfoBean();
    /**
     * JSON解析和序列化的解析器
     */
    private Gson gson = new Gson();
    /**
     * 当前类的handler对象,用于发送消息,处理消息回调
     */
    final Handler handler = new NewsMessageHandler(NewsMainFragment.this);

    @Override
    protected View createView() {
        return inflater.inflate(R.layout.activity_news_main_news, container, false);
    }

    /**
     * Reads the arguments, builds the list with its footer and recommend header, attaches the
     * listeners, and then starts the first load. A positive uid requests that user's feed at once.
     * With uid 0, the recommended-feed setup runs only once per fragment instance, guarded by
     * initialized.
     */
    @Override
    protected void initViews() {
        // A missing "uid" argument gives 0, which selects the recommended feed everywhere in this
        // class; the arguments must be set before this runs.
        uid = getArguments().getLong("uid", 0);
        if (getArguments().containsKey("userInfo"))
            userInfo = (UserInfoBean) getArguments().getSerializable("userInfo");
        listView = (PullToRefreshListView) findView(R.id.newsMainListView);
        contactLayer = (RelativeLayout) findView(R.id.recommendContactLayer);
        msgLayer = (RelativeLayout) findView(R.id.recommendMsgLayer);
        emptyView = (TextView) findView(R.id.newsMainEmptyLayer);
        listView.setPullToRefreshOverScrollEnabled(false);
        listView.getRefreshableView().setEmptyView(emptyView);
        // Only pulling from the start is enabled; older pages load through the last-item and
        // scroll listeners rather than a pull-up.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        View footerView = View.inflate(context, R.layout.footer_listview_layer, null);
        footerText = (TextView) footerView.findViewById(R.id.footerLvTv);
        // The footer cannot be selected; its text follows loadState through showLoading and
        // showFooterState.
        listView.getRefreshableView().addFooterView(footerView, null, false);
        // The recommend header is added only while the list holds at most one header view, so
        // building the views again on the same list does not stack a second copy.
        if (listView.getRefreshableView().getHeaderViewsCount() <= 1) {
            recommendHeaderView = View.inflate(context, R.layout.view_recommend_warm_layout, null);
            listView.getRefreshableView().addHeaderView(recommendHeaderView);
            recommendFriendsBox = (LinearLayout) recommendHeaderView.findViewById(R.id.recommendFriendsBox);
            recommendFriendsLayer = (LinearLayout) recommendHeaderView.findViewById(R.id.recommendFriendsLayer);
        }
        adapter = new NewsAdapter(context, uid);
        adapter.setHandler(handler);
        adapter.setNewsList(newsList);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new NewsRefreshListener(this));
        listView.setOnLastItemVisibleListener(new LastItemVisibleListener(this));
        listView.setOnScrollListener(new ScrollLoadListener(this));
        listView.getRefreshableView().setOnItemClickListener(new NewsItemClickListener(this));
        if (uid > 0l) {
            showProgress();
            requestFriendNews();
        }
        if (!initialized && uid == 0l) {
            initialized = true;
            // When recommended items are known to exist, cached recommended data is shown first
            // and no progress is shown here; loadRecommendNews(true) opens its own dialog only
            // when no cache exists.
            if (UserSession.getInstance().recommendCount > 0) {
                loadRecommendNews(true);
            } else {
                //尚未导入通讯录
                if (UserSession.getInstance().contactsStatus != 1) {
                    //没有任何好友的新用户还没导入通讯录,就直接提示去导入通讯录
                    if (UserSession.getInstance().friendCount == 0) {
                        // A new user with no friends and no imported contacts gets no feed request
                        // at all: pulling is disabled and the empty view asks for a contacts
                        // import. ContactsUploadCallback switches pulling back on after a
                        // successful upload.
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                        emptyView.setText(Html.fromHtml("你还没有好友，赶快<font color=\"#2695FF\">导入通讯录</font>，<br />看看好友在干什么"));
                        emptyView.setOnClickListener(new ReloadClickListener(this));
                    } else {
                        showProgress();
                        loadRecommendNews(true);
                    }

                } else {
                    showProgress();
                    loadRecommendNews(true);
                }
            }
            // Recommended users are fetched only after contacts were imported, and then only for
            // exactly one friend with fewer than 5 recommended items, or no friends and no
            // recommended items. For example, friendCount 1 with recommendCount 3 loads them,
            // while friendCount 2 never does. The same test appears in onResume and
            // ContactsUploadCallback, so change all three together.
            if (UserSession.getInstance().contactsStatus == 1 && ((UserSession.getInstance().friendCount == 1 && UserSession.getInstance().recommendCount < 5)
                    || (UserSession.getInstance().friendCount == 0 && UserSession.getInstance().recommendCount <= 0))) {
                loadRecommendUsers();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (uid == 0l) {
            if (initialized) {
                if (!firstLoad) {
                    if (newsList.size() <= 0) {
                        loadRecommendNews(false);
                    }
                    if (recommendUsers.size() <= 0 && UserSession.getInstance().contactsStatus == 1 && ((UserSession.getInstance().friendCount == 1 && UserSession.getInstance().recommendCount < 5)
                            || (UserSession.getInstance().friendCount == 0 && UserSession.getInstance().recommendCount <= 0))) {
                        loadRecommendUsers();
                    }
                }
                firstLoad = false;
                checkNewbieGuide();
            }
            if (UserSession.getInstance().recommendCount > 0) {
            }
        }
    }

    /**
     * 刷新当前的动态列表
     */
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 检查新手引导的进程,如果有新手引导则显示引导
     */
    private void checkNewbieGuide() {
        // A friendless newbie whose "broke_guide_step0" setting is 1 is marked as no longer a
        // newbie, and a RefreshRunnable is posted 500 ms later. The message check and the other
        // server request run in every case.
        if (UserSession.getInstance().friendCount == 0
                && UserSession.isNewbie()) {
            if (UserSession.getSettingInt("broke_guide_step0") == 1) {
                UserSession.setNewbie(false);
                handler.postDelayed(new RefreshRunnable(this), 500l);
            }
        }
        loadMessageWarm();
        ServerRequests.requestCode261(context, handler);
    }

    /**
     * 没有未读消息时隐藏消息提示,并发起消息请求
     */
    private void loadMessageWarm() {
        // This only hides the message layer; it is made visible only in showMessageWarm. The
        // request below is sent whatever the count.
        if (UserSession.getChatInfo().count <= 0) {
            msgLayer.setVisibility(View.GONE);
        }
        new SimpleActionRequest(new PushMsgResponseListener(this)).send();
    }

    /**
     * 刷新并加载第一页的数据
     */
    public void refreshFromTop() {
        // Scrolling to the top and forcing PULL_FROM_START also undo the DISABLED mode set for
        // friendless users without imported contacts.
        listView.getRefreshableView().smoothScrollToPosition(0);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Resetting the cursor to 0 makes the next request fetch the first page, and makes
        // parseNewsList start a new list and rewrite the cache instead of appending.
        lastFeedId = 0;
        listView.setRefreshing();
        // setRefreshing only shows the header; the pull-to-refresh library calls the refresh
        // listener on a pull alone, so the first page is requested here.
        refreshNews();
    }

    /**
     * 加载推荐用户
     */
    final void loadRecommendUsers() {
        // Devices below API 16 and the one model named here skip the request and only log their
        // release, SDK level and model.
        if (!Build.MODEL.equals("HTC T328d") && Build.VERSION.SDK_INT >= 16) {
            ServerRequests.requestCode177(1, 10, handler);
        } else {
            LogUtil.print("dev-test", "该手机不予推荐用户|" +
                    "release:" + Build.VERSION.RELEASE + "|sdk:" + Build.VERSION.SDK_INT + "|mode:" + Build.MODEL);
        }
    }

    /**
     * 显示推荐用户
     */
    final void showRecommendFriends() {
        // Rebuilds the row from recommendUsers on each call. Clearing the box first keeps repeated
        // calls from adding duplicate avatars, and an empty list hides the whole layer.
        recommendFriendsBox.removeAllViews();
        if (recommendUsers.size() > 0) {
            for (int i = 0; i < recommendUsers.size(); i++) {
                UserInfoBean bean = recommendUsers.get(i);
                View view = View.inflate(context, R.layout.item_recommend_friends, null);
                CircularImage avatarImage = (CircularImage) view.findViewById(R.id.recommend_friend_avatar);
                TextView tv = (TextView) view.findViewById(R.id.recommend_friend_nick);
                ImageLoaderManager.getInstance().displayImage(context, bean.avatarUrl, avatarImage, R.drawable.icon_avatar, R.drawable.icon_avatar);
                tv.setText(bean.nick);
                avatarImage.setOnClickListener(new UserProfileClickListener(this, bean));
                tv.setOnClickListener(new UserAvatarClickListener(this, bean));
                recommendFriendsBox.addView(view);
            }
            recommendFriendsLayer.setVisibility(View.VISIBLE);
        } else {
            recommendFriendsLayer.setVisibility(View.GONE);
        }
    }


    /**
     * 发表一个评论
     * @param content 评论的内容
     */
    public void postComment(String content) {
        // The item is read before the content check, so selectedPos must already hold a valid
        // index even for empty input; the default -1 throws. The hosting activity must be a
        // NewsMainActivity for the cast below. Empty content shows a toast and sends nothing.
        final NewsInfoBean relNews = newsList.get(selectedPos);
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(context, "请填写评论内容");
            return;
        }
        ((NewsMainActivity) activity).hideInputBox();
        showProgress();
        new DynamicCommentRequest(new NewsCommentCallback(this, content, relNews)).commentDynamic("" + relNews.uid, "" + relNews.feedId, content);
    }

    /**
     * 回复评论的一个回复
     * @param content 要回复评论的内容
     */
    public void postReply(String content) {
        // Has the same preconditions as postComment. replyTarget must also be set, because its id
        // and uid name the comment being answered, sent together with the feed owner, the current
        // user and the feed.
        final NewsInfoBean relNews = newsList.get(selectedPos);
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(context, "请填写评论内容");
        } else {
            ((NewsMainActivity) activity).hideInputBox();
            showProgress();
            new ReplyRequest(new NewsReplyCallback(this, content, relNews)).send(relNews.uid, UserSession.getInstance().uid, relNews.feedId,
                    replyTarget.id, replyTarget.uid, content);
        }
    }

    /**
     * 有新消息时显示提示,并配置提示的点击事件
     */
    public void showMessageWarm() {
        // This method only ever shows the message layer, and it reattaches both click listeners
        // each time it does.
        ChatBean bean = UserSession.getChatInfo();
        TextView msgInfo = (TextView) findView(R.id.msgCountWarmInfo);
        ImageView msgWarmLayerCloseButton = (ImageView) findView(R.id.msgWarmLayerCloseButton);
        // Shown only when there are unread messages and expireTime has passed. Counts above 99
        // read "99+", so 150 shows "99+" and 42 shows "42".
        if (bean.count > 0 && bean.expireTime < System.currentTimeMillis()) {
            msgLayer.setVisibility(View.VISIBLE);
            String msgStr = bean.count + "";
            msgInfo.setText("新消息：" + (bean.count > 99 ? "99+" : msgStr));
            msgInfo.setOnClickListener(new WarmInfoClickListener(this));
            msgWarmLayerCloseButton.setOnClickListener(new WarmCloseListener(this));
        }
        showNoFriendWarm();
    }

    /**
     * 如果没有好友则显示提示信息
     */
    private void showNoFriendWarm() {
        // The no-friend prompt belongs to the recommended feed only; a user feed (uid > 0) or any
        // friend count above 0 hides it.
        if (UserSession.getInstance().friendCount == 0 && uid == 0l) {
            TextView warmInfoTv = (TextView) findView(R.id.noFriendWarmInfo);
            Button warmCloseButton = (Button) findView(R.id.warmLayerCloseButton);
            contactLayer.setVisibility(View.VISIBLE);
            contactLayer.setAlpha(0.9f);
            warmInfoTv.setText("你还没有好友，邀请好友即可查看更多信息");
            warmCloseButton.setOnClickListener(new NoFriendCloseListener(this));
        } else {
            contactLayer.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新好友的动态列表
     */
    final void refreshNews() {
        // Both paths page from lastFeedId. Callers reset it to 0 for the first page, as
        // refreshFromTop does, and leave it as parseNewsList set it to get the next page.
        if (uid > 0l) {
            requestFriendNews();
        } else {
            loadRecommendNews(false);
        }
    }

    /**
     * 解析新闻列表,将Json转换成新闻bean供adapter使用
     * @param result  要解析的Json
     * @param cacheKey 缓存时使用的KEY
     * @param fromCache 数据是否来自缓存,如果是则不更新分页索引
     */
    final void parseNewsList(String result, String cacheKey, boolean fromCache) {
        // An empty result returns before the final handler message, so nothing is posted. Any
        // exception, such as a response without a "list" array, is printed and the message is
        // still sent. Items added before the failure stay, and when lastFeedId was 0 the old list
        // has already been replaced.
        try {
            if (StringUtils.isEmpty(result))
                return;
            JSONObject resultObj = new JSONObject(result);
            // A cursor of 0 marks a first page: a fresh list object replaces newsList instead of
            // clearing it, and the raw response is cached under cacheKey. Parsing cached data
            // therefore rewrites the same cache entry.
            if (lastFeedId == 0) {
                adapter.setLoading(true);
                newsList = new ArrayList<NewsInfoBean>();
                UserSession.cacheJson(result, cacheKey);
            }
            JSONArray newsArray = resultObj.optJSONArray("list");
            if (newsArray.length() > 0) {
                int lastReadFeedId = 0;
                for (int i = 0; i < newsArray.length(); i++) {
                    JSONObject newsObj = newsArray.optJSONObject(i);
                    NewsInfoBean bean = new NewsInfoBean();
                    // lastReadFeedId ends as the feedid of the last item read, including items skipped
                    // further down, so server order sets the paging cursor; ids 90, 85, 80 leave
                    // lastFeedId at 80.
                    lastReadFeedId = bean.feedId = newsObj.optInt("feedid");
                    bean.uid = newsObj.optLong("uid");
                    bean.nick = newsObj.optString("nick");
                    bean.date = newsObj.optString("time");
                    bean.sex = newsObj.optInt("sex");
                    bean.marriage = newsObj.optInt("marriage");
                    JSONObject avatarsObj = newsObj.optJSONObject("avatars");
                    if (avatarsObj != null)
                        bean.avatar = avatarsObj.optString("200");
                    bean.type = newsObj.optInt("type");
                    bean.friendDimen = newsObj.optInt("friend");
                    bean.praiseCount = newsObj.optInt("praise_num");
                    bean.rebroadcastCount = newsObj.optInt("rebroadcast_num");
                    bean.commentCount = newsObj.optInt("comment_num");
                    bean.is_comment = newsObj.optInt("is_comment");
                    bean.is_praise = newsObj.optInt("is_praise");
                    bean.is_rebroadcast = newsObj.optInt("is_rebroadcast");
                    bean.status = newsObj.optInt("status");
                    // Items with status -1 are dropped. On the recommended feed, stranger items
                    // (friend 2) are also dropped while the session's showStrangerNews is 0.
                    // Dropped items still move the cursor.
                    if (bean.status == -1) {
                        continue;
                    }
                    if (bean.friendDimen == 2 && UserSession.getInstance().showStrangerNews == 0 && uid == 0l)
                        continue;
                    // praise_list, rebroadcast_list and comment_list must be present; a missing
                    // one throws, which ends the whole parse in the catch below.
                    JSONArray peopleArray = newsObj.optJSONArray("praise_list");
                    for (int j = 0; j < peopleArray.length(); j++) {
                        LikeUserBean peopleBean = new LikeUserBean();
                        peopleBean.uid = peopleArray.optJSONObject(j).optLong("uid");
                        peopleBean.nick = peopleArray.optJSONObject(j).optString("nick");
                        bean.praisePeople.add(peopleBean);
                    }
                    JSONArray rebroadcastArray = newsObj.optJSONArray("rebroadcast_list");
                    for (int j = 0; j < rebroadcastArray.length(); j++) {
                        LikeUserBean peopleBean = new LikeUserBean();
                        peopleBean.uid = rebroadcastArray.optJSONObject(j).optLong("uid");
                        peopleBean.nick = rebroadcastArray.optJSONObject(j).optString("nick");
                        bean.rebroadcastPeople.add(peopleBean);
                    }
                    JSONArray subCommentArray = newsObj.optJSONArray("comment_list");
                    //解析评论数据
                    for (int j = 0; j < subCommentArray.length(); j++) {
                        JSONObject myCommentObj = subCommentArray.optJSONObject(j);
                        CommentInfoBean commentBean = new CommentInfoBean();
                        // A comment carries reply fields only when its "reply" value is non-empty;
                        // the replying user's avatar comes from the "200" entry when present.
                        if (!StringUtils.isEmpty(myCommentObj.optString("reply"))) {
                            JSONObject replyCommentObj = myCommentObj.optJSONObject("reply");
                            commentBean.replyId = replyCommentObj.optInt("id");
                            commentBean.replyNick = replyCommentObj.optString("nick");
                            commentBean.replySex = replyCommentObj.optInt("sex");
                            commentBean.replyUid = replyCommentObj.optLong("uid");
                            JSONObject replyAvatarObj = replyCommentObj.optJSONObject("avatar");
                            if (replyAvatarObj != null)
                                commentBean.replyAvatar = replyAvatarObj.optString("200");
                        }
                        commentBean.id = myCommentObj.optInt("id");
                        commentBean.uid = myCommentObj.optLong("uid");
                        commentBean.nick = myCommentObj.optString("nick");
                        commentBean.sex = myCommentObj.optInt("sex");
                        commentBean.content = myCommentObj.optString("content");
                        JSONObject commentAvatarObj = myCommentObj.optJSONObject("avatar");
                        if (commentAvatarObj != null)
                            commentBean.avatar = commentAvatarObj.optString("200");
                        commentBean.time = myCommentObj.optString("time");
                        bean.comment.add(commentBean);
                    }
                    //一项文字动态
                    if (bean.type == 100) {
                        // Types 100 and 101 keep their own text in data.content; types 500 and 501
                        // describe the relayed original, whose fields go to the relay members.
                        JSONObject dataObject = newsObj.optJSONObject("data");
                        bean.content = dataObject.optString("content");
                        bean.content = StringUtils.formatContent(bean.content);
                        // Text items whose formatted content is empty are dropped.
                        if (StringUtils.isEmpty(bean.content))
                            continue;
                    }
                    //一个图片动态
                    else if (bean.type == 101) {
                        JSONObject dataObject = newsObj.optJSONObject("data");
                        bean.content = dataObject.optString("content");
                        bean.content = StringUtils.formatContent(bean.content);
                        String photoData = dataObject.optString("pids");
                        // A photo item is dropped when its pids value reads "false", is empty or
                        // is "[]". Otherwise each non-empty pid key maps to sizes "300" and "600",
                        // stored as url_small and url. The photos are then sorted with
                        // PhotoPidComparator, because JSONObject key order is not guaranteed.
                        if (photoData.equals("false") || StringUtils.isEmpty(photoData) || photoData.equals("[]"))
                            continue;
                        JSONObject photoDataObject = dataObject.optJSONObject("pids");
                        if (photoDataObject != null && photoDataObject.length() > 0) {
                            Iterator<String> iteratorData = photoDataObject.keys();
                            while (iteratorData.hasNext()) {
                                String pidKey = iteratorData.next();
                                if (!StringUtils.isEmpty(pidKey)) {
                                    JSONObject detailPhoto = photoDataObject.optJSONObject(pidKey);
                                    PhotoInfoBean photoBean = new PhotoInfoBean();
                                    photoBean.pid = pidKey;
                                    photoBean.url_small = detailPhoto.optString("300");
                                    photoBean.url = detailPhoto.optString("600");
                                    photoBean.type = 1;
                                    photoBean.nick = bean.nick;
                                    photoBean.uid = bean.uid;
                                    bean.contentPhoto.add(photoBean);
                                }
                            }
                            Collections.sort(bean.contentPhoto, new PhotoPidComparator());
                        }
                    }
                    //转发一个文字动态
                    else if (bean.type == 500) {
                        JSONObject dataObject = newsObj.optJSONObject("data");
                        bean.relayContent = dataObject.optString("content");
                        bean.relayContent = StringUtils.formatContent(bean.relayContent);
                        bean.relayUid = dataObject.optLong("uid");
                        bean.relayNick = dataObject.optString("nick");
                        bean.relayType = dataObject.optInt("type");
                        bean.relaySex = dataObject.optInt("sex");
                        if (dataObject.has("marriage"))
                            bean.relayMarriage = dataObject.optInt("marriage");
                        String avatarStr = dataObject.optString("avatar");
                        // The original poster's avatar is read only when the value is not "false",
                        // "{}" or empty; otherwise relayAvatar stays unset.
                        if (!avatarStr.equals("false") && !avatarStr.equals("{}") && !StringUtils.isEmpty(avatarStr)) {
                            bean.relayAvatar = dataObject.optJSONObject("avatar").optString("200");
                        }
                        bean.relayFeedId = dataObject.optInt("feedid");
                        bean.relayDate = dataObject.optString("time");
                        bean.relayStatus = dataObject.optInt("status");
                        if (StringUtils.isEmpty(bean.relayContent)) {
                            continue;
                        }
                    }
                    //转发了一个图片动态
                    else if (bean.type == 501) {
                        JSONObject dataObject = newsObj.optJSONObject("data");
                        bean.relayContent = dataObject.optString("content");
                        bean.relayContent = StringUtils.formatContent(bean.relayContent);
                        bean.relayUid = dataObject.optLong("uid");
                        bean.relayNick = dataObject.optString("nick");
                        bean.relayType = dataObject.optInt("type");
                        bean.relaySex = dataObject.optInt("sex");
                        if (dataObject.has("marriage"))
                            bean.relayMarriage = dataObject.optInt("marriage");
                        String avatarStr = dataObject.optString("avatar");
                        if (!avatarStr.equals("false") && !avatarStr.equals("{}") && !StringUtils.isEmpty(avatarStr)) {
                            bean.relayAvatar = dataObject.optJSONObject("avatar").optString("200");
                        }
                        bean.relayFeedId = dataObject.optInt("feedid");
                        bean.relayDate = dataObject.optString("time");
                        bean.relayStatus = dataObject.optInt("status");
                        String relavPhotoData = dataObject.optString("pids");
                        // Uses the same empty-photo rule and pid sorting as type 101, but relayed
                        // photos carry the original poster's nick and uid.
                        if (relavPhotoData.equals("false") || StringUtils.isEmpty(relavPhotoData) || relavPhotoData.equals("[]"))
                            continue;
                        JSONObject relayPhotoDataObject = dataObject.optJSONObject("pids");
                        Iterator<String> relayIteratorData = relayPhotoDataObject.keys();
                        while (relayIteratorData.hasNext()) {
                            String pidKey = relayIteratorData.next();
                            if (!StringUtils.isEmpty(pidKey)) {
                                JSONObject detailPhoto = relayPhotoDataObject.optJSONObject(pidKey);
                                PhotoInfoBean photoBean = new PhotoInfoBean();
                                photoBean.pid = pidKey;
                                photoBean.url_small = detailPhoto.optString("300");
                                photoBean.url = detailPhoto.optString("600");
                                photoBean.type = 1;
                                photoBean.nick = bean.relayNick;
                                photoBean.uid = bean.relayUid;
                                bean.relayContentPhoto.add(photoBean);
                            }
                        }
                        Collections.sort(bean.relayContentPhoto, new PhotoPidComparator());
                    }
                    //其他类型的动态不显示
                    else {
                        continue;
                    }
                    // An item whose feedId is already listed is not added again, so a page that
                    // repeats a shown feed adds no duplicate row.
                    if (!containsFeed(bean)) {
                        newsList.add(bean);
                    }
                }
                // Cached data never moves the cursor. After loadRecommendNews(true) parses the
                // cache with lastFeedId 0, the network response that follows still counts as a
                // first page and replaces the cached items.
                if (!fromCache) {
                    if (lastReadFeedId > 0)
                        lastFeedId = lastReadFeedId;
                }
                // Any non-empty "list" keeps paging open with state 1, even when every item in it
                // was dropped; an empty one sets state 0 and shows the no-more text.
                showFooterState(1);
            } else {
                 //如果此次请求没有数据
                showFooterState(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.sendEmptyMessage(65536);
    }

    /**
     * 请求好友的动态列表
     */
    private void requestFriendNews() {
        // Sends the profile uid, the lastFeedId cursor and pageSize (10); FriendNewsCallback
        // receives the reply.
        new GetDynamicCommentsRequest(new FriendNewsCallback(this)).withUidDyIdNum(uid, lastFeedId, pageSize);
    }

    /**
     * 加载推荐动态,cache为true时先显示缓存的数据,没有缓存则显示加载框
     */
    void loadRecommendNews(boolean cache) {
        // With cache true, stored "recommend" data is parsed first unless it is empty or "[]";
        // otherwise a loading dialog is shown. The network request for the current cursor, page
        // size and selectedTab is sent either way.
        if (cache) {
            String cachedData = UserSession.getCachedJson("recommend");
            if (!StringUtils.isEmpty(cachedData) && !cachedData.equals("[]")) {
                parseNewsList(cachedData, "recommend", true);
            } else {
                DialogUtils.showProgress(context, "加载中...");
            }
        }
        new GetDynamicLikesRequest(new RecommendNewsCallback(this)).withDyIdNumSingle(lastFeedId, pageSize, selectedTab);
    }

    /**
     * 判断该动态是否已经在列表中
     * @param bean 动态的Bean对象
     */
    private boolean containsFeed(NewsInfoBean bean) {
        // Scans the whole list without stopping at a match, so each parsed item costs a pass over
        // the current list.
        boolean found = false;
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).feedId == bean.feedId) {
                found = true;
            }
        }
        return found;
    }

    /**
     * 显示标签列表
     * @param view 要依附显示的View
     */
    public void showMenu(View view) {
        MenuPopDialog menuDialog = new MenuPopDialog(context);
        // The menu opens with the current tab preselected; MenuSelectCallback receives the choice.
        menuDialog.setDefault(selectedTab).setCallBack(new MenuSelectCallback(NewsMainFragment.this)).showAsDropDown(view);
    }

    /**
     * 打开发表 一个新动态的页面
     */
    public void openAddNews() {
        startActivity(new Intent(context, AddNewNewsActivity.class));
    }

    /**
     * 显示列表加载时的提示文字
     * @param stateCode 当前要显示提示文字的状态
     */
    final void showLoading(int stateCode) {
        // Callers pass 0, which stops LastItemVisibleListener and ScrollLoadListener from paging
        // until showFooterState stores 1 again.
        loadState = stateCode;
        footerText.setText("加载中...");
        footerText.setVisibility(View.VISIBLE);
    }

    /**
     * 根据不同的状态码显示不同的提示文字
     * @param stateCode 要显示提示文字的状态码
     */
    final void showFooterState(int stateCode) {
        // Only state 1 hides the footer and reopens paging. State 2 shows the limit on stranger
        // items, and any other value shows the no-more text; both stop paging.
        loadState = stateCode;
        if (stateCode == 1) {
            footerText.setVisibility(View.GONE);
        } else {
            footerText.setVisibility(View.VISIBLE);
            if(stateCode == 2){
                footerText.setText("——非好友最多显示五条动态——");
            }else{
                footerText.setText("没有更多了");
            }
        }
    }

    /**
     * 显示上传通讯录提示窗口
     * @param prompt 回调结果为"2"时是否发起请求
     */
    public void showUploadContacts(final boolean prompt) {
        // prompt is handed to ContactsUploadCallback, which uses it only when the dialog reports
        // flag "2".
        UploadContactsDialog dialog = new UploadContactsDialog(context, R.style.dialog);
        dialog.setCallBack(new ContactsUploadCallback(this, prompt)).show();
    }

    /**
     * 删除某条动态以后更新列表
     * @param data 带有feedId的Intent
     */
    public void onNewsDeleted(Intent data) {
        // A missing extra reads as 0. Only the first item with a matching feedId is removed, and
        // the handler message is sent even when nothing matched.
        int feedId = data.getIntExtra("feedId", 0);
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).feedId == feedId) {
                newsList.remove(i);
                break;
            }
        }
        handler.sendEmptyMessage(65536);
    }

}
