/*
 * Shows one recommended user as a card: avatar, nickname tinted by sex, an age and constellation
 * line, tags, and an overlay image the owner can show or hide. onCreateView inflates the card and
 * stores its views in fields. bindUser and the overlay methods use those fields, so they work only
 * after the view exists. bindUser fills the card from a ULikeUserinfoBean, or hides the user views
 * when given null.
 */
package com.alnolor.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.LogUtil;
import com.alnolor.utils.StringUtils;

public class RecommendUserFragment extends Fragment {
    private ImageView avatarView;
    private TextView nickView;
    private TextView ageView;
    private LinearLayout tagsBox;
    private ImageView bgHoverView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_recommend_user, container, false);
        avatarView = (ImageView) view.findViewById(R.id.top_user_avatar);
        nickView = (TextView) view.findViewById(R.id.top_user_nick);
        ageView = (TextView) view.findViewById(R.id.top_user_age);
        tagsBox = (LinearLayout) view.findViewById(R.id.top_user_tagsbox);
        bgHoverView = (ImageView) view.findViewById(R.id.top_user_bg_hover);
        return view;
    }

    /**
     * bgHoverView stays null until onCreateView has run, so this and hideBgHover must be called
     * only after the view is created.
     */
    public void showBgHover() {
        bgHoverView.setVisibility(View.VISIBLE);
    }

    public void hideBgHover() {
        // GONE also frees the overlay's layout space, unlike INVISIBLE.
        bgHoverView.setVisibility(View.GONE);
    }

    /**
     * Fills every user view from the bean; a null user hides the avatar, nick, age and tag views
     * instead.
     */
    public void bindUser(ULikeUserinfoBean user) {
        if (user != null) {
            LogUtil.log("dev-test", "avatar:" + user.avatar + "|nick:" + user.nickName + "|sex:" + user.sex);
            // The sex-based default avatar serves as both the placeholder and the failure image,
            // so a missing avatar still matches the user's sex.
            ImageLoaderManager.getInstance().displayImage(getContext(), user.avatar, avatarView, AvatarUtils.getDefaultAvatar(user.sex), AvatarUtils.getDefaultAvatar(user.sex));
            nickView.setText(user.nickName);
            // Only sex 0 gets the female icon and red text; every other value, unset ones
            // included, falls to the male icon and blue text.
            if (user.sex == 0) {
                nickView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_famale_s), null, null, null);
                nickView.setTextColor(getResources().getColor(R.color.text_normal_red));
            } else {
                nickView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_male_s), null, null, null);
                nickView.setTextColor(getResources().getColor(R.color.text_normal_blue));
            }
            // Builds the text as age, a space, then the constellation; for example a valid birth
            // with star 3 gives the age, a space, and the constellation for 3.
            StringBuilder ageStr = new StringBuilder();
            //生日数据形如：1992-09-16
            if (!StringUtils.isEmpty(user.birth) && !user.birth.equals("0000-00-00")) {
                ageStr.append(AvatarUtils.getAge(user.birth));
                ageStr.append(" ");
            }

            // A star of 0 or less means no constellation, leaving only the age or an empty line.
            if (user.star > 0) {
                ageStr.append(AvatarUtils.getConstellation(user.star));
            }
            ageView.setText(ageStr.toString());

            StringUtils.showTags(getContext(), tagsBox, user.allTags);

        } else {
            avatarView.setVisibility(View.GONE);
            nickView.setVisibility(View.GONE);
            ageView.setVisibility(View.GONE);
            tagsBox.setVisibility(View.GONE);
        }

    }


}
