package com.alnolor.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnolor.R;

/**
 * 好友筛选弹框：全部好友、单身、异性。点击交给 listener；setType 标出当前的筛选（0 全部，1 单身，2 异性）
 */
public class FilterFriendsPopup extends PopupWindow {

    private final TextView[] buttons = new TextView[3];

    public FilterFriendsPopup(Context context, View.OnClickListener listener) {
        super(View.inflate(context, R.layout.dialog_filter_friends, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View root = getContentView();
        buttons[0] = (TextView) root.findViewById(R.id.filter_friends_btn_all);
        buttons[1] = (TextView) root.findViewById(R.id.filter_friends_btn_single);
        buttons[2] = (TextView) root.findViewById(R.id.filter_friends_btn_opposite);
        for (TextView button : buttons) {
            button.setOnClickListener(listener);
        }
        setType(0);
    }

    public void setType(int type) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setSelected(i == type);
        }
    }
}
