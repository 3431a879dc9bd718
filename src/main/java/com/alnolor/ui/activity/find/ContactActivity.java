package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.ContactAdapter;
import com.alnolor.ui.views.ClearEditText;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录好友：勾选联系人后用短信邀请。列表来自上一页传入的 "data"（167 的回复）
 */
public class ContactActivity extends CommTitleActivity {

    final ArrayList<ManageFriendsBean> friends = new ArrayList<ManageFriendsBean>();
    final ArrayList<ManageFriendsBean> selectedList = new ArrayList<ManageFriendsBean>();
    boolean allSelected = false;

    Button selectAllButton;
    Button inviteButton;
    TextView selectedNames;
    ClearEditText searchInput;
    ContactAdapter adapter;

    private final View.OnClickListener clickListener = new ContactClickListener(this);

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.add_contact_friends);
        titleLeft.setText(R.string.go_back);
        titleLeft.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_contact, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        selectAllButton = (Button) findViewById(R.id.contact_btn_select_all);
        inviteButton = (Button) findViewById(R.id.contact_btn_invite);
        selectedNames = (TextView) findViewById(R.id.contact_selected_names);
        searchInput = (ClearEditText) findViewById(R.id.contact_search_input);
        ListView listView = (ListView) findViewById(R.id.contact_list);

        selectAllButton.setOnClickListener(clickListener);
        inviteButton.setOnClickListener(clickListener);
        findViewById(R.id.contact_btn_cancel).setOnClickListener(clickListener);
        searchInput.addTextChangedListener(new ContactSearchWatcher(this));

        parseContacts(getIntent().getStringExtra("data"));
        adapter = new ContactAdapter(mContext, friends);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ContactItemClickListener(this));
    }

    /**
     * [{uid, name, mobile, registered}]
     */
    private void parseContacts(String data) {
        if (StringUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                ManageFriendsBean bean = new ManageFriendsBean();
                bean.setUid(o.optString("uid"));
                bean.setName(o.optString("name"));
                bean.setMobile(o.optString("mobile"));
                bean.setHasRegistered(o.optInt("registered") == 1);
                friends.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按名字或号码筛选；空关键字显示全部
     */
    final void filterContacts(String key) {
        if (StringUtils.isEmpty(key)) {
            adapter.updateData(friends);
            return;
        }
        ArrayList<ManageFriendsBean> found = new ArrayList<ManageFriendsBean>();
        for (ManageFriendsBean bean : friends) {
            if (bean.getName().contains(key) || bean.getMobile().contains(key)) {
                found.add(bean);
            }
        }
        adapter.updateData(found);
    }

    /**
     * 取消搜索：清空关键字并收起键盘
     */
    final void cancel() {
        searchInput.setText("");
        StringUtils.hideKeyboard(mContext, searchInput);
    }
}
