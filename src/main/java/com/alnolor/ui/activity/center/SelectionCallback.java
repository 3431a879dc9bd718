/*
 * Routes the choice made in the avatar source dialog to the activity's photo picker. Command "1"
 * takes a photo, "2" picks from the album, and any other command does nothing.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.utils.DialogUtils.DialogCallback;

class SelectionCallback implements DialogCallback {
    final AvatarClickListener outer;

    SelectionCallback(AvatarClickListener avatarclicklistener) {
        outer = avatarclicklistener;
    }

    @Override
    public void onCallBack(String cmd, String content1, String content2) {
        // cmd must be non-null, since equals is called on it.
        if(cmd.equals("1")) {
            outer.activity.photoPicker.takePhoto();
            return;
        }
        if(cmd.equals("2"))
            outer.activity.photoPicker.pickFromAlbum();
    }
}
