package com.alnolor.ui.activity.news;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ImageBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.ImageFolderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册：按文件夹列出手机里的图片，选中文件夹后在ShowImageActivity里选图，选好的路径原样返回
 */
public class ImageScanActivity extends CommTitleActivity {

    final Handler handler = new ImageScanHandler(this);
    /**
     * 文件夹名到图片路径的对应
     */
    final HashMap<String, List<String>> groupMap = new HashMap<String, List<String>>();
    List<ImageBean> folderList = new ArrayList<ImageBean>();
    ImageFolderAdapter folderAdapter;
    ListView folderListView;
    ProgressDialog progressDialog;
    /**
     * 最多可选的张数
     */
    int length;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_image_scan, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText("相册");
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(new ImageScanClickListener(this));
    }

    @Override
    protected void initViews() {
        length = getIntent().getIntExtra("length", AddNewNewsActivity.MAX_PHOTOS);
        folderListView = (ListView) findViewById(R.id.imageScanFolderList);
        folderListView.setOnItemClickListener(new ImageFolderClickListener(this));
        progressDialog = ProgressDialog.show(this, null, "正在加载...");
        new Thread(new ImageLoaderTask(this)).start();
    }

    /**
     * 每个文件夹一项：名称、第一张图片和图片数
     */
    List<ImageBean> buildFolderList(HashMap<String, List<String>> groupMap) {
        List<ImageBean> list = new ArrayList<ImageBean>();
        for (Map.Entry<String, List<String>> entry : groupMap.entrySet()) {
            ImageBean bean = new ImageBean();
            bean.setFolderName(entry.getKey());
            bean.setTopImagePath(entry.getValue().get(0));
            bean.setImageCounts(entry.getValue().size());
            list.add(bean);
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
