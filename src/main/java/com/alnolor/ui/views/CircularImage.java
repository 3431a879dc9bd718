package com.alnolor.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alnolor.R;

/**
 * 圆形头像。图片被裁成圆形（rounded_corner 为 true 时裁成圆角矩形），可带一圈描边。
 */
public class CircularImage extends ImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth = 0;
    private boolean roundedCorner = false;
    private float roundedRadius = 0;

    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int borderColor = 0xFFFFFFFF;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyle, 0);
            borderWidth = a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0);
            borderColor = a.getColor(R.styleable.CircleImageView_border_color, borderColor);
            roundedCorner = a.getBoolean(R.styleable.CircleImageView_rounded_corner, false);
            roundedRadius = a.getDimension(R.styleable.CircleImageView_rounded_radius, 0);
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float size = Math.min(w, h);
        bounds.set((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f);
        clipPath.reset();
        if (roundedCorner) {
            clipPath.addRoundRect(bounds, roundedRadius, roundedRadius, Path.Direction.CW);
        } else {
            clipPath.addCircle(w / 2f, h / 2f, size / 2f, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            float inset = borderWidth / 2f;
            bounds.inset(inset, inset);
            if (roundedCorner) {
                canvas.drawRoundRect(bounds, roundedRadius, roundedRadius, borderPaint);
            } else {
                canvas.drawCircle(w / 2f, h / 2f, size / 2f - inset, borderPaint);
            }
        }
    }
}
