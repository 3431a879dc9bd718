/*
 * On click, opens the photo viewer on a single QR code image kept in the app's image directory. If
 * the file is not there yet, QrCodeSaveTask first copies it from the assets on a new thread and
 * receives the prepared intent; otherwise the viewer starts at once.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.mvp.presenter.ChatPresenter;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.ui.activity.center.ProfilePhotoViewActivity;
import com.alnolor.utils.listener.ViewClickListener;

import java.io.File;
import java.util.ArrayList;

class ReceiveImgClickListener extends ViewClickListener {
    final AssistantChatAdapter.ReceiveImgViewHolder holder;
    final AssistantChatAdapter adapter;

    ReceiveImgClickListener(AssistantChatAdapter.ReceiveImgViewHolder holder, AssistantChatAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onViewClick(View v) {
        String targetDir = StorageManager.getInstance().getPaths().getImageDir();
        ChatPresenter presenter = holder.outer.presenter;
        String fileName = "icon_qr_code_large.png";
        // The existence check uses File(dir, name) while the viewer path below uses concatenation,
        // so the two name the same file only when the image directory ends with a separator.
        File file = new File(targetDir, fileName);
        final ArrayList<PhotoInfoBean> list = new ArrayList<PhotoInfoBean>();
        PhotoInfoBean item = new PhotoInfoBean();
        item.picPath = targetDir + fileName;
        list.add(item);

        final Intent intent = new Intent(holder.outer.context, ProfilePhotoViewActivity.class);
        intent.putExtra("photoInfo", list);
        // The one-item list goes in as a Serializable extra, so PhotoInfoBean must be
        // serializable; viewType is passed as 1.
        intent.putExtra("viewType", 1);

        // copy the bundled QR code image out of the assets before showing it
        if (!file.exists()) {
            new Thread(new QrCodeSaveTask(this, fileName, targetDir, intent)).start();
        } else {
            holder.outer.context.startActivity(intent);
        }
    }
}
