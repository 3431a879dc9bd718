package com.alnolor.ui.dialog;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

class AddTagDialogClickListener implements View.OnClickListener {

    final AddTagDialog dialog;

    AddTagDialogClickListener(AddTagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_tag_btn_close:
                dialog.dismiss();
                break;
            case R.id.add_tag_btn_change:
                dialog.recommendStart += AddTagDialog.SHOW_SIZE;
                dialog.refreshRecommend();
                break;
            case R.id.add_tag_ok_btn:
                String input = dialog.inputTag.getText().toString().trim();
                if (StringUtils.isEmpty(input)) {
                    ToastUtils.showToast(dialog.mContext, "请输入标签");
                    break;
                }
                submit(input);
                break;
            // 推荐标签：名字或加号都直接添加
            case R.id.item_tag_name:
            case R.id.item_tag_add:
                submit((String) v.getTag());
                break;
        }
    }

    private void submit(String tagName) {
        DialogUtils.showLoading(dialog.mContext, "加载中...");
        ServerRequests.requestCode135(dialog.mContext, dialog.uid, tagName, dialog.handler);
    }
}
