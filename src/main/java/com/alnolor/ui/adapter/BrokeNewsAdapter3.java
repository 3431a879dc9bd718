/*
 * Shows a feed of posts, each with a photo, a publisher line, an optional receiver block, praise
 * and comment counts and a text. getView fills a holder kept on each row's tag. The praise button
 * gets a PraiseClickListener4 that flips the item's praise state inside items, calls
 * notifyDataSetChanged and, when praising, runs floatAndFade on that row's like icon. Replies to
 * those praise requests are posted through the Handler from setHandler, so it must be set before
 * any reply arrives.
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
import com.alnolor.utils.StringWidthUtils;

import java.util.ArrayList;

public class BrokeNewsAdapter3 extends BaseAdapter {

    /**
     * Target for messages from PraiseErrorCallback and PraiseSuccessCallback, which use it without
     * a null check.
     */
    Handler handler;
    /**
     * Used to load images, read drawables and start profile screens from the click listeners.
     */
    Context context;

    private int mode = -1;
    /**
     * Read and changed by PraiseClickListener4 by position; replaced as a whole by setItems.
     */
    ArrayList<BrokeNewsBean> items = new ArrayList<BrokeNewsBean>();

    public BrokeNewsAdapter3(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * The list is kept by reference; call notifyDataSetChanged after replacing it so the view
     * reads the new getCount.
     */
    public void setItems(ArrayList<BrokeNewsBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        BrokeNewsViewHolder holder = new BrokeNewsViewHolder();

        if (convertView == null) {
            // Inflated with the application context and no parent; only this branch fills the
            // holder and stores it as the tag.
            convertView = LayoutInflater.from(J_Application.instance).inflate(R.layout.item_user_disclose_main_layout, null);
            holder.photo = (ImageView) convertView.findViewById(R.id.item_disclose_main_img);
            holder.praiseButton = (DrawableCenterButton) convertView.findViewById(R.id.item_disclose_main_praisecount);
            holder.commentButton = (DrawableCenterButton) convertView.findViewById(R.id.item_disclose_main_commentcount);
            holder.info = (TextView) convertView.findViewById(R.id.item_disclose_main_info);
            holder.brokerBox = (LinearLayout) convertView.findViewById(R.id.item_disclose_brokerbox);
            holder.contentBox = (LinearLayout) convertView.findViewById(R.id.item_disclose_contentbox);
            //for get user
            holder.getUserBox = (RelativeLayout) convertView.findViewById(R.id.item_disclose_get_userbox);
            holder.getUserName = (TextView) convertView.findViewById(R.id.item_disclose_get_username);
            holder.getAge = (TextView) convertView.findViewById(R.id.item_disclose_get_age);
            //for broker user
            holder.brokerUser = (TextView) convertView.findViewById(R.id.item_disclose_brokeruser);
            holder.brokerTime = (TextView) convertView.findViewById(R.id.item_disclose_brokertime);

            holder.likeAnimIcon = (ImageView) convertView.findViewById(R.id.like_anim_icon);

            convertView.setTag(holder);
        } else {
            holder = (BrokeNewsViewHolder) convertView.getTag();
        }

        final BrokeNewsBean item = items.get(position);

        // Both boxes are set visible on every bind, so a reused row never keeps an earlier hidden
        // state.
        holder.contentBox.setVisibility(View.VISIBLE);
        holder.brokerBox.setVisibility(View.VISIBLE);

        //set broker user order
        String broker = "本条由 " + "<font color=\"#2695FF\">" + StringWidthUtils.ellipsize(item.getSend_info().getNick(), 3) + "</font> 发布";
        holder.brokerUser.setText(Html.fromHtml(broker));
        holder.brokerTime.setText(item.getSend_info().getRtime());

        holder.brokerBox.setOnClickListener(new BrokeUserClickListener(this, item));

        // The receiver block shows only when both the nickname and the id are non-empty; otherwise
        // it is set GONE, which also hides it on rows reused from an item that had one.
        if (!StringUtils.isEmpty(item.getCuid_info().getNick()) && !StringUtils.isEmpty(item.getCuid_info().getCuid())) {
            holder.getUserBox.setVisibility(View.VISIBLE);
            //set get user order
            holder.getUserName.setText(item.getCuid_info().getNick());

            // Example: birthday "1990" and star "5" give "1990年 " followed by
            // AvatarUtils.getStarName(5); each part is skipped when empty, leaving an empty text
            // when both are.
            StringBuilder sb = new StringBuilder();
            if (!StringUtils.isEmpty(item.getCuid_info().getBirthday())) {
                sb.append(item.getCuid_info().getBirthday() + "年 ");
            }
            if (!StringUtils.isEmpty(item.getCuid_info().getStar())) {
                sb.append(AvatarUtils.getStarName(StringUtils.toInt(item.getCuid_info().getStar())));
            }
            holder.getAge.setText(sb.toString());

            // Sex 1 gets blue text with the male icon; any other value, 0 included, gets red text
            // with the female icon.
            if (item.getCuid_info().getSex() == 1) {//1男
                holder.getUserName.setTextColor(J_Application.instance.getResources().getColor(R.color.text_normal_blue));
                holder.getUserName.setCompoundDrawablesWithIntrinsicBounds(J_Application.instance.getResources().getDrawable(R.drawable.icon_male_s), null, null, null);
            } else {
                holder.getUserName.setTextColor(J_Application.instance.getResources().getColor(R.color.text_normal_red));
                holder.getUserName.setCompoundDrawablesWithIntrinsicBounds(J_Application.instance.getResources().getDrawable(R.drawable.icon_famale_s), null, null, null);
            }
        } else {
            holder.getUserBox.setVisibility(View.GONE);
        }


        //show image
        ImageLoaderManager.getInstance().loadImage(context, item.getPhotos().getPic600(), holder.photo, R.drawable.pic_default_square, R.drawable.pic_default_square);

        //set praise
        if (StringUtils.toInt(item.getFans()) > 99) {
            holder.praiseButton.setText("99+");
        } else {
            holder.praiseButton.setText(item.getFans());
        }
        //set comment
        if (StringUtils.toInt(item.getComments()) > 99) {
            holder.commentButton.setText("99+");
        } else {
            holder.commentButton.setText(item.getComments());
        }
        //set praise status
        if (item.getStatus() == 0) {
            holder.praiseButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_normal), null, null, null);
        } else {
            holder.praiseButton.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_praise_pressed), null, null, null);
        }

        //set praise click listener
        holder.praiseButton.setOnClickListener(new PraiseClickListener4(this, position, holder));

        //set info
        if (!StringUtils.isEmpty(item.getContent())) {
            // Empty content falls back to a fixed placeholder text.
            holder.info.setText(item.getContent());
        } else {
            holder.info.setText("暂无介绍...");
        }

        return convertView;
    }

    /**
     * Filled by hand in getView; its fields are public so PraiseClickListener4 can reach
     * likeAnimIcon.
     */
    class BrokeNewsViewHolder {

        public ImageView photo;
        public DrawableCenterButton praiseButton;
        public DrawableCenterButton commentButton;
        public TextView info;
        public LinearLayout brokerBox;
        public LinearLayout contentBox;
        public RelativeLayout getUserBox;

        public TextView getUserName;
        public TextView getAge;

        //for broker user
        public TextView brokerUser;
        public TextView brokerTime;

        public ImageView likeAnimIcon;
    }


    /**
     * Moves the view 200 pixels up while fading it from opaque to transparent over 700 ms;
     * FadeOutAnimationListener then hides it and puts it back at the Y read here before the move.
     */
    void floatAndFade(View target) {

        final float originalY = target.getY();
        target.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, "translationY", new float[]{0, -200}),
                ObjectAnimator.ofFloat(target, "alpha", new float[]{1, 0}));
        set.setDuration(700);
        set.addListener(new FadeOutAnimationListener(this, target, originalY));
        set.start();
    }
}
