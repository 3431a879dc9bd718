/*
 * Binds news beans to feed rows whose layout depends on mode. Mode 0 shows the manage box with
 * contact, edit and delete actions; any other mode shows the content and sender boxes, and modes
 * 1, 2 and 3 add a cancel button with its own label. Row taps go to small listener classes that
 * keep this adapter and read its context, mode, newsList and handler. Delete and cancel
 * confirmations and praise results are posted as messages to the handler given by setHandler, so
 * it must be set before any such action completes; the handler's owner acts on them.
 */
package com.alnolor.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.DrawableCenterButton;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

/**
 * 爆料列表数据适配器
 */
public class BrokeNewsAdapter2 extends BaseAdapter {
  /**
   * Replaced by setNewsList without a refresh. PraiseClickListener2 edits its beans in place and
   * then calls notifyDataSetChanged.
   */
  ArrayList<BrokeNewsBean> newsList = new ArrayList<BrokeNewsBean>();
  /**
   * Read by getView and by the cancel listeners on each use, so the rows of one adapter all take
   * the same branch.
   */
  int mode = -1;
  Context context;
  /**
   * Receives codes 4096, 4098, 4099 and 4100 and the praise request codes. It is dereferenced
   * without a null check.
   */
  Handler handler;

  public BrokeNewsAdapter2(Context cxt, int mode) {
    this.context = cxt;
    this.mode = mode;
  }

  public void setHandler(Handler handler) {
    this.handler = handler;
  }

  public void setNewsList(ArrayList<BrokeNewsBean> newsList) {
    this.newsList = newsList;
  }

  @Override
  public int getCount() {
    return newsList.size();
  }

  @Override
  public Object getItem(int position) {
    return newsList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Binds the row at position. A recycled view keeps its holder in its tag, so the findViewById
   * lookups run only when a row is inflated.
   */
  @Override
  public View getView(final int position, View conterView, ViewGroup viewGroup) {
    BrokeNewsViewHolder holder = new BrokeNewsViewHolder();
    if (conterView == null) {
      conterView = LayoutInflater.from(J_Application.appContext).inflate(R.layout.item_disclose_main_layout, null);
      holder.image = (ImageView) conterView.findViewById(R.id.item_disclose_main_img);
      holder.praiseButton = (DrawableCenterButton) conterView.findViewById(R.id.item_disclose_main_praisecount);
      holder.commentButton = (DrawableCenterButton) conterView.findViewById(R.id.item_disclose_main_commentcount);
      holder.info = (TextView) conterView.findViewById(R.id.item_disclose_main_info);
      holder.brokerBox = (LinearLayout) conterView.findViewById(R.id.item_disclose_brokerbox);
      holder.manageBox = (LinearLayout) conterView.findViewById(R.id.item_disclose_managebox);
      holder.contentBox = (LinearLayout) conterView.findViewById(R.id.item_disclose_contentbox);
      holder.contactView = (TextView) conterView.findViewById(R.id.item_disclose_manage_contact);
      holder.editView = (TextView) conterView.findViewById(R.id.item_disclose_manage_edit);
      holder.deleteView = (TextView) conterView.findViewById(R.id.item_disclose_manage_del);
      holder.userBox = (RelativeLayout) conterView.findViewById(R.id.item_disclose_get_userbox);
      holder.userName = (TextView) conterView.findViewById(R.id.item_disclose_get_username);
      holder.age = (TextView) conterView.findViewById(R.id.item_disclose_get_age);
      holder.brokerUser = (TextView) conterView.findViewById(R.id.item_disclose_brokeruser);
      holder.brokerTime = (TextView) conterView.findViewById(R.id.item_disclose_brokertime);
      holder.cancelLikeButton = (TextView) conterView.findViewById(R.id.item_disclose_cancel_like_btn);
      holder.likeAnimIcon = (ImageView) conterView.findViewById(R.id.like_anim_icon);
      conterView.setTag(holder);
    } else {
      holder = (BrokeNewsViewHolder) conterView.getTag();
    }
    BrokeNewsBean newsBean = newsList.get(position);
    // Every branch sets the visibility of all three boxes, so a recycled row never keeps another
    // layout.
    if (mode == 0) {
      holder.manageBox.setVisibility(View.VISIBLE);
      holder.contentBox.setVisibility(View.GONE);
      holder.brokerBox.setVisibility(View.GONE);
    } else {
      holder.manageBox.setVisibility(View.GONE);
      holder.contentBox.setVisibility(View.VISIBLE);
      holder.brokerBox.setVisibility(View.VISIBLE);
      // The nick is wrapped in a font tag and parsed by Html.fromHtml to color it.
      String brokerUser = "<font color=\"#2695FF\">" + newsBean.getSend_info().getNick() + "</font>";
      holder.brokerUser.setText(Html.fromHtml(brokerUser));
      holder.brokerTime.setText(newsBean.getSend_info().getRtime());
      // This is the only place the sender listener is bound, so the sender box opens a profile
      // only in non-zero modes.
      holder.brokerBox.setOnClickListener(new SenderProfileClickListener(this, newsBean));
      // Modes other than 1, 2 and 3 leave the cancel button's visibility as the layout set it.
      if (mode == 2) {
        holder.cancelLikeButton.setText("取消喜欢");
        holder.cancelLikeButton.setVisibility(View.VISIBLE);
      } else if (mode == 3) {
        holder.cancelLikeButton.setText("取消联系");
        holder.cancelLikeButton.setVisibility(View.VISIBLE);
      } else if (mode == 1) {
        holder.cancelLikeButton.setText("取消认领");
        holder.cancelLikeButton.setVisibility(View.VISIBLE);
      }
    }

    // The user box needs both a nick and a cuid; if either is empty the box is hidden.
    if (!StringUtils.isEmpty(newsBean.getCuid_info().getNick()) && !StringUtils.isEmpty(newsBean.getCuid_info().getCuid())) {
      holder.userBox.setVisibility(View.VISIBLE);
      holder.userName.setText(newsBean.getCuid_info().getNick());
      StringBuilder builder = new StringBuilder();

      // A birthday of "0" counts as absent here. Birthday "1988" with an empty star gives "1988年
      // ". If both are absent the result is an empty string, which still clears a recycled row's
      // text.
      if (!StringUtils.isEmpty(newsBean.getCuid_info().getBirthday()) && !newsBean.getCuid_info().getBirthday().equals("0")) {
        builder.append(newsBean.getCuid_info().getBirthday() + "年 ");
      }
      if (!StringUtils.isEmpty(newsBean.getCuid_info().getStar())) {
        builder.append(AvatarUtils.getStarName(StringUtils.toInt(newsBean.getCuid_info().getStar())));
      }
      holder.age.setText(builder.toString());

      // Sex 1 gives blue text and the male icon; any other value gives red text and the female
      // icon.
      if (newsBean.getCuid_info().getSex() == 1) {
        holder.userName.setTextColor(J_Application.appContext.getResources().getColor(R.color.text_normal_blue));
        holder.userName.setCompoundDrawablesWithIntrinsicBounds(J_Application.appContext.getResources().getDrawable(R.drawable.icon_male_s), null, null, null);
      } else {
        holder.userName.setTextColor(J_Application.appContext.getResources().getColor(R.color.text_normal_red));
        holder.userName.setCompoundDrawablesWithIntrinsicBounds(J_Application.appContext.getResources().getDrawable(R.drawable.icon_famale_s), null, null, null);
      }
    } else {
      holder.userBox.setVisibility(View.GONE);
    }
    ImageLoaderManager.getInstance().displayImage(context, newsBean.getPhotos().getPic600(), holder.image, R.drawable.pic_default_square, R.drawable.pic_default_square);

    // Counts above 99 are capped: fans "150" shows "99+", while "42" is shown as is.
    if (StringUtils.toInt(newsBean.getFans()) > 99) {
      holder.praiseButton.setText("99+");
    } else {
      holder.praiseButton.setText(newsBean.getFans());
    }
    if (StringUtils.toInt(newsBean.getComments()) > 99) {
      holder.commentButton.setText("99+");
    } else {
      holder.commentButton.setText(newsBean.getComments());
    }
    // Status 0 draws the normal praise icon and any other status the pressed one;
    // PraiseClickListener2 flips status between 0 and 1.
    if (newsBean.getStatus() == 0) {
      holder.praiseButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_normal), null, null, null);
    } else {
      holder.praiseButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_pressed), null, null, null);
    }

    // Rows in mode 2 never get a praise listener.
    if (mode != 2) {
      holder.praiseButton.setOnClickListener(new PraiseClickListener2(this, position, holder));
    }

    if (!StringUtils.isEmpty(newsBean.getContent())) {
      holder.info.setText(newsBean.getContent());
    } else {
      holder.info.setText("暂无介绍...");
    }

    // These four listeners are rebound on every call, even when their views are hidden, so a
    // recycled row acts on its current bean and position.
    holder.contactView.setOnClickListener(new ContactListClickListener(this, newsBean));
    holder.editView.setOnClickListener(new EditBrokeNewsClickListener(this, newsBean));
    holder.deleteView.setOnClickListener(new DeleteBrokeNewsClickListener(this, position));
    holder.cancelLikeButton.setOnClickListener(new CancelActionClickListener(this, position));

    return conterView;
  }

  /**
   * Places the like icon over the praise button and floats it up while it fades. The horizontal
   * start centers the icon on the button: a button at window x 100 and width 200 with an icon 40
   * wide gives 100 + 80 = 180. The top comes from the y650 dimension, not from the button's own y.
   * The icon rises 200 px and fades from 1 to 0 over 700 ms, then HideAnimationListener hides it.
   * Each run starts both properties again from 0 and 1.
   */
  final void playLikeAnimation(View button, View icon) {
    int[] location = new int[2];
    button.getLocationInWindow(location);
    int startLeft = location[0] + (button.getWidth() - icon.getWidth()) / 2;
    int startTop = context.getResources().getDimensionPixelSize(R.dimen.y650);
    // These margins take effect only if the icon's parent lays out FrameLayout params.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.leftMargin = startLeft;
    params.topMargin = startTop;
    icon.setLayoutParams(params);
    icon.setVisibility(View.VISIBLE);

    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator translateY = ObjectAnimator.ofFloat(icon, "translationY", 0, -200);
    ObjectAnimator alpha = ObjectAnimator.ofFloat(icon, "alpha", 1, 0);
    animatorSet.playTogether(translateY, alpha);
    animatorSet.setDuration(700);
    animatorSet.addListener(new HideAnimationListener(this, icon));
    animatorSet.start();
  }

  class BrokeNewsViewHolder {
    public ImageView image;
    public DrawableCenterButton praiseButton;
    public DrawableCenterButton commentButton;
    public TextView info;
    public LinearLayout brokerBox;
    public LinearLayout manageBox;
    public LinearLayout contentBox;
    public TextView contactView;
    public TextView editView;
    public TextView deleteView;
    public RelativeLayout userBox;
    public TextView userName;
    public TextView age;
    public TextView brokerUser;
    public TextView brokerTime;
    public TextView cancelLikeButton;
    public ImageView likeAnimIcon;

    private BrokeNewsViewHolder() {
    }
  }
}
