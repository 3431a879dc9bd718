package com.alnolor.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.AdInfoBean;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.data.beans.news.LikeUserBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 动态列表适配器：动态行和按位置插入的广告行
 */
public class NewsAdapter extends BaseAdapter {

    /**
     * 赞和转播的人默认最多显示的数量
     */
    private static final int MAX_NAMES = 10;

    final Context context;
    Handler handler;
    /**
     * 只看某个用户的动态时为该用户的uid，首页为0
     */
    final long filterUid;
    /**
     * 动态列表
     */
    List<NewsInfoBean> news = new ArrayList<NewsInfoBean>();
    /**
     * 广告，key为插入在第几条动态之前
     */
    private HashMap<String, AdInfoBean> ads = new HashMap<String, AdInfoBean>();
    /**
     * 列表顶部的推送框是否显示
     */
    boolean showPanel, showSecondPanel, showThirdPanel;
    /**
     * 第一页数据正在替换旧数据
     */
    private boolean loading;

    public NewsAdapter(Context context, long uid) {
        this.context = context;
        this.filterUid = uid;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setNewsList(List<NewsInfoBean> news) {
        this.news = news;
        loading = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setAds(HashMap<String, AdInfoBean> ads) {
        this.ads = ads;
    }

    @Override
    public int getCount() {
        if (loading) {
            return 0;
        }
        int count = news.size();
        for (int i = 0; i < news.size(); i++) {
            if (ads.containsKey(String.valueOf(i))) {
                count++;
            }
        }
        return count;
    }

    /**
     * 该行对应的动态位置；广告行返回 -1 - 其后动态的位置
     */
    private int indexOf(int position) {
        int row = 0;
        for (int i = 0; i < news.size(); i++) {
            if (ads.containsKey(String.valueOf(i)) && row++ == position) {
                return -1 - i;
            }
            if (row++ == position) {
                return i;
            }
        }
        return news.size();
    }

    @Override
    public Object getItem(int position) {
        int index = indexOf(position);
        return index < 0 ? ads.get(String.valueOf(-1 - index)) : news.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return indexOf(position) < 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int index = indexOf(position);
        if (index < 0) {
            return getAdView((AdInfoBean) getItem(position), convertView, parent);
        }
        NewsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_main_layout, parent, false);
            holder = new NewsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        NewsInfoBean bean = news.get(index);
        boolean relay = bean.type == 500 || bean.type == 501;

        ImageLoaderManager.getInstance().displayImage(context, bean.avatar, holder.avatarImage,
                AvatarUtils.getDefaultAvatar(bean.sex), AvatarUtils.getDefaultAvatar(bean.sex));
        holder.avatarImage.setOnClickListener(new AvatarClickListener(this, bean));
        holder.nickText.setText(bean.nick);
        holder.nickText.setOnClickListener(new AuthorClickListener(this, bean));
        holder.timeText.setText(StringUtils.formatTime(bean.date));

        // 转发的动态显示原动态的作者、内容和图片
        if (relay) {
            holder.relayNickText.setVisibility(View.VISIBLE);
            holder.relayNickText.setText("转发 @" + bean.relayNick + "：");
            holder.contentText.setText(bean.relayContent);
            if (!bean.relayContentIsGetLineCount) {
                holder.contentText.setMaxLines(Integer.MAX_VALUE);
                holder.expandButton.setVisibility(View.GONE);
                holder.contentText.post(new RelayLineCountRunnable(this, holder, bean, index));
            } else {
                showLines(holder, bean.relayContentLineCount, bean.relayContentIsOpenStatus);
            }
            holder.expandButton.setOnClickListener(new RelayContentExpandClickListener(this, holder, bean, index));
            showPhotos(holder, bean.relayContentPhoto, new RelayPhotoClickListener(this, bean),
                    new RelayPhotoItemClickListener(this, bean));
        } else {
            holder.relayNickText.setVisibility(View.GONE);
            holder.contentText.setText(bean.content);
            if (!bean.contentIsGetLineCount) {
                holder.contentText.setMaxLines(Integer.MAX_VALUE);
                holder.expandButton.setVisibility(View.GONE);
                holder.contentText.post(new ContentLineCountRunnable(this, holder, bean, index));
            } else {
                showLines(holder, bean.contentLineCount, bean.contentIsOpenStatus);
            }
            holder.expandButton.setOnClickListener(new ContentExpandClickListener(this, holder, bean, index));
            showPhotos(holder, bean.contentPhoto, new ContentPhotoClickListener(this, bean),
                    new ContentPhotoItemClickListener(this, bean));
        }

        // 赞、转播、评论
        holder.praiseIcon.setVisibility(View.GONE);
        holder.rebroadcastIcon.setVisibility(View.GONE);
        holder.praiseText.setText(bean.praiseCount > 0 ? "赞 " + bean.praiseCount : "赞");
        holder.praiseText.setSelected(bean.is_praise == 1);
        holder.praiseText.setOnClickListener(new PraiseClickListener3(this, bean, index, holder));
        holder.rebroadcastText.setText(bean.rebroadcastCount > 0 ? "转播 " + bean.rebroadcastCount : "转播");
        holder.rebroadcastText.setSelected(bean.is_rebroadcast == 1);
        holder.rebroadcastText.setOnClickListener(new RebroadcastClickListener(this, bean, index, holder));
        holder.commentText.setText(bean.commentCount > 0 ? "评论 " + bean.commentCount : "评论");
        holder.commentText.setOnClickListener(new NewsItemClickListener(this, bean, index));

        showNames(holder.praiseNamesText, bean.praisePeople, bean.isPraiseShowAll, true, bean, index);
        showNames(holder.rebroadcastNamesText, bean.rebroadcastPeople, bean.isRebroadcastShowAll, false, bean, index);
        showComments(holder, bean, index);
        return convertView;
    }

    /**
     * 超过3行时收起为3行并显示全文/收起按钮
     */
    private void showLines(NewsViewHolder holder, int lineCount, int openStatus) {
        if (lineCount > 3) {
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.expandButton.setText(openStatus == 1 ? "收起" : "全文");
            holder.contentText.setMaxLines(openStatus == 1 ? lineCount : 3);
        } else {
            holder.expandButton.setVisibility(View.GONE);
            holder.contentText.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * 一张图片单独显示，多张用九宫格显示
     */
    private void showPhotos(NewsViewHolder holder, ArrayList<PhotoInfoBean> photos, View.OnClickListener photoListener,
                            GridView.OnItemClickListener itemListener) {
        holder.singlePhoto.setVisibility(View.GONE);
        holder.photoGrid.setVisibility(View.GONE);
        if (photos.size() == 1) {
            holder.singlePhoto.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().display(context, photos.get(0).url_small, holder.singlePhoto,
                    R.drawable.pic_default_square, R.drawable.pic_default_square);
            holder.singlePhoto.setOnClickListener(photoListener);
        } else if (photos.size() > 1) {
            holder.photoGrid.setVisibility(View.VISIBLE);
            PhotoGridAdapter2 photoAdapter = new PhotoGridAdapter2(context, 3);
            photoAdapter.setPhotos(photos);
            holder.photoGrid.setAdapter(photoAdapter);
            holder.photoGrid.setOnItemClickListener(itemListener);
        }
    }

    /**
     * 赞或转播的人：超过MAX_NAMES个时只显示前面的，点"等N人"显示全部
     */
    private void showNames(TextView view, List<LikeUserBean> people, boolean showAll, boolean praise,
                           NewsInfoBean bean, int index) {
        if (people.size() == 0) {
            view.setVisibility(View.GONE);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(praise ? "赞：" : "转播：");
        int shown = showAll ? people.size() : Math.min(people.size(), MAX_NAMES);
        for (int i = 0; i < shown; i++) {
            if (i > 0) {
                builder.append("、");
            }
            LikeUserBean user = people.get(i);
            append(builder, user.nick, praise ? new PraiseUserSpan(this, user) : new RebroadcastUserSpan(this, user));
        }
        if (shown < people.size()) {
            append(builder, " 等" + people.size() + "人",
                    praise ? new PraiseShowAllSpan(this, bean, index) : new RebroadcastShowAllSpan(this, bean, index));
        }
        view.setText(builder);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 评论："昵称 回复 昵称：内容"，评论数多于显示的条数时显示"查看全部N条评论"
     */
    private void showComments(NewsViewHolder holder, NewsInfoBean bean, int index) {
        holder.commentBox.removeAllViews();
        for (CommentInfoBean comment : bean.comment) {
            TextView commentView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_comment_layout,
                    holder.commentBox, false);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            append(builder, comment.nick, new CommentAuthorSpan(this, comment));
            if (!StringUtils.isEmpty(comment.replyNick)) {
                builder.append(" 回复 ");
                append(builder, comment.replyNick, new ReplyUserSpan(this, comment));
            }
            append(builder, "：" + comment.content, new CommentContentSpan(this, bean, comment, index));
            commentView.setText(builder);
            commentView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.commentBox.addView(commentView);
        }
        holder.commentBox.setVisibility(bean.comment.size() > 0 ? View.VISIBLE : View.GONE);
        if (bean.commentCount > bean.comment.size()) {
            holder.commentMoreText.setVisibility(View.VISIBLE);
            holder.commentMoreText.setText("查看全部" + bean.commentCount + "条评论");
            holder.commentMoreText.setOnClickListener(new NewsDetailClickListener(this, bean));
        } else {
            holder.commentMoreText.setVisibility(View.GONE);
        }
    }

    private static void append(SpannableStringBuilder builder, String text, ClickableSpan span) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private View getAdView(AdInfoBean ad, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_ad_layout, parent, false);
        }
        ImageView adImage = (ImageView) convertView.findViewById(R.id.newsAdIv);
        ImageLoaderManager.getInstance().display(context, ad.adImgUrl, adImage, R.drawable.pic_default_square,
                R.drawable.pic_default_square);
        adImage.setOnClickListener(new AdClickListener(this, ad));
        return convertView;
    }

    /**
     * 赞、转播时"+1"从按钮上飘起并淡出
     */
    public void playAction(View icon, TextView text) {
        float originY = icon.getY();
        icon.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(icon, "translationY", 0, -100),
                ObjectAnimator.ofFloat(icon, "alpha", 1, 0));
        set.setDuration(700);
        set.addListener(new CollapseAnimationListener(this, icon, originY));
        set.start();
        text.setSelected(true);
    }

    public static class NewsViewHolder {
        ImageView avatarImage;
        TextView nickText;
        TextView timeText;
        TextView relayNickText;
        TextView contentText;
        TextView expandButton;
        ImageView singlePhoto;
        GridView photoGrid;
        TextView praiseText;
        View praiseIcon;
        TextView rebroadcastText;
        View rebroadcastIcon;
        TextView commentText;
        TextView praiseNamesText;
        TextView rebroadcastNamesText;
        LinearLayout commentBox;
        TextView commentMoreText;

        NewsViewHolder(View view) {
            avatarImage = (ImageView) view.findViewById(R.id.newsItemAvatar);
            nickText = (TextView) view.findViewById(R.id.newsItemNick);
            timeText = (TextView) view.findViewById(R.id.newsItemTime);
            relayNickText = (TextView) view.findViewById(R.id.newsRelayNick);
            contentText = (TextView) view.findViewById(R.id.newsItemContent);
            expandButton = (TextView) view.findViewById(R.id.newsItemExpand);
            singlePhoto = (ImageView) view.findViewById(R.id.newsItemSinglePhoto);
            photoGrid = (GridView) view.findViewById(R.id.newsItemPhotoGrid);
            praiseText = (TextView) view.findViewById(R.id.newsItemPraise);
            praiseIcon = view.findViewById(R.id.newsItemPraiseIcon);
            rebroadcastText = (TextView) view.findViewById(R.id.newsItemRebroadcast);
            rebroadcastIcon = view.findViewById(R.id.newsItemRebroadcastIcon);
            commentText = (TextView) view.findViewById(R.id.newsItemComment);
            praiseNamesText = (TextView) view.findViewById(R.id.newsItemPraiseNames);
            rebroadcastNamesText = (TextView) view.findViewById(R.id.newsItemRebroadcastNames);
            commentBox = (LinearLayout) view.findViewById(R.id.newsItemCommentBox);
            commentMoreText = (TextView) view.findViewById(R.id.newsItemCommentMore);
        }
    }
}
