/*
 * Shows the user's card on the QR code screen: avatar, sex icon, marriage text, location and
 * nickname, all read from UserSession. The avatar load goes through ImageLoaderManager with a
 * QRCodeShareCallback built with this activity, and the QR image view is looked up but not filled
 * in this class.
 */
package com.alnolor.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

public class SettingMyQRCodeActivity extends CommTitleActivity {

	/**
	 * Package-private, so other classes in this package that are given the activity can reach it.
	 */
	ImageView qrCodeImage;

	private ImageView avatarImage;

	private ImageView sexImage;

	private TextView nickText;

	private TextView marriageText;

	private TextView locationText;

	@Override
	protected void handleTitleViews(TextView mTitleText, Button left, Button right) {
		mTitleText.setText("我的二维码");
		left.setText("返回");
		left.setVisibility(View.VISIBLE);
	}

	@Override
	protected View setContentView() {
		return View.inflate(mContext, R.layout.activity_setting_my_qrcode, null);
	}

	/**
	 * All fields come from the UserSession user; the same sex-based default avatar is passed for
	 * both fallback images.
	 */
	@Override
	protected void initViews() {
		//二维码
		qrCodeImage = (ImageView) findViewById(R.id.my_qr_code_iv);

		//头像等
		avatarImage = (ImageView) findViewById(R.id.my_qr_code_avatar);
		sexImage = (ImageView) findViewById(R.id.my_qr_code_sex);
		nickText = (TextView) findViewById(R.id.my_qr_code_nick);
		marriageText = (TextView) findViewById(R.id.my_qr_code_marriage);
		locationText = (TextView) findViewById(R.id.my_qr_code_location);

		// 赋值给相应的组件
		ImageLoaderManager.getInstance().loadImage(mContext, UserSession.getUser().avatarUrl, avatarImage,
				new QRCodeShareCallback(this), AvatarUtils.getDefaultAvatar(UserSession.getUser().sex),
				AvatarUtils.getDefaultAvatar(UserSession.getUser().sex));

		// 性别
		if (UserSession.getInstance().sex == 0) {
			// Here sex is read from UserSession.getInstance(), while the default avatar above uses
			// UserSession.getUser().sex; 0 picks the female icon and any other value the male one.
			sexImage.setImageResource(R.drawable.icon_famale_b);
		} else {
			sexImage.setImageResource(R.drawable.icon_male_b);
		}

		// 婚姻状况
		marriageText.setText(AvatarUtils.getMarriageText(UserSession.getInstance().marriageStatus));

		// 地址显示：省份和城市都有时才显示
		if (!StringUtils.isEmpty(UserSession.getInstance().province)
				&& !StringUtils.isEmpty(UserSession.getInstance().city)) {
			// Both parts are needed: province "A" and city "B" show "A B", while an empty value in
			// either one hides the view entirely.
			locationText.setVisibility(View.VISIBLE);
			locationText.setText(UserSession.getInstance().province
					+ " "
					+ UserSession.getInstance().city);
		} else {
			locationText.setVisibility(View.GONE);
		}

		// 昵称
		nickText.setText(UserSession.getInstance().nick);

		// Lets the user close the screen by swiping back, as the other setting screens do.
		setSwipeBackEnable(true);
	}
}
