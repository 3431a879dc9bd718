/*
 * Opens CommonWebActivity for the tapped activity entry, passing its link as the params_url extra
 * and its title as the params_title extra.
 */
package com.alnolor.ui.fragment.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.ActInfoBean;
import com.alnolor.ui.activity.web.CommonWebActivity;

class ActItemClickListener implements AdapterView.OnItemClickListener {
    final ActMainFragment fragment;

    ActItemClickListener(ActMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The list counts the header as row 0, so row 1 maps to items index 0; a tap on the header
        // itself is clamped to index 0 and opens the first entry.
        position -= 1; // 减掉头部元素
        if (position < 0) {
            position = 0;
        }

        ActInfoBean act = fragment.items.get(position);

        Intent intent = new Intent(fragment.context, CommonWebActivity.class);
        intent.putExtra("params_url", act.actLinkUrl);
        intent.putExtra("params_title", act.actTitle);
        fragment.startActivity(intent);
    }
}
