/*
 * Launches the FindULike activity from the news adapter's context on any tap. The tapped view and
 * any row data are ignored.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.ui.activity.find.FindULike;

class FindULikeClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    FindULikeClickListener(NewsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        Intent find = new Intent(this.adapter.context, FindULike.class);
        this.adapter.context.startActivity(find);
    }
}
