/*
 * Shows a screen for choosing a group's privilege level from a ListView. The rows are a header
 * string followed by the entries of the group_privilege array, and the adapter marks the current
 * level read from the GroupsInfoBean in the "data" extra. Title buttons go to one
 * GroupPrivilegeClickListener, row taps to a GroupPrivilegeItemClickListener, and a
 * GroupPrivilegeHandler is kept in a field, each built with this activity.
 */
package com.alnolor.ui.activity.message;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.GroupPrivilegeAdapter;

import java.util.ArrayList;

/**
 * 群权限设置
 */
public class EditGroupPrivilegeActivity extends CommTitleActivity {

    private final ArrayList<String> options = new ArrayList<>();
    private ListView privilegeList;

    /**
     * Holds -1 until a group is passed in, and is otherwise the bean's privilege value.
     */
    int privilegeIndex = -1;

    GroupPrivilegeAdapter privilegeAdapter;

    GroupsInfoBean groupInfo;

    private final View.OnClickListener clickListener = new GroupPrivilegeClickListener(this);

    final Handler handler = new GroupPrivilegeHandler(this);

    @Override
    protected void handleTitleViews(TextView titleView, Button leftBtn, Button rightBtn) {
        titleView.setText(R.string.message_privilege_setting);
        leftBtn.setText(R.string.go_back);
        rightBtn.setText(R.string.str_save);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(clickListener);
        rightBtn.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {

        return View.inflate(this, R.layout.activity_edit_group_privilege, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        mContext = this;

        String[] str = getResources().getStringArray(R.array.group_privilege);

        // Row 0 holds the header text, so array entry i ends up at row i + 1.
        options.add(getResources().getString(R.string.message_privilege_setting));

        for (int i = 0; i < str.length; i++) {
            options.add(str[i]);
        }


        privilegeList = (ListView) findViewById(R.id.edit_group_privilege);
        privilegeAdapter = new GroupPrivilegeAdapter(mContext, options);

        if (getIntent().hasExtra("data")) {
            groupInfo = (GroupsInfoBean) getIntent().getSerializableExtra("data");
            privilegeIndex = groupInfo.privilege;

            // the first list row is the header entry
            privilegeAdapter.setSelectedPosition(privilegeIndex + 1);
        }

        privilegeList.setAdapter(privilegeAdapter);

        // The adapter is set before this listener, so taps arrive only once the rows are in place.
        privilegeList.setOnItemClickListener(new GroupPrivilegeItemClickListener(this));
    }

}
