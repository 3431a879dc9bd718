/*
 * Lists recommended groups fetched by a server request and shows at most six of them. initViews
 * shows a loading dialog and sends the request with a handler bound to this activity.
 * refreshGroupList then copies up to six entries from allGroups into the adapter's list and closes
 * the dialog. allGroups, handler and refreshGroupList are package-visible, so code in this package
 * can fill the list and trigger the redraw.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.GroupsAdapter;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

public class RecommendGroupActivity extends CommTitleActivity {

    private ListView groupListView;

    private Button createGroupButton;

    private GroupsAdapter groupAdapter;

    /**
     * Holds the full result set, while displayedGroups holds only the part that is shown.
     */
    final ArrayList<GroupsInfoBean> allGroups = new ArrayList<GroupsInfoBean>();

    /**
     * The adapter keeps this exact list from initViews, so it must be cleared and refilled in
     * place, never reassigned.
     */
    private final ArrayList<GroupsInfoBean> displayedGroups = new ArrayList<GroupsInfoBean>();

    /**
     * One listener serves the title buttons, the create-group button and the adapter's rows.
     */
    private final View.OnClickListener clickListener = new RecommendGroupClickListener(this);

    final Handler handler = new RecommendGroupHandler(this);

    LinearLayout createGroupLayout;

    @Override
    protected void handleTitleViews(TextView txtTitle, Button btnLeftViews, Button btnRightViews) {

        btnLeftViews.setText(R.string.go_back);
        btnRightViews.setText(R.string.str_refresh);
        txtTitle.setText(R.string.group_recommend);

        btnLeftViews.setVisibility(View.VISIBLE);

        btnLeftViews.setOnClickListener(clickListener);
        btnRightViews.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_my_group, null);
    }

    @Override
    protected void initViews() {

        this.setSwipeBackEnable(true);

        groupListView = (ListView) findViewById(R.id.my_group_list);
        createGroupLayout = (LinearLayout) findViewById(R.id.my_group_create_new_group);
        createGroupButton = (Button) findViewById(R.id.my_group_create_new_btn);

        createGroupButton.setOnClickListener(clickListener);

        groupAdapter = new GroupsAdapter(mContext, displayedGroups, clickListener);

        groupListView.setAdapter(groupAdapter);

        // The dialog opened here is closed only in refreshGroupList.
        DialogUtils.showLoadingDialog(mContext, "加载中...");
        ServerRequests.requestCode188(handler, mContext);

        // The create-group section stays hidden on this screen, even though its button already has
        // a listener.
        createGroupLayout.setVisibility(View.GONE);

    }

    /**
     * Rebuilds the visible list from allGroups and redraws it, so allGroups must be filled before
     * this is called.
     */
    final void refreshGroupList() {

        DialogUtils.dismissLoadingDialog();

        //只显示六条
        displayedGroups.clear();
        // With 10 groups, indices 0 to 5 are copied. With 4 groups, all 4 are copied. An empty
        // allGroups leaves the list empty.
        if (allGroups.size() > 6) {
            for (int i = 0; i < 6; i++) {
                displayedGroups.add(allGroups.get(i));
            }
        } else {
            displayedGroups.addAll(allGroups);
        }
        groupAdapter.setRecommendPosition(0);
        groupAdapter.setRecommendHidden(true);
        // The notify call comes after the list and the adapter flags are set, so the ListView
        // redraws from their final state.
        groupAdapter.notifyDataSetChanged();
    }

}
