package com.alnolor.ui.activity.register;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.MarriageInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.EmotionalAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择情感状态，返回时把选中的状态（extra "user_marriage_status"）交给打开它的页面
 */
public class EmotionalSelectActivity extends CommTitleActivity {

    int marriageStatus;
    List<MarriageInfoBean> marriageList = new ArrayList<MarriageInfoBean>();
    BaseAdapter adapter;

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText(R.string.emotional_state);
        titleLeftButton.setText("返回");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(new EmotionalSelectBackListener(this));
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_emotional, null);
    }

    @Override
    protected void initViews() {
        marriageStatus = getIntent().getIntExtra("user_marriage_status", 1);

        // 编号从1开始，与 AvatarUtils.getMarriageText 一致
        String[] names = getResources().getStringArray(R.array.profile_marriage_array);
        for (int i = 0; i < names.length; i++) {
            MarriageInfoBean bean = new MarriageInfoBean();
            bean.id = i + 1;
            bean.name = names[i];
            bean.status = bean.id == marriageStatus ? 1 : 0;
            marriageList.add(bean);
        }

        ListView listView = (ListView) findViewById(R.id.emotional_list);
        adapter = new EmotionalAdapter(mContext, marriageList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new EmotionalSelectItemClickListener(this));
    }
}
