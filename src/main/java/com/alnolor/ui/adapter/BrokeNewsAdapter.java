/*
 * Feeds a ListView with BrokeNewsBean items, binding each row's photo, poster info, sender link,
 * praise and comment counts and description into views cached in a BrokeNewsViewHolder. The owner
 * fills the list with setBeans and must call setHandler before any praise click.
 * PraiseClickListener toggles the bean's praise status and fan count in place and fires a request
 * whose relays post results to that handler, then calls notifyDataSetChanged so the row rebinds.
 * When praising, showPraiseAnimation floats the row's like icon upward while fading it, and
 * FlyAnimationEndListener hides it afterward. Tapping the sender name opens ProfileViewActivity
 * through ProfileClickListener.
 */
package com.alnolor.ui.adapter;

import android.animation.Animator;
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
 * 美照界面listview的adapter
 * 
 */
public class BrokeNewsAdapter extends BaseAdapter {

	/**
	 * Backing list, also read and written directly by PraiseClickListener; setBeans swaps the
	 * reference, so changes the caller makes to its list show here after notifyDataSetChanged.
	 */
	ArrayList<BrokeNewsBean>			beans	= new ArrayList<BrokeNewsBean>();
	Context								context;
	/**
	 * Target for messages from the praise request relays; it stays null until setHandler is
	 * called.
	 */
	Handler								handler;

	public BrokeNewsAdapter(Context context) {
		this.context = context;
	}

	public void setBeans(ArrayList<BrokeNewsBean> beans) {
		this.beans = beans;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position, not a bean id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// This holder is filled and tagged only when a new row is inflated; for a recycled row it
		// is replaced by the tagged one.
		BrokeNewsViewHolder holder = new BrokeNewsViewHolder();
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_disclose_main_layout_new, null);
			holder.mainImage = (ImageView) convertView.findViewById(R.id.item_disclose_main_img);
			holder.praiseButton = (DrawableCenterButton) convertView.findViewById(R.id.item_disclose_main_praisecount);
			holder.commentButton = (DrawableCenterButton) convertView.findViewById(R.id.item_disclose_main_commentcount);
			holder.infoText = (TextView) convertView.findViewById(R.id.item_disclose_main_info);

			holder.brokerBox = (LinearLayout) convertView.findViewById(R.id.item_disclose_brokerbox);
			holder.manageBox = (LinearLayout) convertView.findViewById(R.id.item_disclose_managebox);
			holder.contentBox = (LinearLayout) convertView.findViewById(R.id.item_disclose_contentbox);
			holder.contactText = (TextView) convertView.findViewById(R.id.item_disclose_manage_contact);
			holder.editText = (TextView) convertView.findViewById(R.id.item_disclose_manage_edit);
			holder.deleteText = (TextView) convertView.findViewById(R.id.item_disclose_manage_del);

			holder.userBox = (RelativeLayout) convertView.findViewById(R.id.item_disclose_get_userbox);
			holder.userNameText = (TextView) convertView.findViewById(R.id.item_disclose_get_username);
			holder.ageText = (TextView) convertView.findViewById(R.id.item_disclose_get_age);

			holder.brokerUserText = (TextView) convertView.findViewById(R.id.item_disclose_brokeruser);
			holder.brokerTimeText = (TextView) convertView.findViewById(R.id.item_disclose_brokertime);

			holder.likeAnimIcon = (ImageView) convertView.findViewById(R.id.like_anim_icon);

			convertView.setTag(holder);
		} else {
			holder = (BrokeNewsViewHolder) convertView.getTag();
		}
		final BrokeNewsBean bean = beans.get(position);
		// Both boxes are forced visible on every bind, so a recycled row shows them regardless of
		// its earlier state.
		holder.contentBox.setVisibility(View.VISIBLE);
		holder.brokerBox.setVisibility(View.VISIBLE);

		// 隐藏或显示造句人的信息
		if (StringUtils.isEmpty(bean.getCuid_info().getNick()) || StringUtils.isEmpty(bean.getCuid_info().getCuid())) {
			// Either an empty nick or an empty cuid hides the whole user box.
			holder.userBox.setVisibility(View.GONE);
		} else {
			holder.userBox.setVisibility(View.VISIBLE);
			// 展示用户信息 昵称 生日（年龄） 星座 性别
			holder.userNameText.setText(bean.getCuid_info().getNick());
			// The info line is the birthday plus "年" and a space, then the star name; e.g.
			// birthday "1995" and star "3" give "1995年 " followed by AvatarUtils.getStarName(3),
			// and if both are empty the text is blank.
			StringBuilder info = new StringBuilder();
			if (!StringUtils.isEmpty(bean.getCuid_info().getBirthday())) {
				info.append(bean.getCuid_info().getBirthday() + "年").append(" ");
			}
			if (!StringUtils.isEmpty(bean.getCuid_info().getStar())) {
				info.append(AvatarUtils.getStarName(StringUtils.toInt(bean.getCuid_info().getStar())));
			}
			holder.ageText.setText(info.toString());
			// 用户昵称显示不同的颜色和图标
			if (bean.getCuid_info().getSex() == 1) {
				// Only sex value 1 takes this blue male styling; every other value gets the red
				// style below.
				holder.userNameText.setTextColor(J_Application.appContext.getResources().getColor(R.color.text_normal_blue));
				holder.userNameText.setCompoundDrawablesWithIntrinsicBounds(J_Application.appContext.getResources().getDrawable(R.drawable.icon_male_s), null,
						null, null);
			} else {
				holder.userNameText.setTextColor(J_Application.appContext.getResources().getColor(R.color.text_normal_red));
				holder.userNameText.setCompoundDrawablesWithIntrinsicBounds(J_Application.appContext.getResources().getDrawable(R.drawable.icon_famale_s), null,
						null, null);
			}
		}
		// 设置广播人的信息以及跳入个人界面
		String catedTemp = "<font color=\"#2695FF\">" + bean.getSend_info().getNick() + "</font>";
		// The nick is colored by wrapping it in a font tag that Html.fromHtml turns into a styled
		// span.
		holder.brokerUserText.setText(Html.fromHtml(catedTemp));
		holder.brokerTimeText.setText(bean.getSend_info().getRtime());
		// A new listener tied to this position's bean is set on every bind, replacing the one from
		// the row's previous use.
		holder.brokerUserText.setOnClickListener(new ProfileClickListener(this, bean));

		ImageLoaderManager.getInstance().displayImage(context, bean.getPhotos().getPic600(), holder.mainImage, R.drawable.pic_default_square,
				R.drawable.pic_default_square);
		holder.praiseButton.setText(bean.getFans());
		// Comment counts above 99 are capped; e.g. "150" shows "99+", while "42" is shown as
		// given.
		if (StringUtils.toInt(bean.getComments()) > 99) {
			holder.commentButton.setText("99+");
		} else {
			holder.commentButton.setText(bean.getComments());
		}
		// 点赞
		if (bean.getStatus() == 0) {
			// 未点赞
			holder.praiseButton.setCompoundDrawablesWithIntrinsicBounds(J_Application.appContext.getResources().getDrawable(R.drawable.icon_praise_normal),
					null, null, null);
		} else {
			// 已点赞
			holder.praiseButton.setCompoundDrawablesWithIntrinsicBounds(J_Application.appContext.getResources().getDrawable(R.drawable.icon_praise_pressed),
					null, null, null);
		}
		// The listener captures position and holder, so a click reads whatever bean sits at that
		// position in beans when it happens.
		holder.praiseButton.setOnClickListener(new PraiseClickListener(this, position, holder));
		if (!StringUtils.isEmpty(bean.getContent())) {
			holder.infoText.setText(bean.getContent());
		} else {
			// Fallback text shown when the bean has no content.
			holder.infoText.setText("暂无介绍...");
		}
		return convertView;
	}

	/**
	 * 内部类
	 * 
	 */
	class BrokeNewsViewHolder {
		/**
		 * Views are looked up once per inflated row and reused through the row's tag.
		 */
		public ImageView				mainImage, likeAnimIcon;
		public DrawableCenterButton	praiseButton, commentButton;
		public TextView					infoText, contactText, editText, deleteText;

		// manage窗口
		public LinearLayout			brokerBox, manageBox, contentBox;
		// user窗口
		public RelativeLayout		userBox;
		public TextView				userNameText, ageText;
		// broker窗口
		public TextView				brokerUserText, brokerTimeText;
	}

	/**
	 * 点赞赞按钮的动画
	 * 
	 * @param view
	 *            赞按钮
	 * @param animationView
	 *            动画图标
	 */
	final void showPraiseAnimation(View view, View animationView) {
		// The icon is centered horizontally over the button: a button at window x 300 with width
		// 200 and an icon 40 wide gives x = 300 + 80 = 380. The vertical start is a fixed
		// dimension, not the button's position.
		int[] location = new int[2];
		view.getLocationInWindow(location);

		int x = location[0] + (view.getWidth() - animationView.getWidth()) / 2;
		int y = context.getResources().getDimensionPixelSize(R.dimen.y560);
		// These are FrameLayout params, so the margins take effect only when the icon's parent is
		// a FrameLayout.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = x;
		params.topMargin = y;
		animationView.setLayoutParams(params);
		animationView.setVisibility(View.VISIBLE);
		// Over 700 ms the icon rises 200 pixels while fading from opaque to transparent; both
		// animators run together.
		ObjectAnimator translationY = ObjectAnimator.ofFloat(animationView, "translationY", new float[] { 0.0f, -200.0f });
		ObjectAnimator alpha = ObjectAnimator.ofFloat(animationView, "alpha", new float[] { 1.0f, 0.0f });
		AnimatorSet animator = new AnimatorSet();
		animator.playTogether(new Animator[] { translationY, alpha });
		animator.setDuration(700L);
		// The end listener hides the icon again so it does not stay over the list.
		animator.addListener(new FlyAnimationEndListener(this, animationView));
		animator.start();
	}

}
