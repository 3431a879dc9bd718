/*
 * Shows a group's members sorted with GroupComparator, with a letter side bar, and adds new
 * members using the result of another screen. initViews reads the member list, group id and user
 * id from the launching intent and builds the adapter over that list. startAddMembers opens
 * AddGroupMemebersActivity with the current uids and count. onActivityResult merges the returned
 * beans into the same list, re-sorts it and refreshes the adapter and the count label. It then
 * posts the whole list on the EventBus so the settings screen can rebuild its member data.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.event.EventBus;
import com.alnolor.event.model.EventBeanMessage;
import com.alnolor.data.beans.EventBean;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.ManageFriendsAdapter;
import com.alnolor.ui.views.SideBar;
import com.alnolor.utils.comparator.GroupComparator;

import java.util.ArrayList;
import java.util.Collections;

public class GroupMembersActivity extends CommTitleActivity {

    ManageFriendsAdapter adapter;
    ListView membersList;
    private TextView btnAll;
    private TextView selectedCountView;
    private SideBar sideBar;

    /**
     * Starts empty and is replaced by the intent's "data" list when that extra is present; the
     * adapter is built over this list in initViews.
     */
    ArrayList<ManageFriendsBean> members = new ArrayList<ManageFriendsBean>();
    boolean initialized = false;

    String groupId = "";
    int selectedIndex = -1;
    long userId = 0;
    /**
     * Used to recognize the add-members result in onActivityResult.
     */
    private final int addMembersRequestCode = 1000;

    private final AdapterView.OnItemLongClickListener itemLongClickListener = new MemberLongClickListener(this);
    private final AdapterView.OnItemClickListener itemClickListener = new MemberItemClickListener(this);
    private final View.OnClickListener clickListener = new MemberClickListener(this);
    private GroupComparator comparator;

    final Handler handler = new GroupMembersHandler(this);

    @Override
    protected void handleTitleViews(TextView tvTitle, android.widget.Button btnLeft,
                                    android.widget.Button btnRight) {
        tvTitle.setText(R.string.message_group_members);
        btnLeft.setText(R.string.go_back);
        btnRight.setText(R.string.add_members);
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);

        btnLeft.setOnClickListener(clickListener);
        btnRight.setOnClickListener(clickListener);

    }

    @Override
    protected View setContentView() {
        View view = View.inflate(this, R.layout.activity_add_group_members, null);
        return view;
    }

    @Override
    protected void initViews() {

        setSwipeBackEnable(true);

        mContext = this;
        initialized = true;

        btnAll = (TextView) findViewById(R.id.add_group_members_btn_all);
        selectedCountView = (TextView) findViewById(R.id.add_group_members_selected_count);
        sideBar = (SideBar) findViewById(R.id.add_group_members_select_friends_sidebar);
        membersList = (ListView) findViewById(R.id.add_group_members_select_friends_list);

        btnAll.setVisibility(View.GONE);

        // The list is sorted before the adapter is built, so the first display is already ordered;
        // the comparator is created only in this branch.
        if (getIntent().hasExtra("data")) {
            members = (ArrayList<ManageFriendsBean>) getIntent().getSerializableExtra("data");
            comparator = new GroupComparator();
            Collections.sort(members, comparator);
        }

        if (getIntent().hasExtra("group_id")) {
            groupId = getIntent().getStringExtra("group_id");
        }

        if (getIntent().hasExtra("uid")) {
            userId = getIntent().getLongExtra("uid",0);
        }

        adapter = new ManageFriendsAdapter(mContext, members);
        membersList.setAdapter(adapter);
        membersList.setOnItemLongClickListener(itemLongClickListener);
        membersList.setOnItemClickListener(itemClickListener);
        btnAll.setOnClickListener(clickListener);

        sideBar.setOnTouchingLetterChangedListener(new MemberSideBarListener(this));

        // Fills the count label at start so it matches the loaded list before any additions.
        updateSelectedCount();
    }

    final void updateSelectedCount() {
        // With 12 members the label is the limit string formatted with 100, followed by "（12/100）"
        // in full-width parentheses.
        String countStr = String.format(getResources().getString(R.string.message_group_members_limit), 100);
        countStr += "（" + members.size() + "/100）";

        selectedCountView.setText(countStr);
    }

    final void startAddMembers() {
        Intent addMembersIntent = new Intent(mContext, AddGroupMemebersActivity.class);

        // Collects the uid of every current member, sent as "oids", with the current count sent as
        // "nums".
        ArrayList<String> selected = new ArrayList<String>();
        for (int i = 0; i < members.size(); i++) {
            selected.add(members.get(i).getUid());
        }
        addMembersIntent.putStringArrayListExtra("oids", selected);
        addMembersIntent.putExtra("group_id", groupId);
        addMembersIntent.putExtra("nums", members.size());
        // Sends this class's toString() form, "class " plus the fully qualified name, as the
        // "from" marker.
        addMembersIntent.putExtra("from", GroupMembersActivity.class.toString());

        startActivityForResult(addMembersIntent, addMembersRequestCode);
    }

    /**
     * Sends the complete member list under the update-members event id, which
     * GroupSettingsActivity handles by rebuilding its user list.
     */
    final void postMembersUpdate() {
        EventBean bean = new EventBean();
        bean.setFriendsBeans(members);
        bean.setEventId(R.id.eventbus_chat_group_update_mebmbers);

        EventBus.getInstance().post(new EventBeanMessage(bean));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result with non-null data is processed; resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case addMembersRequestCode:
                    if (data.hasExtra("data")) {
                        ArrayList<ManageFriendsBean> newFriends = (ArrayList<ManageFriendsBean>) data.getSerializableExtra("data");
                        // An empty returned list changes nothing and posts no event.
                        if (newFriends.size() > 0) {
                            for (int i = 0; i < newFriends.size(); i++) {
                                // New members are shown unchecked and get a join time in seconds,
                                // for example 1,234,567 ms becomes 1,234 s.
                                newFriends.get(i).setChecked(false);
                                newFriends.get(i).setJoinTime(System.currentTimeMillis() / 1000);
                            }
                            members.addAll(newFriends);
                            // Appending and then sorting again keeps the comparator's order before
                            // the adapter is told to redraw.
                            Collections.sort(members, comparator);
                            adapter.notifyDataSetChanged();

                            updateSelectedCount();

                            postMembersUpdate();
                        }
                    }
                    break;
            }


        }


    }


}
