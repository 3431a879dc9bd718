package com.alnolor.ui.activity.find;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.FilterIndirectBeans;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.net.request.FindRequests;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.FilterIndirectAdapter;
import com.alnolor.ui.adapter.IndirectFriendsAdapter;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 间接好友（好友的好友）：快速筛选（性别、单身）和完整筛选（星座、距离、身高、年龄、标签），可加好友。
 * 每组按钮中不可点的那个是当前的选择
 */
public class FindIndirectFriendsActivity extends CommTitleActivity {

    static final int PAGE_SIZE = 20;
    /** 距离选项（公里） */
    private static final int[] AREA_KM = {1, 5, 20, 50};
    /** 身高选项：[最低, 最高) 厘米 */
    private static final int[][] HEIGHTS = {{0, 160}, {160, 170}, {170, 180}, {180, 300}};

    View filterPanel;
    View simpleFilterView;
    View heightLayout;
    View signPanel;
    View heightPanel;
    View areaPanel;
    View tagPanel;
    ScrollView filterScrollView;
    ImageView tagArrow;
    ImageView areaArrow;
    ImageView heightArrow;
    ImageView signArrow;

    Button simpleSexMaleBtn;
    Button simpleSexFemaleBtn;
    Button simpleSexNoLimitBtn;
    Button simpleEmotionalSingleBtn;
    Button simpleEmotionalNoLimitBtn;
    Button sexMaleBtn;
    Button sexFemaleBtn;
    Button sexNoLimitBtn;
    Button emotionalSingleBtn;
    Button emotionalNoLimitBtn;
    Button signUnlimitedBtn;
    Button areaUnlimitedBtn;
    Button heightUnlimitedBtn;
    EditText rangeStartEdit;
    EditText rangeEndEdit;
    private TextView locationText;
    private LinearLayout tagListBox;
    private LinearLayout selectedTagBox;

    GridView signGridView;
    GridView areaGridView;
    GridView heightGridView;
    final List<FilterIndirectBeans> signList = new ArrayList<FilterIndirectBeans>();
    final List<FilterIndirectBeans> areaList = new ArrayList<FilterIndirectBeans>();
    final List<FilterIndirectBeans> heightList = new ArrayList<FilterIndirectBeans>();
    final List<FilterIndirectBeans> tagList = new ArrayList<FilterIndirectBeans>();
    final List<FilterIndirectBeans> selectedTags = new ArrayList<FilterIndirectBeans>();
    FilterIndirectAdapter signAdapter;
    FilterIndirectAdapter areaAdapter;
    FilterIndirectAdapter heightAdapter;

    final StringUtils.OnCollapseListener arrowListener = new IndirectArrowListener(this);
    final Handler requestHandler = new IndirectFriendsHandler(this);
    private final View.OnClickListener clickListener = new IndirectFriendsClickListener(this);
    private final BroadcastReceiver receiver = new IndirectFriendsReceiver(this);

    PullToRefreshListView pullRefreshView;
    final List<ManageFriendsBean> friends = new ArrayList<ManageFriendsBean>();
    IndirectFriendsAdapter friendsAdapter;
    /** 下一页替换当前列表 */
    boolean resetList = true;

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeft, Button titleRight) {
        titleCenter.setText(R.string.find_indirect_friends);
        titleLeft.setText(R.string.go_back);
        titleRight.setText(R.string.str_add);
        titleLeft.setVisibility(View.VISIBLE);
        titleRight.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(clickListener);
        titleRight.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_find_indirect_friends, null);
    }

    @Override
    protected void initViews() {
        setSwipeBackEnable(true);
        filterPanel = findViewById(R.id.indirect_filter_panel);
        simpleFilterView = findViewById(R.id.find_indirect_simple_filter);
        heightLayout = findViewById(R.id.indirect_height_layout);
        signPanel = findViewById(R.id.indirect_sign_ll);
        heightPanel = findViewById(R.id.indirect_height_ll);
        areaPanel = findViewById(R.id.indirect_area_ll);
        tagPanel = findViewById(R.id.indirect_tag_ll);
        filterScrollView = (ScrollView) findViewById(R.id.indirect_filter_scroll);
        tagArrow = (ImageView) findViewById(R.id.indirect_tag_arrow);
        areaArrow = (ImageView) findViewById(R.id.indirect_area_arrow);
        heightArrow = (ImageView) findViewById(R.id.indirect_height_arrow);
        signArrow = (ImageView) findViewById(R.id.indirect_sign_arrow);
        simpleSexMaleBtn = button(R.id.find_indirect_sex_male);
        simpleSexFemaleBtn = button(R.id.find_indirect_sex_famale);
        simpleSexNoLimitBtn = button(R.id.find_indirect_sex_nolimit);
        simpleEmotionalSingleBtn = button(R.id.find_indirect_emotional_single);
        simpleEmotionalNoLimitBtn = button(R.id.find_indirect_emotional_nolimit);
        sexMaleBtn = button(R.id.indirect_sex_male);
        sexFemaleBtn = button(R.id.indirect_sex_famale);
        sexNoLimitBtn = button(R.id.indirect_sex_nolimit);
        emotionalSingleBtn = button(R.id.indirect_emotional_single);
        emotionalNoLimitBtn = button(R.id.indirect_emotional_nolimit);
        signUnlimitedBtn = button(R.id.indirect_sign_btn_unlimited);
        areaUnlimitedBtn = button(R.id.indirect_area_btn_unlimited);
        heightUnlimitedBtn = button(R.id.indirect_height_btn_unlimited);
        button(R.id.indirect_tag_btn_unlimited);
        button(R.id.indirect_btn_sign);
        button(R.id.indirect_btn_height);
        button(R.id.indirect_btn_area);
        button(R.id.indirect_btn_tag);
        button(R.id.indirect_area_refresh_loaction);
        button(R.id.indirect_btn_filter);
        button(R.id.indirect_btn_ok);
        button(R.id.indirect_btn_reset);
        button(R.id.find_indirect_btn_simple_filter);
        button(R.id.indirect_tag_change);
        rangeStartEdit = (EditText) findViewById(R.id.indirect_age_start);
        rangeEndEdit = (EditText) findViewById(R.id.indirect_age_end);
        locationText = (TextView) findViewById(R.id.indirect_area_location);
        tagListBox = (LinearLayout) findViewById(R.id.indirect_tag_list_box);
        selectedTagBox = (LinearLayout) findViewById(R.id.indirect_tag_selected_box);

        signGridView = (GridView) findViewById(R.id.indirect_sign_grid);
        areaGridView = (GridView) findViewById(R.id.indirect_area_grid);
        heightGridView = (GridView) findViewById(R.id.indirect_height_grid);
        for (int i = 1; i <= 12; i++) {
            signList.add(option(i, AvatarUtils.getStarName(i)));
        }
        for (int km : AREA_KM) {
            areaList.add(option(km, getString(R.string.indirect_area_km, km)));
        }
        String[] heights = getResources().getStringArray(R.array.indirect_height_array);
        for (int i = 0; i < heights.length; i++) {
            heightList.add(option(i, heights[i]));
        }
        signAdapter = new FilterIndirectAdapter(mContext, signList);
        areaAdapter = new FilterIndirectAdapter(mContext, areaList);
        heightAdapter = new FilterIndirectAdapter(mContext, heightList);
        signGridView.setAdapter(signAdapter);
        areaGridView.setAdapter(areaAdapter);
        heightGridView.setAdapter(heightAdapter);
        IndirectItemClickListener itemClickListener = new IndirectItemClickListener(this);
        signGridView.setOnItemClickListener(itemClickListener);
        areaGridView.setOnItemClickListener(itemClickListener);
        heightGridView.setOnItemClickListener(itemClickListener);

        pullRefreshView = (PullToRefreshListView) findViewById(R.id.indirect_friends_list);
        ListView listView = pullRefreshView.getRefreshableView();
        View header = View.inflate(mContext, R.layout.indirect_friends_num, null);
        ((TextView) header.findViewById(R.id.indirect_friends_num_text)).setText(
                getString(R.string.indirect_friends_count, getIntent().getIntExtra("nums", 0)));
        listView.addHeaderView(header, null, false);
        listView.setOnTouchListener(new FilterPanelTouchListener(this));
        friendsAdapter = new IndirectFriendsAdapter(mContext, clickListener);
        pullRefreshView.setAdapter(friendsAdapter);
        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullRefreshView.setOnRefreshListener(new IndirectFriendsRefreshListener(this));
        pullRefreshView.setOnItemClickListener(new IndirectFriendsItemClickListener(this));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.friendly.find.refresh.location");
        filter.addAction("com.android.friendly.find.indirect.friends.add.friend");
        registerReceiver(receiver, filter);

        // 开始时性别、情感都不限
        simpleSexNoLimitBtn.setEnabled(false);
        sexNoLimitBtn.setEnabled(false);
        simpleEmotionalNoLimitBtn.setEnabled(false);
        emotionalNoLimitBtn.setEnabled(false);
        resetSign();
        resetArea();
        resetHeight();
        resetTags();
        updateLocation();
        FindRequests.requestTags(requestHandler, mContext);
        loadIndirectFriends(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private Button button(int id) {
        Button button = (Button) findViewById(id);
        button.setOnClickListener(clickListener);
        return button;
    }

    private static FilterIndirectBeans option(int id, String text) {
        FilterIndirectBeans bean = new FilterIndirectBeans();
        bean.setTagId(id);
        bean.setText(text);
        return bean;
    }

    /**
     * 按当前条件从头载入；年龄范围填得不对或选了距离却没有定位时提示并返回 false
     */
    final boolean loadIndirectFriends(int offset) {
        String start = rangeStartEdit.getText().toString().trim();
        String end = rangeEndEdit.getText().toString().trim();
        if (!start.isEmpty() || !end.isEmpty()) {
            if (StringUtils.isNotNumeric(start) || StringUtils.isNotNumeric(end)
                    || StringUtils.toInt(start) > StringUtils.toInt(end)) {
                ToastUtils.showToast(mContext, getString(R.string.indirect_age_invalid));
                return false;
            }
        }
        if (selectedOption(areaList) != null && J_Application.location == null) {
            ToastUtils.showToast(mContext, getString(R.string.indirect_no_location));
            return false;
        }
        resetList = offset == 0;
        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        DialogUtils.showLoading(mContext, "加载中...");
        loadPage(offset);
        return true;
    }

    /**
     * 一页间接好友，回复为 201
     */
    final void loadPage(int offset) {
        StringBuilder tags = new StringBuilder();
        for (FilterIndirectBeans tag : selectedTags) {
            if (tags.length() > 0) {
                tags.append(",");
            }
            tags.append(tag.getTagId());
        }
        ServerRequests.requestCode201(offset, PAGE_SIZE, UserSession.getInstance().uid + "",
                condition().toString(), tags.toString(), requestHandler, mContext);
    }

    /**
     * 条件：sex（-1 不限）、marriage（1 单身，0 不限）、stars、lat/lng/distance、height、age（"最小-最大"）
     */
    private JSONObject condition() {
        JSONObject json = new JSONObject();
        try {
            json.put("sex", !simpleSexMaleBtn.isEnabled() ? 1 : !simpleSexFemaleBtn.isEnabled() ? 0 : -1);
            boolean single = !simpleEmotionalSingleBtn.isEnabled();
            json.put("marriage", single ? 1 : 0);
            StringBuilder stars = new StringBuilder();
            for (FilterIndirectBeans sign : signList) {
                if (sign.isSelected()) {
                    stars.append(stars.length() > 0 ? "," : "").append(sign.getTagId());
                }
            }
            json.put("stars", stars.toString());
            FilterIndirectBeans area = selectedOption(areaList);
            if (area != null) {
                json.put("lat", J_Application.location.getLatitude());
                json.put("lng", J_Application.location.getLongitude());
                json.put("distance", area.getTagId());
            }
            FilterIndirectBeans height = selectedOption(heightList);
            if (single && height != null) {
                json.put("height", HEIGHTS[height.getTagId()][0] + "-" + HEIGHTS[height.getTagId()][1]);
            }
            String start = rangeStartEdit.getText().toString().trim();
            if (!start.isEmpty()) {
                json.put("age", start + "-" + rangeEndEdit.getText().toString().trim());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static FilterIndirectBeans selectedOption(List<FilterIndirectBeans> list) {
        for (FilterIndirectBeans bean : list) {
            if (bean.isSelected()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 追加一页：[{uid, nick, sex, marriage, avatar, mutualnums, added}]
     */
    final void handleFriendsJson(String json) {
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                ManageFriendsBean bean = new ManageFriendsBean();
                bean.setUid(o.optString("uid"));
                bean.setName(o.optString("nick"));
                bean.setSex(o.optInt("sex", -1));
                bean.setMarriage(o.optInt("marriage"));
                bean.setAvatar(o.optString("avatar"));
                bean.setMutualFriendsCount(o.optInt("mutualnums"));
                bean.setHasRegistered(true);
                bean.setHasAdd(o.optInt("added") == 1);
                friends.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        friendsAdapter.setItems(friends);
    }

    /**
     * 显示可选的标签（至多12个，"换一换"打乱顺序）
     */
    final void refreshTagList() {
        int size = Math.min(12, tagList.size());
        View[] views = new View[size];
        for (int i = 0; i < size; i++) {
            TextView v = (TextView) View.inflate(mContext, R.layout.filter_indirect_tag_item, null);
            v.setText(tagList.get(i).getText());
            v.setSelected(tagList.get(i).isSelected());
            v.setTag(i);
            v.setOnClickListener(clickListener);
            views[i] = v;
        }
        StringUtils.addViewsToLayout(tagListBox, views, mContext, dp(40), true);
    }

    final void refreshSelectedTags() {
        View[] views = new View[selectedTags.size()];
        for (int i = 0; i < selectedTags.size(); i++) {
            TextView v = (TextView) View.inflate(mContext, R.layout.filter_indirect_tag_selected_item, null);
            v.setText(selectedTags.get(i).getText());
            v.setTag(i);
            v.setOnClickListener(clickListener);
            views[i] = v;
        }
        StringUtils.addViewsToLayout(selectedTagBox, views, mContext, dp(40), true);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    final void resetSign() {
        clear(signList);
        signUnlimitedBtn.setEnabled(false);
        signAdapter.notifyDataSetChanged();
    }

    final void resetArea() {
        clear(areaList);
        areaUnlimitedBtn.setEnabled(false);
        areaAdapter.notifyDataSetChanged();
    }

    final void resetHeight() {
        clear(heightList);
        heightUnlimitedBtn.setEnabled(false);
        heightAdapter.notifyDataSetChanged();
    }

    final void resetTags() {
        clear(tagList);
        selectedTags.clear();
        refreshTagList();
        refreshSelectedTags();
    }

    private static void clear(List<FilterIndirectBeans> list) {
        for (FilterIndirectBeans bean : list) {
            bean.setSelected(false);
        }
    }

    final void closeFilterPanel() {
        filterPanel.setVisibility(View.GONE);
        simpleFilterView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示定位结果（刷新定位后由广播调用）
     */
    final void updateLocation() {
        Location location = J_Application.location;
        if (location == null) {
            locationText.setText(R.string.indirect_no_location);
        } else {
            locationText.setText(getString(R.string.indirect_location,
                    String.format("%.4f", location.getLatitude()), String.format("%.4f", location.getLongitude())));
        }
    }
}
