/*
 * Opens a chat screen for a row of the unrequited-love list, but only when that row has unread
 * messages; a row with a count of zero ignores the click. The click clears the row's count and
 * refreshes the fragment's adapter before the chat starts, reading every value from the fragment's
 * users list at the clicked position.
 */
package com.alnolor.ui.fragment.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.UnrequitedLoveFriendBean;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.utils.StringUtils;

/**
 * UnrequitedLoveItemClickListener: opens a conversation with the clicked user when that user has new messages.
 */
class UnrequitedLoveItemClickListener implements AdapterView.OnItemClickListener {
    final MyUnrequitedLoveFragment fragment;

    UnrequitedLoveItemClickListener(MyUnrequitedLoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A count of 3 passes this test and opens the chat, while a count of 0 makes the click do
        // nothing.
        if (fragment.users.get(position).newcount > 0) {
            fragment.users.get(position).newcount = 0; //clear badge count
            fragment.adapter.notifyDataSetChanged();

            // start conversation
            Intent chatIntent = new Intent(fragment.context, ChatMainActivity.class);
            chatIntent.putExtra("mode", 1);
            chatIntent.putExtra("oid", fragment.users.get(position).uid);
            chatIntent.putExtra("nick", fragment.users.get(position).nick);
            chatIntent.putExtra("avatar", fragment.users.get(position).avatar);
            chatIntent.putExtra("sex", StringUtils.convertSex(fragment.users.get(position).sex));
            chatIntent.putExtra("love", 1);

            fragment.startActivity(chatIntent);
        }
    }
}
