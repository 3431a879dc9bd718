/*
 * Shows a screen for editing a group's introduction. The title bar gets a back and a save button,
 * both handled by one GroupIntroClickListener built with this activity, and a GroupIntroHandler
 * built the same way is held in a field. initViews fills the text field from the GroupsInfoBean
 * passed as the "data" extra.
 */
package com.alnolor.ui.activity.message;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.utils.StringUtils;

/**
 * 编辑群简介
 */
public class EditGroupIntroductionActivity extends CommTitleActivity {

    EditText introEdit;

    GroupsInfoBean groupInfo;

    private final View.OnClickListener clickListener = new GroupIntroClickListener(this);

    final Handler handler = new GroupIntroHandler(this);

    @Override
    protected void handleTitleViews(TextView titleView, Button leftBtn, Button rightBtn) {
        titleView.setText(R.string.message_group_introduction);
        leftBtn.setText(R.string.go_back);
        rightBtn.setText(R.string.str_save);
        leftBtn.setOnClickListener(clickListener);
        rightBtn.setOnClickListener(clickListener);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_edit_group_introduction, null);
    }

    @Override
    protected void initViews() {

        setSwipeBackEnable(true);
        introEdit = (EditText) findViewById(R.id.edit_group_introduction);


        // Without the extra, groupInfo stays null and the field starts empty; with a non-empty
        // intro, the cursor is placed after the existing text.
        if (getIntent().hasExtra("data")) {
            groupInfo = (GroupsInfoBean) getIntent().getSerializableExtra("data");
            if (!StringUtils.isEmpty(groupInfo.intro)) {
                introEdit.setText(groupInfo.intro);
                introEdit.setSelection(groupInfo.intro.length());
            }
        }
    }
}
