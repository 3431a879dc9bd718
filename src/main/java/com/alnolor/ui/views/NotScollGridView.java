package com.alnolor.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在滚动布局里的 GridView：按全部内容的高度测量，自身不滚动。
 */
public class NotScollGridView extends GridView {

    public NotScollGridView(Context context) {
        super(context);
    }

    public NotScollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotScollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
