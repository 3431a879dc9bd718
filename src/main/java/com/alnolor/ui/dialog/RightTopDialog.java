package com.alnolor.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alnolor.R;
import com.alnolor.utils.DialogUtils;

/**
 * 标题栏右上角的下拉菜单。每个选项是一个字符串资源 id，点中后回调
 * (R.id.item_dialog_top_right_btn, 该字符串 id)。
 */
public class RightTopDialog extends PopupWindow {

    final DialogUtils.DialogOptionListener listener;

    public RightTopDialog(Context context, DialogUtils.DialogOptionListener listener, int[] textContents) {
        super(context);
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_right_top, null);
        LinearLayout box = (LinearLayout) contentView.findViewById(R.id.dialog_right_top_box);
        View.OnClickListener itemListener = new RightTopItemClickListener(this);
        for (int textId : textContents) {
            View item = inflater.inflate(R.layout.item_dialog_top_right, box, false);
            Button button = (Button) item.findViewById(R.id.item_dialog_top_right_btn);
            button.setText(textId);
            button.setTag(textId);
            button.setOnClickListener(itemListener);
            box.addView(item);
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点外部或返回键关闭
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
