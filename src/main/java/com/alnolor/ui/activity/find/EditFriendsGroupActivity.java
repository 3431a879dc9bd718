/*
 * Edits an existing friends group or builds a new one, chosen by the launching intent's "form" or
 * "data" extra. The `members` list is shared with GroupMemberAdapter, and in the "data" path and
 * after onActivityResult its last two entries are the add and delete action items, which
 * `memberCount` leaves out. Pressing back runs saveAndExit: it either rewrites this group's entry
 * in the locally stored groups JSON or sends requestCode159 and, when the group is empty, drops
 * the local entry. The local store is a JSON array whose entries are arrays of [id, name, member
 * count].
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.FriendsGroupBean;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.data.group.GroupManager;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.GroupMemberAdapter;
import com.alnolor.ui.views.ClearEditText;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.PinyinHelper;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.comparator.GroupComparator;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 修改或新增朋友圈好友分组
 */
public class EditFriendsGroupActivity extends CommTitleActivity {

    ClearEditText groupNameInput;
    private GridView memberGrid;
    TextView countView;

    GroupMemberAdapter memberAdapter;

    /**
     * Final because GroupMemberAdapter holds this same list; every change must happen in place and
     * be followed by notifyDataSetChanged.
     */
    final ArrayList<ManageFriendsBean> members = new ArrayList<>();

    GroupManager groupManager;
    GroupComparator sortComparator;
    String groupName;
    /**
     * Stays empty unless set from the "form" bean or, for a new group, from an optional "group_id"
     * extra; saveGroupLocal and removeGroupLocal match stored entries against it.
     */
    String groupId = "";
    /**
     * Counts real members only; when the action items are present it equals members.size() minus
     * 2.
     */
    int memberCount = 0;
    int clickedPosition = -1;
    final PinyinHelper pinyinHelper = new PinyinHelper();

    /**
     * Decides which branch saveAndExit takes and whether saveGroupLocal appends or replaces.
     */
    private boolean isNewGroup = false;

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleLeft.setText(R.string.go_back);
        titleRight.setText(R.string.str_save);
        titleLeft.setVisibility(View.VISIBLE);
        titleRight.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(buttonClickListener);
        titleRight.setOnClickListener(buttonClickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_edit_friends_group, null);
    }

    @Override
    protected void initViews() {
        groupNameInput = (ClearEditText) findViewById(R.id.edit_group_name);
        memberGrid = (GridView) findViewById(R.id.edit_group_gridview);
        countView = (TextView) findViewById(R.id.edit_group_count);

        memberAdapter = new GroupMemberAdapter(mContext, members);
        memberGrid.setAdapter(memberAdapter);

        groupManager = GroupManager.getInstance();
        // 添加排序对象
        sortComparator = new GroupComparator();
        memberGrid.setOnItemClickListener(itemClickListener);
        // "form" is checked first, so an intent carrying both extras is treated as editing an
        // existing group.
        if (getIntent().hasExtra("form")) {
            titleCenter.setText(R.string.edit_group);
            isNewGroup = false;
            FriendsGroupBean bean = (FriendsGroupBean) getIntent().getSerializableExtra("form");

            // For a bean reporting 5 members this shows the localized member label followed by "
            // (5)".
            String count = getString(R.string.str_member) + " (" + bean.getGroupMembersCount() + ")";
            countView.setText(count);
            groupNameInput.setText(bean.getGroupName());
            groupNameInput.setSelection(bean.getGroupName().length());
            groupId = bean.getGroupId();
            memberCount = bean.getGroupMembersCount();
            groupName = bean.getGroupName();
            DialogUtils.showLoadingDialog(mContext, "加载中...");
            // Passes 0 and the group's member count; the reply goes to `handler`, and the loading
            // dialog shown just above is left for that path to close.
            ServerRequests.requestCode158("" + UserSession.getInstance().uid, bean.getGroupId(), 0,
                    bean.getGroupMembersCount(), handler, mContext);
        } else if (getIntent().hasExtra("data")) {
            titleCenter.setText(R.string.save_group);
            isNewGroup = true;
            if (getIntent().hasExtra("group_id")) {
                groupId = getIntent().getStringExtra("group_id");
            }
            // Cleared first so the list holds only the passed members before the action items are
            // appended.
            members.clear();
            ArrayList<ManageFriendsBean> data = (ArrayList<ManageFriendsBean>) getIntent().getSerializableExtra("data");
            members.addAll(data);

            String count = getString(R.string.str_member) + " (" + members.size() + ")";
            // Taken before addActionItems runs; for 3 passed members memberCount is 3 while
            // members.size() becomes 5.
            memberCount = members.size();
            addActionItems();
            countView.setText(count);
            memberAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加增加和删除按钮
     */
    final void addActionItems() {
        // add
        ManageFriendsBean add = new ManageFriendsBean();
        // Appended last with dataType 1 and 2; onActivityResult relies on these two being the
        // final entries when it strips them.
        add.setName(getString(R.string.str_add));
        add.setDataType(1);
        members.add(add);
        // del
        ManageFriendsBean del = new ManageFriendsBean();
        del.setName(getString(R.string.str_del));
        del.setDataType(2);
        members.add(del);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // requestCode and resultCode are ignored; any returned intent with a "data" extra is
        // merged.
        if (data != null && data.hasExtra("data")) {
            ArrayList<ManageFriendsBean> list = (ArrayList<ManageFriendsBean>) data.getSerializableExtra("data");
            if (list.size() > 0) {
                // Drops the two trailing action items so that sorting covers real members only;
                // they are re-added afterwards, which keeps them at the end.
                members.remove(members.size() - 1);
                members.remove(members.size() - 1);

                members.addAll(list);
                Collections.sort(members, sortComparator);
                addActionItems();
                memberAdapter.setEditMode(false);
                // With 3 existing members and 2 added, members holds 7 entries after
                // addActionItems, so memberCount becomes 5.
                if (members.size() > 2) {
                    memberCount = members.size() - 2;
                } else {
                    memberCount = 0;
                }
                String count = getString(R.string.str_member) + " (" + memberCount + ")";
                countView.setText(count);
                memberAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加好友组单项点击事件
     */
    private final AdapterView.OnItemClickListener itemClickListener = new GroupMemberItemClickListener(this);

    private final View.OnClickListener buttonClickListener = new EditGroupClickListener(this);


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not run; saveAndExit
        // calls finish itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 保存本次修改
     */
    final void saveAndExit() {
        // 如果不是新建的组并且组里有人，退出前更新本地保存的分组
        if (!isNewGroup && memberCount != 0) {
            // Recounts from the list, but the branch above was chosen using the earlier
            // memberCount; an existing group that started empty goes to the else branch instead.
            if (members.size() > 2) {
                memberCount = members.size() - 2;
            } else {
                memberCount = 0;
            }
            saveGroupLocal();
        } else {
            // Reached for a new group, or for a group whose memberCount is 0; the local entry is
            // removed only in the zero case.
            ServerRequests.requestCode159("" + UserSession.getInstance().uid, groupId, handler, mContext, false);
            if (memberCount == 0) {
                removeGroupLocal();
            }
        }
        // Finishes in every branch, without waiting for the server reply.
        finish();
    }

    final void saveGroupLocal() {
        // Each stored entry is an array whose index 0 holds the group id, matching what
        // saveGroupLocal writes.
        String groups_json = UserSession.getFriendsGroupsJson();
        try {
            JSONArray groups = new JSONArray(groups_json);
            JSONArray group = new JSONArray();
            group.put(groupId);
            group.put(groupName);
            group.put(memberCount);
            // 新增的组直接追加，已有的组替换原记录
            if (isNewGroup) {
                groups.put(group);
            } else {
                // Replaces only the first entry whose id equals groupId; if none matches, the
                // stored JSON is written back unchanged.
                for (int i = 0; i < groups.length(); i++) {
                    JSONArray tempOld = groups.optJSONArray(i);
                    String preGroupId = tempOld.optString(0);
                    if (groupId.equals(preGroupId)) {
                        groups.put(i, group);
                        break;
                    }
                }
            }

            UserSession.saveFriendsGroupsJson(groups.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 在本地保存的组中移除本组
     */
    private void removeGroupLocal() {
        String groups_json = UserSession.getFriendsGroupsJson();
        try {
            JSONArray groups = new JSONArray(groups_json);
            JSONArray temp = new JSONArray();
            // Rebuilds the array without every entry whose id equals groupId, keeping the order of
            // the rest.
            for (int i = 0; i < groups.length(); i++) {
                JSONArray tempOld = groups.optJSONArray(i);
                String preGroupId = tempOld.optString(0);
                if (!groupId.equals(preGroupId)) {
                    temp.put(tempOld);
                }
            }
            UserSession.saveFriendsGroupsJson(temp.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the replies to requestCode158 and requestCode159 sent from this activity.
     */
    final Handler handler = new EditGroupHandler(this);
}
