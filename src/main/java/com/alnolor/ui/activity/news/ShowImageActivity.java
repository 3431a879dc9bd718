package com.alnolor.ui.activity.news;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.ShowImageAdapter;

import java.util.ArrayList;

/**
 * 一个文件夹里的图片，最多选length张，完成时以"data"返回选中的路径
 */
public class ShowImageActivity extends CommTitleActivity {

    ArrayList<String> images = new ArrayList<String>();
    final ArrayList<String> selected = new ArrayList<String>();
    int length;
    ShowImageAdapter imageAdapter;
    Button submitButton;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.show_image_activity, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("选择照片");
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        if (getIntent().getStringArrayListExtra("data") != null) {
            images = getIntent().getStringArrayListExtra("data");
        }
        length = getIntent().getIntExtra("length", AddNewNewsActivity.MAX_PHOTOS);
        ShowImageClickListener listener = new ShowImageClickListener(this);
        GridView grid = (GridView) findViewById(R.id.showImageGrid);
        imageAdapter = new ShowImageAdapter(mContext, images, selected);
        grid.setAdapter(imageAdapter);
        grid.setOnItemClickListener(listener);
        submitButton = (Button) findViewById(R.id.show_image_btn_submit);
        submitButton.setOnClickListener(listener);
        refreshSubmit();
    }

    /**
     * 完成按钮显示已选和可选的张数，没选时不可点
     */
    void refreshSubmit() {
        submitButton.setText("完成(" + selected.size() + "/" + length + ")");
        submitButton.setEnabled(selected.size() > 0);
    }
}
