/*
 * Shows a titled screen with a back button whose body is a container filled with a
 * FriendsMapFragment. The title, layout and fragment setup come from overrides of the
 * CommTitleActivity hooks.
 */
package com.alnolor.ui.activity.find;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.fragment.find.FriendsMapFragment;

/**
 * 引用好友地图界面
 */
public class MyFriendsActivity extends CommTitleActivity {

    @Override
    protected void handleTitleViews(TextView txtTitle, Button btnLeftViews, Button btnRightViews) {

        txtTitle.setText(R.string.my_friends);

        // Only the left button gets text and is made visible, and the right button is left as the
        // base class sets it.
        btnLeftViews.setText(R.string.go_back);
        btnLeftViews.setVisibility(View.VISIBLE);

    }

    @Override
    protected View setContentView() {
        // The inflated layout must contain the my_friends_fragment container used in initViews.
        return View.inflate(mContext, R.layout.activity_my_friends, null);
    }

    @Override
    protected void initViews() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is placed into that container by id, so the container exists once
        // setContentView's layout is in place.
        transaction.add(R.id.my_friends_fragment, FriendsMapFragment.newInstance());
        transaction.commit();
    }
}
