/*
 * Copies each width and height reported by a MyImageView measurement into the owning
 * ImageFolderAdapter's size field, overwriting the previous values.
 */
package com.alnolor.ui.adapter;

import com.alnolor.ui.views.MyImageView;

class MeasureSizeListener implements MyImageView.OnMeasureListener {
    final ImageFolderAdapter owner;

    MeasureSizeListener(ImageFolderAdapter owner ) {
        this.owner = owner;
    }

    public void onMeasureSize(int width, int height) {
        this.owner.size.set(width, height);
    }
}
