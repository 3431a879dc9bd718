/*
 * A full-width dialog anchored to the bottom of the screen that picks a sex filter and a distance
 * range for a nearby search. onCreate sizes the window and calls initViews. initViews restores the
 * last clicked radio ids from UserSession and attaches the shared NearbyFilterClickListener. That
 * listener calls back into setSexRadioCheck and setDistanceRadioCheck, which keep searchInfo in
 * step with the checked buttons. The distance setter also stretches an indicator line under the
 * chosen option. Callers supply searchInfo and the callback through the chained setters before
 * showing the dialog.
 */
package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.NearbySearchInfoBean;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

public class NearbyFilterDialog extends Dialog {
    /**
     * 标识键名给UserSession
     */
    public static String keySex = "nearby_filter_sex_key";
    /**
     * The key entries hold the clicked view id and the val entries hold the derived filter value;
     * this dialog reads back only the key entries.
     */
    public static String valSex = "nearby_filter_sex_value";
    public static String keyDistance = "nearby_filter_key";
    public static String valDistance = "nearby_filter_value";
    /**
     * Called by the click listener with 0 for OK and 1 for Cancel; it stays null unless
     * setCallBack is used.
     */
    DialogUtils.DialogOptionListener callBack;
    /**
     * Changed in place by the two radio setters, so a bean passed through setSearchInfo is the
     * object that gets changed.
     */
    NearbySearchInfoBean searchInfo = new NearbySearchInfoBean();
    public View.OnClickListener listener = new NearbyFilterClickListener(this);
    /**
     * 声明所有控件
     */
    private TextView dialogNearbyCancel;
    private TextView dialogNearbyOk;
    private RadioButton dialogNearbySex1;
    private RadioButton dialogNearbySex2;
    private RadioButton dialogNearbySex0;
    private ImageView dialogNearbyLineDistance;
    private RadioButton dialogNearbyDistance1;
    private RadioButton dialogNearbyDistance2;
    private RadioButton dialogNearbyDistance3;
    private RadioButton dialogNearbyDistance4;
    private RadioButton dialogNearbyDistance5;
    private RadioButton dialogNearbyDistance6;
    private Context mContext;

    public NearbyFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Returns this so the calls can be chained. The sex and distance in a bean passed before the
     * dialog is created are overwritten when initViews restores the stored selections.
     */
    public NearbyFilterDialog setSearchInfo(NearbySearchInfoBean searchInfo) {
        this.searchInfo = searchInfo;
        return this;
    }

    public NearbyFilterDialog setCallBack(DialogUtils.DialogOptionListener callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_nearby_filter_layout);

        Window window = getWindow();
        // 宽度设为屏幕宽度，显示在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is taken from the screen width instead of MATCH_PARENT. Together with BOTTOM
        // gravity, this pins the dialog edge to edge at the bottom of the screen.
        lp.width = StringUtils.getScreenWidth(mContext);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);

        /** 初始化控件 */
        initViews();
    }

    private void initViews() {
        dialogNearbyCancel = (TextView) findViewById(R.id.dialogNearbyCancel);
        dialogNearbyOk = (TextView) findViewById(R.id.dialogNearbyOk);
        dialogNearbySex1 = (RadioButton) findViewById(R.id.dialogNearbySex1);
        dialogNearbySex2 = (RadioButton) findViewById(R.id.dialogNearbySex2);
        dialogNearbySex0 = (RadioButton) findViewById(R.id.dialogNearbySex0);
        dialogNearbyLineDistance = (ImageView) findViewById(R.id.dialogNearbyLineDistance);
        dialogNearbyDistance1 = (RadioButton) findViewById(R.id.dialogNearbyDistance1);
        dialogNearbyDistance2 = (RadioButton) findViewById(R.id.dialogNearbyDistance2);
        dialogNearbyDistance3 = (RadioButton) findViewById(R.id.dialogNearbyDistance3);
        dialogNearbyDistance4 = (RadioButton) findViewById(R.id.dialogNearbyDistance4);
        dialogNearbyDistance5 = (RadioButton) findViewById(R.id.dialogNearbyDistance5);
        dialogNearbyDistance6 = (RadioButton) findViewById(R.id.dialogNearbyDistance6);

        /**
         * 设置单选按钮上方图标大小
         */
        setRadioButtonStyle(dialogNearbySex1);
        setRadioButtonStyle(dialogNearbySex2);
        setRadioButtonStyle(dialogNearbySex0);

        setRadioButtonStyle(dialogNearbyDistance1);
        setRadioButtonStyle(dialogNearbyDistance2);
        setRadioButtonStyle(dialogNearbyDistance3);
        setRadioButtonStyle(dialogNearbyDistance4);
        setRadioButtonStyle(dialogNearbyDistance5);
        setRadioButtonStyle(dialogNearbyDistance6);

        /**
         * 设置默认选定项
         */
        int tmpSex = UserSession.getInt(keySex);
        // The stored values are view ids, and a 0 read back is treated as nothing stored. On first
        // use, distance falls back to Distance6, which sets distance -1, and sex falls back to
        // Sex2, which sets sex 2.
        int distance = UserSession.getInt(keyDistance);
        if (distance == 0) {
            distance = R.id.dialogNearbyDistance6;
        }
        setSexRadioCheck((tmpSex > 0) ? tmpSex : R.id.dialogNearbySex2);
        setDistanceRadioCheck(distance);

        /** 绑定点击事件与监听 */
        dialogNearbyOk.setOnClickListener(listener);
        dialogNearbyCancel.setOnClickListener(listener);

        dialogNearbySex1.setOnClickListener(listener);
        dialogNearbySex2.setOnClickListener(listener);
        dialogNearbySex0.setOnClickListener(listener);

        // Distance1 gets no listener here, and setDistanceRadioCheck neither checks nor unchecks
        // it, so it only takes the icon styling.
        dialogNearbyDistance2.setOnClickListener(listener);
        dialogNearbyDistance3.setOnClickListener(listener);
        dialogNearbyDistance4.setOnClickListener(listener);
        dialogNearbyDistance5.setOnClickListener(listener);
        dialogNearbyDistance6.setOnClickListener(listener);


    }

    /**
     * 动态Radio按钮样式
     */
    private void setRadioButtonStyle(RadioButton rb) {
        // 获取radio上方的图标资源文件 (顺序：左,上,右,下)
        Drawable[] drawables = rb.getCompoundDrawables();
        // Only the top compound drawable is resized, to a square with the side given by x35.
        // drawables[1] must therefore be non-null for every button passed here.
        int iconSize = mContext.getResources().getDimensionPixelOffset(R.dimen.x35);
        drawables[1].setBounds(0, 0, iconSize, iconSize);
        // setCompoundDrawables uses the bounds just set, unlike the WithIntrinsicBounds variant,
        // so the new size takes effect.
        rb.setCompoundDrawables(drawables[0], drawables[1], drawables[2],
                drawables[3]);
    }

    /**
     * All three buttons are unchecked first so that at most one ends up checked. For an id outside
     * the three cases all stay unchecked, and searchInfo.sex keeps its previous value.
     */
    final void setSexRadioCheck(int id) {

        dialogNearbySex1.setChecked(false);
        dialogNearbySex2.setChecked(false);
        dialogNearbySex0.setChecked(false);

        switch (id) {
            case R.id.dialogNearbySex1:
                dialogNearbySex1.setChecked(true);
                searchInfo.sex = 1;
                break;
            case R.id.dialogNearbySex2:
                dialogNearbySex2.setChecked(true);
                searchInfo.sex = 2;
                break;
            case R.id.dialogNearbySex0:
                dialogNearbySex0.setChecked(true);
                searchInfo.sex = 0;
                break;
            default:
                break;
        }
    }

    final void setDistanceRadioCheck(int id) {
        dialogNearbyDistance2.setChecked(false);
        dialogNearbyDistance3.setChecked(false);
        dialogNearbyDistance4.setChecked(false);
        dialogNearbyDistance5.setChecked(false);
        dialogNearbyDistance6.setChecked(false);

        // The indicator is y6 high, and its width grows in steps of wp. For example, Distance4
        // sets distance 20 and a width of 3 * wp, and Distance6 sets -1 and 5 * wp. An unmatched
        // id leaves w at 0, so the line gets zero width.
        int h = mContext.getResources().getDimensionPixelOffset(R.dimen.y6);
        int w = 0;

        int wp = mContext.getResources().getDimensionPixelOffset(R.dimen.x110);
        switch (id) {
            case R.id.dialogNearbyDistance2:
                dialogNearbyDistance2.setChecked(true);
                searchInfo.distance = 5;
                w = 1 * wp;
                break;
            case R.id.dialogNearbyDistance3:
                dialogNearbyDistance3.setChecked(true);
                searchInfo.distance = 10;
                w = 2 * wp;
                break;
            case R.id.dialogNearbyDistance4:
                dialogNearbyDistance4.setChecked(true);
                searchInfo.distance = 20;
                w = 3 * wp;
                break;
            case R.id.dialogNearbyDistance5:
                dialogNearbyDistance5.setChecked(true);
                searchInfo.distance = 50;
                w = 4 * wp;
                break;
            case R.id.dialogNearbyDistance6:
                dialogNearbyDistance6.setChecked(true);
                searchInfo.distance = -1;
                w = 5 * wp;
                break;
            default:
                break;
        }
        // Both margins use x15. These are FrameLayout params, so the indicator's parent must be a
        // FrameLayout for them to apply.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.x15);
        params.topMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.x15);
        dialogNearbyLineDistance.setLayoutParams(params);

    }
}
