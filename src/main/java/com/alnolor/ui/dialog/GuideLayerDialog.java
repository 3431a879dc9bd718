/*
 * Shows a full-screen guide image whose starting step comes from the constructor's type (0, 1 or
 * 2), and advances on each tap of that image. onCreate sizes the window, loads the image for the
 * current step through initViews and registers a dismiss listener. Each tap routes to doListener,
 * which moves step 0 to step 1 in place, launches CreateBrokeTheNewsActivity and closes from step
 * 1, or just closes from step 2. The UserSession flag is written by the dismiss listener, so it
 * depends on how the dialog closes rather than on which step was reached.
 */
package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alnolor.R;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

/**
 * 记录碎碎念页面开始的引导层
 */
public class GuideLayerDialog extends Dialog {
    private final Context mContext;
    private ImageView dialog_guide_layer;
    /**
     * Current guide step: it both picks the first image and is changed by doListener, so it tracks
     * progress while the dialog is open.
     */
    private int type;

    private DialogUtils.DialogCallback callBack;

    public GuideLayerDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        mContext = context;
        this.type = type;
    }

    public GuideLayerDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_layer);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full screen width and MATCH_PARENT height let the guide image cover the whole screen
        // instead of the theme's default dialog size.
        wl.width = StringUtils.getScreenWidth(mContext);
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        initViews();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on every dismissal, including the plain close from step 2, so the flag is
                // saved even when no activity was started.
                UserSession.saveInt("broke_guide_step0", 1);
            }
        });
    }

    private void initViews() {
        dialog_guide_layer = (ImageView) findViewById(R.id.dialog_guide_layer);
        switch (type) {
            case 0:
                dialog_guide_layer.setImageResource(R.drawable.guide_broke_step1);
                break;
            case 1:
                dialog_guide_layer.setImageResource(R.drawable.guide_broke_step2);
                break;
            case 2:
                dialog_guide_layer.setImageResource(R.drawable.guide_broke_step3);
                break;
            // Any other type keeps the layout's own image, and taps on it do nothing because
            // doListener has no branch for it.
            default:
                break;
        }

        dialog_guide_layer.setOnClickListener(listener);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_guide_layer:
                    doListener();
                    break;
            }
        }
    };

    final void doListener() {
        // Example: opened with type 0, the first tap shows the step-2 image and sets type to 1,
        // and the second tap starts the activity and dismisses.
        if (type == 0) {
            type = 1;
            dialog_guide_layer.setImageResource(R.drawable.guide_broke_step2);
        } else if (type == 1) {
            Intent i = new Intent(mContext, CreateBrokeTheNewsActivity.class);
            mContext.startActivity(i);
            dismiss();
        } else if (type == 2) {
            dismiss();
        }
    }
}
