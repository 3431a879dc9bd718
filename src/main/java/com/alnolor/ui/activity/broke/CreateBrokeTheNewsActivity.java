/*
 * Screen for writing a broke-news post, hosting BrokeTheNewsFragment, which holds the editing
 * state. Title clicks, publish and cancel all go to one BrokeTitleClickListener. Photos picked
 * through PhotoPicker, tags from the add-tag dialog and the back key are all forwarded to the
 * fragment. The fragment's onBrokeAction opens a photo-source dialog whose result goes to
 * BrokeSubmitCallback.
 */
package com.alnolor.ui.activity.broke;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.dialog.BrokeNewsAddTagDialog;
import com.alnolor.ui.dialog.GuideLayerDialog;
import com.alnolor.ui.dialog.PhotoSelectDialog;
import com.alnolor.ui.fragment.broke.BrokeTheNewsFragment;
import com.alnolor.utils.PhotoPicker;
import com.alnolor.utils.UserSession;

import java.io.File;

/**
 * 编辑爆料
 */
public class CreateBrokeTheNewsActivity extends CommTitleActivity implements BrokeNewsAddTagDialog.AddTagListener, BrokeTheNewsFragment.OnFragmentInteractionListener{

    /**
     * Set in initViews; onActivityResult, addtag and onBackPressed all forward to it.
     */
    BrokeTheNewsFragment fragment;
    /**
     * Created with this activity and used again in onActivityResult to turn camera or album
     * results into a file.
     */
    PhotoPicker photoPicker = new PhotoPicker(this);
    private View.OnClickListener clickListener = new BrokeTitleClickListener(this);
    private BrokeNewsBean brokeNews;

    @Override
    protected void handleTitleViews(TextView titleTv, Button leftBt, Button rightBt) {
        leftBt.setText(R.string.cancel);
        rightBt.setText(R.string.str_publish);
        titleTv.setText(R.string.create_broke_the_news);
        titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_broke_faq, 0);
        titleTv.setOnClickListener(clickListener);
        rightBt.setOnClickListener(clickListener);
        leftBt.setOnClickListener(clickListener);
        leftBt.setVisibility(View.VISIBLE);
        rightBt.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_create_broke_the_news, null);
    }

    @Override
    protected void initViews() {

        // Without an ext extra, brokeNews stays null and is passed to newInstance as null.
        if (getIntent().hasExtra("ext")) {
            brokeNews = (BrokeNewsBean) getIntent().getSerializableExtra("ext");
        }
        // 开启滑动返回
        setSwipeBackEnable(true);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragment = BrokeTheNewsFragment.newInstance(brokeNews);
        ft.add(R.id.create_broke_the_news_fragment, fragment);
        ft.commit();

        // The guide layer shows once: the flag is set to 1 before the dialog shows, so later
        // launches read 1 and skip it.
        if (UserSession.getInt("broke_guide_step2") == 0) {
            UserSession.putInt("broke_guide_step2",1);
            new GuideLayerDialog(mContext, R.style.dialog_guide, 2)
                    .show();
        }
    }

    /**
     * 返回的图片file
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera and album results both go through photoPicker; a null file from it adds nothing.
        switch (requestCode) {
            case PhotoPicker.REQUEST_CAMERA:
            case PhotoPicker.REQUEST_ALBUM:
                File photoFile = photoPicker.getResultFile(requestCode, resultCode, data);
                if (photoFile != null) {
                    String path = photoFile.getAbsolutePath();
                    fragment.addPhoto(path);
                }
                break;
        }
    }

    @Override
    public void onBrokeAction() {
        PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(mContext, R.style.dialog);
        // The chosen option is handled by BrokeSubmitCallback, which receives this activity.
        photoSelectDialog.setCallBack(new BrokeSubmitCallback(this));
        photoSelectDialog.show();
    }

    @Override
    public void addtag(String tag_name) {
        fragment.addTag(tag_name);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so handleBack decides what back does here.
        fragment.handleBack();
    }
}
