/*
 * Bottom-anchored popup offering two create actions, shown as a DialogFragment. onCreateView
 * removes the title, inflates the layout and attaches one shared click listener to both buttons,
 * and the listener tells them apart by view id. onStart then pins the dialog window to the bottom
 * of the screen with a vertical offset and a custom background. Either button starts its activity
 * and then dismisses the popup.
 */
package com.alnolor.ui.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;
import com.alnolor.ui.activity.news.AddNewNewsActivity;

/**
 * 描述:首页点击新闻"添加"键的弹出框
 */
public class MainAddDialog extends DialogFragment {

    private View rootView = null;
    private TextView btnCreateNews;
    private TextView btnCreateBrokeNews;

    public static MainAddDialog newInstance() {
        return new MainAddDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // With BOTTOM gravity, params.y is measured upward from the bottom edge, so the dimension
        // lifts the popup that far above the screen's bottom.
        window.setGravity(Gravity.BOTTOM);
        params.y = getResources().getDimensionPixelOffset(R.dimen.y100);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.bg_main_add_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The no-title feature is requested before the inflated view is placed in the dialog,
        // since window features cannot be requested once content has been added.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.dialog_main_add, container);
        btnCreateBrokeNews = (TextView) rootView.findViewById(R.id.main_add_create_broke_news);
        btnCreateNews = (TextView) rootView.findViewById(R.id.main_add_create_news);
        btnCreateBrokeNews.setOnClickListener(listener);
        btnCreateNews.setOnClickListener(listener);

        return rootView;
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main_add_create_news: {//新发布一条新闻
                    Intent i = new Intent(getActivity(), AddNewNewsActivity.class);
                    startActivity(i);
                    // Dismissing after starting the activity keeps the popup from still showing
                    // when the user comes back to this screen.
                    MainAddDialog.this.dismiss();
                    break;
                }
                case R.id.main_add_create_broke_news: {//创建碎碎念
                    Intent i = new Intent(getActivity(), CreateBrokeTheNewsActivity.class);
                    startActivity(i);
                    MainAddDialog.this.dismiss();
                    break;
                }
            }
        }
    };
}
