/*
 * Shows a phone-number search screen whose matching users are listed through FriendAdapter. The
 * activity owns the `users` list that the adapter displays, and it builds a click listener, a
 * Handler and a broadcast receiver, each given a reference to this activity so they can reach its
 * package-visible fields. The receiver is registered for one custom action in initViews and
 * unregistered in onDestroy.
 */
package com.alnolor.ui.activity.find;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.GetUserByMobileUserBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.FriendAdapter;
import com.alnolor.ui.views.ClearEditText;

import java.util.ArrayList;

public class AddFriendByPhoneNumberActivity extends CommTitleActivity {

    /**
     * The same list object is handed to FriendAdapter, so results must be changed in place rather
     * than by reassigning this field, or the adapter keeps showing the old list.
     */
    ArrayList<GetUserByMobileUserBean> users = new ArrayList<>();
    /** 是否为我的好友 */
    String isMyFriends = "99999";

    ClearEditText phoneInput;
    private Button searchButton;
    RecyclerView userList;
    FriendAdapter adapter;
    TextView noUserView;

    private final BroadcastReceiver receiver = new IndirectFriendReceiver(this);

    Handler handler = new AddFriendByPhoneNumberHandler(this);


    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.search_friend);
        titleLeft.setText(R.string.go_back);
        titleLeft.setVisibility(View.VISIBLE);
        // This listener instance is also given to the search button and to FriendAdapter, so one
        // object serves the back button, the search and the list items.
        titleLeft.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_add_friend_by_phone_number, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        userList = (RecyclerView) findViewById(R.id.by_number_user_info_list);
        phoneInput = (ClearEditText) findViewById(R.id.by_number_input_phone_number);
        noUserView = (TextView) findViewById(R.id.by_number_no_user);
        searchButton = (Button) findViewById(R.id.by_number_btn_search);
        searchButton.setOnClickListener(clickListener);
        adapter = new FriendAdapter(users, clickListener, mContext);

        LinearLayoutManager mgr = new LinearLayoutManager(mContext);
        mgr.setOrientation(LinearLayoutManager.VERTICAL);

        userList.setLayoutManager(mgr);
        userList.setAdapter(adapter);
        // Read after the adapter is set up, so anything that needs this value must not run before
        // initViews.
        if (getIntent().hasExtra("is_myfriends")) {
            isMyFriends = getIntent().getStringExtra("is_myfriends");
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.friendly.find.indirect.friends.add.friend");
        // Only broadcasts with exactly this action string reach the receiver; the registration
        // lasts until onDestroy unregisters the same receiver object.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private View.OnClickListener clickListener = new PhoneNumberClickListener(this);
}
