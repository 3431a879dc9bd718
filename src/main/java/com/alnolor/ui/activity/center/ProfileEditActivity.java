package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.UpdateFieldsRequest;
import com.alnolor.data.beans.MarriageInfoBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.MarriageAdapter;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑资料（extra：type 为 birth、marry、career、height、weight、location、address，userInfo）。
 * 生日、身高、体重、职业、所在地用滚轮选，地址直接输入，返回时保存；情感状态从列表里选，
 * 选“恋爱中”“已婚”保存后请好友帮忙。
 */
public class ProfileEditActivity extends CommTitleActivity {

    UserInfoBean userInfo;
    /** 0 资料，1 情感状态 */
    int editType;
    List<MarriageInfoBean> marriageList = new ArrayList<MarriageInfoBean>();
    MarriageAdapter marriageAdapter;
    EditText inputEdit;
    /** 166 好友数，162 好友列表已取到 */
    final Handler handler = new ProfileEditHandler(this);

    private TextView birthView, heightView, weightView, jobView, locationView;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_profile_edit, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        String type = getIntent().getStringExtra("type");
        editType = "marry".equals(type) ? 1 : 0;
        titleCenter.setText(editType == 1 ? "情感状态" : "编辑资料");
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setOnClickListener(new ProfileFieldClickListener(this));
    }

    @Override
    protected void initViews() {
        userInfo = (UserInfoBean) getIntent().getSerializableExtra("userInfo");
        ProfileFieldClickListener listener = new ProfileFieldClickListener(this);
        int[] boxes = {R.id.profile_birth_edit_box, R.id.profile_height_edit_box, R.id.profile_weight_edit_box,
                R.id.profile_job_edit_box, R.id.profile_location_edit_box};
        for (int id : boxes) {
            findViewById(id).setOnClickListener(listener);
        }
        birthView = (TextView) findViewById(R.id.profile_birth_text);
        heightView = (TextView) findViewById(R.id.profile_height_text);
        weightView = (TextView) findViewById(R.id.profile_weight_text);
        jobView = (TextView) findViewById(R.id.profile_job_text);
        locationView = (TextView) findViewById(R.id.profile_location_text);
        inputEdit = (EditText) findViewById(R.id.profile_address_edit);
        inputEdit.setText(userInfo.address);
        inputEdit.addTextChangedListener(new TrimmedTextWatcher(this));

        // 编号从1开始，与 AvatarUtils.getMarriageText 一致
        String[] names = getResources().getStringArray(R.array.profile_marriage_array);
        for (int i = 0; i < names.length; i++) {
            MarriageInfoBean bean = new MarriageInfoBean();
            bean.id = i + 1;
            bean.name = names[i];
            bean.status = bean.id == userInfo.marriageStatus ? 1 : 0;
            marriageList.add(bean);
        }
        ListView marriageListView = (ListView) findViewById(R.id.profile_marriage_list);
        marriageAdapter = new MarriageAdapter(mContext);
        marriageAdapter.setData(marriageList);
        marriageListView.setAdapter(marriageAdapter);
        marriageListView.setOnItemClickListener(new MarriageItemClickListener(this));

        findViewById(R.id.profile_fields_box).setVisibility(editType == 0 ? View.VISIBLE : View.GONE);
        marriageListView.setVisibility(editType == 1 ? View.VISIBLE : View.GONE);
        refreshViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 请好友帮忙的页面回来后，编辑结束
        if (requestCode == ProfileMarriageInfoActivity.REQUEST_CODE_MARRIAGE) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        findViewById(R.id.titleLeftButton).performClick();
    }

    void refreshViews() {
        birthView.setText(userInfo.birthYear > 0
                ? AvatarUtils.formatBirthday(userInfo.birthYear, userInfo.birthMonth, userInfo.birthDay)
                + "  " + userInfo.age + "岁 " + userInfo.constellation
                : "请选择");
        heightView.setText(userInfo.height > 0 ? userInfo.height + "厘米" : "请选择");
        weightView.setText(userInfo.weight > 0 ? userInfo.weight + "公斤" : "请选择");
        String[] careers = getResources().getStringArray(R.array.profile_career_array);
        jobView.setText(userInfo.job > 0 && userInfo.job < careers.length ? careers[userInfo.job] : "请选择");
        locationView.setText(StringUtils.isEmpty(userInfo.province) ? "请选择" : userInfo.province + " " + userInfo.city);
    }

    /**
     * 保存全部资料
     */
    void saveProfile() {
        userInfo.address = inputEdit.getText().toString().trim();
        HashMap<String, String> fields = new HashMap<String, String>();
        fields.put("birthYear", "" + userInfo.birthYear);
        fields.put("birthMonth", "" + userInfo.birthMonth);
        fields.put("birthDay", "" + userInfo.birthDay);
        fields.put("age", "" + userInfo.age);
        fields.put("constellation", userInfo.constellation);
        fields.put("height", "" + userInfo.height);
        fields.put("weight", "" + userInfo.weight);
        fields.put("job", "" + userInfo.job);
        fields.put("province", userInfo.province);
        fields.put("city", userInfo.city);
        fields.put("address", userInfo.address);
        updateProfile(fields);
    }

    void updateProfile(HashMap<String, String> fields) {
        showLoading("保存中...");
        new UpdateFieldsRequest(new ProfileFieldsSaveListener(this)).updateFields(fields);
    }
}
