package com.alnolor.ui.dialog;

import android.os.Handler;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加标签（135）的回复：data 为 "-1" 表示已有该标签，-2 表示含敏感词
 */
class AddTagDialogHandler extends Handler {

    final AddTagDialog dialog;

    AddTagDialogHandler(AddTagDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 135) {
            return;
        }
        DialogUtils.dismissLoading();
        HttpResponse response = (HttpResponse) msg.obj;
        if (response.code == 1) {
            if ("-1".equals(response.data)) {
                ToastUtils.showToast(dialog.mContext, "添加失败：标签已经存在");
                return;
            }
            try {
                JSONObject o = new JSONObject(response.data);
                TagsInfoBean tag = new TagsInfoBean();
                tag.tid = o.optString("tid");
                tag.name = o.optString("title");
                tag.clickNum = o.optInt("bind");
                tag.isClicked = o.optInt("oper");
                tag.updateTime = System.currentTimeMillis();
                ToastUtils.showToast(dialog.mContext, "添加成功");
                if (dialog.callBack != null) {
                    dialog.callBack.onOptionSelected(R.id.add_tag_dialog, tag);
                }
                dialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (response.code == -2) {
            ToastUtils.showToast(dialog.mContext, "标签添加失败：包含敏感词！");
        } else {
            ToastUtils.showToast(dialog.mContext, "标签添加失败");
        }
    }
}
