/*
 * Hosts BrokeNewsDetailFragment for the item whose id arrives as the bro_id extra, with a back
 * button and a right-hand menu button in the title. The fragment owns the detail behaviour: the
 * menu button and the back key both look it up by its container id and delegate to it.
 */
package com.alnolor.ui.activity.broke;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.fragment.broke.BrokeNewsDetailFragment;
import com.alnolor.utils.ToastUtils;

/**
 * 爆新闻详情
 */
public class BrokeNewsDetailActivity extends CommTitleActivity {
    @Override
    protected void handleTitleViews(TextView titleTv, Button leftBt, Button rightBt) {
        leftBt.setText(R.string.go_back);
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.VISIBLE);
        rightBt.setOnClickListener(new BrokeNewsDetailClickListener(this));
        Drawable drawableRightMenu = getResources().getDrawable(R.drawable.icon_more);
        rightBt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRightMenu, null);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_broke_news_detail, null);
    }

    @Override
    protected void initViews() {
        // 开启滑动返回
        setSwipeBackEnable(true);

        long broId = 0;
        if (getIntent().hasExtra("bro_id")) {
            broId = getIntent().getLongExtra("bro_id", 0);
        }
        // A missing extra leaves broId at 0, so the toast shows and the activity finishes before
        // any fragment is added.
        if (broId <= 0) {
            ToastUtils.showToast(mContext, getString(R.string.broke_has_delete));
            BrokeNewsDetailActivity.this.finish();
            return;
        }
        // 把id传给fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The id is passed as a string, so 42 becomes "42".
        BrokeNewsDetailFragment pbnDetailFragment = BrokeNewsDetailFragment.newInstance("" + broId);
        ft.add(R.id.broke_news_detail_fragment, pbnDetailFragment);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        BrokeNewsDetailFragment pbnDetailFragment = (BrokeNewsDetailFragment) getSupportFragmentManager().findFragmentById(R.id.broke_news_detail_fragment);
        // When hideFaceLayer returns true the back press ends there; only false lets the activity
        // handle back as usual.
        if (!pbnDetailFragment.hideFaceLayer()) {
            super.onBackPressed();
        }
    }
}
