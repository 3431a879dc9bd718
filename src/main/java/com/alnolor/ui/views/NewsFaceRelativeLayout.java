package com.alnolor.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.alnolor.R;

/**
 * 动态、爆料评论输入栏。表情按钮 btn_face 切换表情层 ll_facechoose 的显示，显示表情层时收起键盘。
 */
public class NewsFaceRelativeLayout extends RelativeLayout implements View.OnClickListener {

    private View faceLayer;

    public NewsFaceRelativeLayout(Context context) {
        super(context);
    }

    public NewsFaceRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsFaceRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        faceLayer = findViewById(R.id.ll_facechoose);
        View faceButton = findViewById(R.id.btn_face);
        if (faceButton != null) {
            faceButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (faceLayer == null) {
            return;
        }
        if (getFaceLayerShowStatus()) {
            hideFaceView();
        } else {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            faceLayer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 表情层是否正在显示
     */
    public boolean getFaceLayerShowStatus() {
        return faceLayer != null && faceLayer.getVisibility() == View.VISIBLE;
    }

    /**
     * 隐藏表情层
     */
    public void hideFaceView() {
        if (faceLayer != null) {
            faceLayer.setVisibility(View.GONE);
        }
    }
}
