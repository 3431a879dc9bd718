/*
 * Shows a screen with a back button and an add-friend button, and both send their clicks to one
 * NoFriendsClickListener. The title text is picked from an optional int "type" extra on the
 * launching intent.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;

public class NoFriendsActivity extends CommTitleActivity {

    private Button addFriendButton;

    /**
     * A single listener instance, given this activity, receives clicks from both the back button
     * and the add-friend button.
     */
    private final View.OnClickListener clickListener = new NoFriendsClickListener(this);

    @Override
    protected void handleTitleViews(TextView txtTitle, Button btnLeftViews, Button btnRightViews) {

        btnLeftViews.setText(R.string.go_back);
        btnLeftViews.setVisibility(View.VISIBLE);

        btnLeftViews.setOnClickListener(clickListener);

    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_no_friends, null);
    }

    @Override
    protected void initViews() {

        this.setSwipeBackEnable(true);

        // From here on, code that uses mContext refers to this activity instance.
        mContext = this;

        addFriendButton = (Button) findViewById(R.id.no_friends_btn_add);
        addFriendButton.setOnClickListener(clickListener);

        // With no "type" extra, or a value other than 1 or 2, titleCenter keeps its existing text.
        // For example, type 2 shows find_indirect_friends.
        if (getIntent().hasExtra("type")) {
            // The default of 1 applies only when the key is present but can't be read as an int.
            int type = getIntent().getIntExtra("type", 1);
            if (type == 1) {
                titleCenter.setText(R.string.manage_friends);
            } else if (type == 2) {
                titleCenter.setText(R.string.find_indirect_friends);
            }
        }

    }

}
