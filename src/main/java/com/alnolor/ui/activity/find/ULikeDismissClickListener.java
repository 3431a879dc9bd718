/*
 * Click listener that hides the ImageView handed to its constructor, whichever view was clicked;
 * GONE also frees that view's layout space.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.ImageView;

class ULikeDismissClickListener implements View.OnClickListener {
    final FindULike ulike;
    final ImageView imageView;

    ULikeDismissClickListener(FindULike findULike, ImageView imageView) {
        this.ulike = findULike;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        this.imageView.setVisibility(View.GONE);
    }
}
