package com.alnolor.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alnolor.R;
import com.alnolor.data.beans.SharePlatformInfoBean;
import com.alnolor.share.model.ShareParams;

import java.util.ArrayList;

/**
 * 分享面板：选一个平台，把 params 分享出去，结果交给 setCallBack 传入的监听。
 */
public class SharePopDialog extends Dialog {

    static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, SinaWeibo.NAME, QQ.NAME};
    private static final int[] PLATFORM_NAMES = {R.string.str_weixin, R.string.str_wechat_moments,
            R.string.str_sina_weibo, R.string.str_qq};
    private static final int[] PLATFORM_ICONS = {R.drawable.share_icon_wechat, R.drawable.share_icon_moments,
            R.drawable.share_icon_sina, R.drawable.share_icon_qq};

    final Activity activity;
    ShareParams params;
    PlatformActionListener callBack;
    private String title;

    public SharePopDialog(Context context, int theme) {
        super(context, theme);
        activity = (Activity) context;
    }

    public SharePopDialog setDialogTitle(String title) {
        this.title = title;
        return this;
    }

    public SharePopDialog setParams(ShareParams params) {
        this.params = params;
        return this;
    }

    public SharePopDialog setCallBack(PlatformActionListener callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_pop_layout);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        TextView titleView = (TextView) findViewById(R.id.share_pop_title);
        if (title != null) {
            titleView.setText(title);
        }

        ArrayList<SharePlatformInfoBean> platforms = new ArrayList<SharePlatformInfoBean>();
        for (int i = 0; i < PLATFORMS.length; i++) {
            SharePlatformInfoBean bean = new SharePlatformInfoBean();
            bean.name = getContext().getString(PLATFORM_NAMES[i]);
            bean.platformIcon = PLATFORM_ICONS[i];
            platforms.add(bean);
        }
        GridView grid = (GridView) findViewById(R.id.share_pop_grid);
        grid.setAdapter(new SharePlatformAdapter(getContext(), platforms));
        grid.setOnItemClickListener(new SharePlatformClickListener(this));
        findViewById(R.id.share_pop_cancel).setOnClickListener(new DismissClickListener(this));
    }
}
