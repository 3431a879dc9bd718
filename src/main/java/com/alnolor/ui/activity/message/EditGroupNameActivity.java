/*
 * Shows a screen for renaming a group. The back button, save button and the name box all share one
 * GroupNameClickListener built with this activity, and a GroupNameHandler built the same way is
 * kept in a field. initViews fills the clearable name field from the GroupsInfoBean passed as the
 * "data" extra.
 */
package com.alnolor.ui.activity.message;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.views.ClearEditText;
import com.alnolor.utils.StringUtils;

/**
 * 修改群名称
 */
public class EditGroupNameActivity extends CommTitleActivity {

    ClearEditText nameEdit;

    GroupsInfoBean groupInfo;

    private LinearLayout nameBox;

    private final View.OnClickListener clickListener = new GroupNameClickListener(this);

    final Handler handler = new GroupNameHandler(this);

    @Override
    protected void handleTitleViews(TextView titleView, Button leftBtn, Button rightBtn) {
        titleView.setText(R.string.chat_group_name);
        leftBtn.setText(R.string.go_back);
        rightBtn.setText(R.string.str_save);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(clickListener);
        rightBtn.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {

        return View.inflate(this, R.layout.activity_edit_group_name, null);
    }

    @Override
    protected void initViews() {

        setSwipeBackEnable(true);
        nameEdit = (ClearEditText) findViewById(R.id.edit_chat_group_name);
        nameBox = (LinearLayout) findViewById(R.id.edit_chat_group_name_box);
        // Taps on the box around the field go to the same listener as the title buttons.
        nameBox.setOnClickListener(clickListener);

        if (getIntent().hasExtra("data")) {
            groupInfo = (GroupsInfoBean) getIntent().getSerializableExtra("data");
            if (!StringUtils.isEmpty(groupInfo.name)) {
                // Names longer than 14 characters are cut to their first 14, e.g. a 20-character
                // name keeps characters 0 to 13; the bean's name field itself is overwritten, not
                // only the text shown.
                if (groupInfo.name.length() > 14) {
                    groupInfo.name = groupInfo.name.substring(0, 14);
                }
                nameEdit.setText(groupInfo.name);
                // Puts the cursor after the last character of the possibly shortened name.
                nameEdit.setSelection(groupInfo.name.length());
            }
        }
    }
}
