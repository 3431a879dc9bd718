package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.ui.views.MyEditText;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 给用户添加标签：输入或从常用标签中选一个，提交（135）成功后回调 (R.id.add_tag_dialog, 新标签) 并关闭
 */
public class AddTagDialog extends Dialog {

    static final int SHOW_SIZE = 6;

    final Context mContext;
    final String uid;
    /** 可推荐的常用标签：去掉已有的 */
    final ArrayList<TagsInfoBean> recommendTags = new ArrayList<TagsInfoBean>();
    DialogUtils.DialogOptionListener callBack;
    MyEditText inputTag;
    private LinearLayout recommendLayout;
    /** 当前显示的第一个推荐标签 */
    int recommendStart = 0;

    final Handler handler = new AddTagDialogHandler(this);
    private final View.OnClickListener clickListener = new AddTagDialogClickListener(this);

    public AddTagDialog(Context context, int theme, String uid, List<TagsInfoBean> options, List<TagsInfoBean> current) {
        super(context, theme);
        mContext = context;
        this.uid = uid;
        for (TagsInfoBean option : options) {
            boolean exists = false;
            for (TagsInfoBean tag : current) {
                if (tag.name.equals(option.name)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                recommendTags.add(option);
            }
        }
    }

    public AddTagDialog setCallBack(DialogUtils.DialogOptionListener callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_tag);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        inputTag = (MyEditText) findViewById(R.id.add_tag_input_tag);
        recommendLayout = (LinearLayout) findViewById(R.id.add_tag_recommend);
        findViewById(R.id.add_tag_ok_btn).setOnClickListener(clickListener);
        findViewById(R.id.add_tag_btn_close).setOnClickListener(clickListener);
        findViewById(R.id.add_tag_btn_change).setOnClickListener(clickListener);
        refreshRecommend();
    }

    /**
     * 显示从 recommendStart 起的至多 SHOW_SIZE 个推荐标签
     */
    final void refreshRecommend() {
        if (recommendTags.isEmpty()) {
            recommendLayout.setVisibility(View.GONE);
            findViewById(R.id.add_tag_btn_change).setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.add_tag_btn_change).setVisibility(recommendTags.size() > SHOW_SIZE ? View.VISIBLE : View.GONE);
        int size = Math.min(SHOW_SIZE, recommendTags.size());
        View[] views = new View[size];
        for (int i = 0; i < size; i++) {
            TagsInfoBean tag = recommendTags.get((recommendStart + i) % recommendTags.size());
            View view = View.inflate(mContext, R.layout.item_tag_add_layer, null);
            TextView name = (TextView) view.findViewById(R.id.item_tag_name);
            name.setText(tag.name);
            name.setTag(tag.name);
            name.setOnClickListener(clickListener);
            View add = view.findViewById(R.id.item_tag_add);
            add.setTag(tag.name);
            add.setOnClickListener(clickListener);
            views[i] = view;
        }
        StringUtils.addViewsToLayout(recommendLayout, views, mContext,
                (int) (80 * mContext.getResources().getDisplayMetrics().density), true);
    }
}
