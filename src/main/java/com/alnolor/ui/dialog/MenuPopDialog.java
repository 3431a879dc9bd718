package com.alnolor.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;

/**
 * 动态列表的筛选菜单：全部 / 单身。点“全部”回调 "1"，点“单身”回调 "2"。
 * setDefault 传当前的筛选（0 全部，1 单身），对应的一项显示为选中。
 */
public class MenuPopDialog extends PopupWindow {

    DialogUtils.DialogCallback callBack;
    private final View allButton;
    private final View singleButton;

    public MenuPopDialog(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_menu_pop_layout, null);
        allButton = contentView.findViewById(R.id.profileMenuDialogAllButton);
        singleButton = contentView.findViewById(R.id.profileMenuDialogSingleButton);
        View.OnClickListener listener = new MenuPopClickListener(this);
        allButton.setOnClickListener(listener);
        singleButton.setOnClickListener(listener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public MenuPopDialog setDefault(int selected) {
        allButton.setSelected(selected == 0);
        singleButton.setSelected(selected == 1);
        return this;
    }

    public MenuPopDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }
}
