package com.alnolor.ui.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.utils.ToastUtils;

/**
 * 点图片选中或取消，超过可选张数时提示；点完成返回选中的路径
 */
class ShowImageClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

    final ShowImageActivity activity;

    ShowImageClickListener(ShowImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = activity.images.get(position);
        if (activity.selected.contains(path)) {
            activity.selected.remove(path);
        } else if (activity.selected.size() < activity.length) {
            activity.selected.add(path);
        } else {
            ToastUtils.showToast(activity.mContext, "最多只能选" + activity.length + "张");
            return;
        }
        activity.imageAdapter.notifyDataSetChanged();
        activity.refreshSubmit();
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putStringArrayListExtra("data", activity.selected);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
