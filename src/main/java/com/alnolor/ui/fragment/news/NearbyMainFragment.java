/*
 * Shows nearby users either as a grid or as a list, both fed from the same users list, and loads
 * them page by page with sex and distance filters. The first time the fragment is visible, it
 * restores saved filters from UserSession and calls loadUsers. applySearch does the same with
 * filters from the dialog, restarting at page 1. Results go to NearbyResponseListener.
 * refreshUsers fills in missing distances, sorts, refreshes both views and picks their pull modes.
 * An EventBus event fades out whichever view is showing, and the animation's listener handles what
 * follows.
 */
package com.alnolor.ui.fragment.news;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.GetNearbyUsersRequest;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.data.beans.NearbySearchInfoBean;
import com.alnolor.data.beans.NearbyUserInfoBean;
import com.alnolor.ui.adapter.NearbyGridAdapter;
import com.alnolor.ui.adapter.NearbyListAdapter;
import com.alnolor.ui.dialog.NearbyFilterDialog;
import com.alnolor.ui.fragment.BaseFragment;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.comparator.DistanceComparator;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;

public class NearbyMainFragment extends BaseFragment {
    PullToRefreshListView listView;
    PullToRefreshGridView gridView;
    private NearbyListAdapter listAdapter;
    private NearbyGridAdapter gridAdapter;
    private boolean hasLoaded;
    private TextView listEmptyText;
    private TextView gridEmptyText;
    /**
     * Both adapters are given this list, so each change is followed by a notify on both.
     */
    ArrayList<NearbyUserInfoBean> users = new ArrayList<NearbyUserInfoBean>();
    /**
     * Set to 1 while the grid is shown at start; toggleStyle sets 1 when fading the list out and 2
     * when fading the grid out.
     */
    private int style = 1;
    int page = 1;
    private final int pageSize = 42;
    public NearbySearchInfoBean searchInfo = new NearbySearchInfoBean();

    Handler handler = new NearbyMessageHandler(this);

    @Override
    protected View createView() {
        return inflater.inflate(R.layout.fragment_nearby_main, container, false);
    }

    @Override
    protected void initViews() {
        // init list view
        listView = (PullToRefreshListView) findView(R.id.nearbyListView);
        gridView = (PullToRefreshGridView) findView(R.id.nearbyGridView);

        listAdapter = new NearbyListAdapter(context, users);
        listView.setAdapter(listAdapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The grid is the starting view, and the list stays hidden until the style is toggled.
        listView.setVisibility(View.GONE);
        listView.setPullToRefreshOverScrollEnabled(false);
        //empty layer for list
        View emptyView = View.inflate(context, R.layout.empty_layer, null);
        listEmptyText = (TextView) emptyView.findViewById(R.id.emptyTv);
        listEmptyText.setText(getString(R.string.str_no_nearby_person));
        listEmptyText.setVisibility(View.GONE);
        // Each view gets its own empty layer, whose text stays hidden until refreshUsers finds no
        // users.
        listView.setEmptyView(emptyView);

        // gridview
        gridAdapter = new NearbyGridAdapter(context, users);
        gridView.setAdapter(gridAdapter);
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        gridView.setVisibility(View.VISIBLE);
        gridView.setPullToRefreshOverScrollEnabled(false);
        //empty layer for grid
        View gridEmptyView = View.inflate(context, R.layout.empty_layer, null);
        gridEmptyText = (TextView) gridEmptyView.findViewById(R.id.emptyTv);
        gridEmptyText.setText(getString(R.string.str_no_nearby_person));
        gridEmptyText.setVisibility(View.GONE);
        gridView.setEmptyView(gridEmptyView);


        // listeners
        listView.setOnItemClickListener(new NearbyItemClickListener(this));
        gridView.setOnItemClickListener(new NearbyItemClickNoHeaderListener(this));
        listView.setOnRefreshListener(new NearbyListRefreshListener(this));
        gridView.setOnRefreshListener(new NearbyGridRefreshListener(this));

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Saved filters apply only when their flag is above zero; with a flag of 0, the matching
        // field of searchInfo keeps its current value.
        if (isVisibleToUser && !hasLoaded) {
            int sex = UserSession.getInt(NearbyFilterDialog.valSex);
            int distance = UserSession.getInt(NearbyFilterDialog.valDistance);
            int isSexSearch = UserSession.getInt(NearbyFilterDialog.keySex);
            int isDistanceSearch = UserSession.getInt(NearbyFilterDialog.keyDistance);
            // apply saved search filters
            if (isDistanceSearch > 0) searchInfo.distance = distance;
            if (isSexSearch > 0) searchInfo.sex = sex;

            // hasLoaded keeps this to the first time the fragment is shown.
            hasLoaded = true;
            if (users.size() <= 0)
                DialogUtils.showLoading(getContext(), getString(R.string.str_search_nearby_tip));
            loadUsers();
        }
    }

    @Subscribe
    public void onEvent(EventMessage2 message) {
        int eventId = message.getEvent().getEventId();
        switch (eventId) {
            case R.id.eventbus_change_nearby_style://change nearby style
                toggleStyle();
                break;
        }
    }

    /**
     * show filter dialog
     */
    public void showFilterDialog() {
        new NearbyFilterDialog(context, R.style.dialog)
                .setSearchInfo(searchInfo)
                .setCallBack(new NearbySearchCallback(this))
                .show();
    }

    public int getStyle() {
        return style;
    }

    public void applySearch(NearbySearchInfoBean searchInfo) {
        this.searchInfo = searchInfo;
        DialogUtils.showLoading(getContext(), getString(R.string.str_search_nearby_tip));
        // Restarts at page 1 because the filters changed.
        page = 1;
        loadUsers();
    }

    final private void toggleStyle() {
        ObjectAnimator animator;
        // Both branches fade the visible view from alpha 1 to 0 over 300 ms; the attached listener
        // decides what follows.
        if (listView.getVisibility() == View.VISIBLE) {
            animator = ObjectAnimator.ofFloat(listView, "alpha", 1.0f, 0.0f);
            animator.setDuration(300);
            animator.addListener(new NearbyFadeOutListener(this));
            animator.start();
            style = 1;
        } else {
            animator = ObjectAnimator.ofFloat(gridView, "alpha", 1.0f, 0.0f);
            animator.setDuration(300);
            animator.addListener(new NearbyFadeInListener(this));
            animator.start();
            style = 2;
        }

    }

    /**
     * Sends the current filters with page and pageSize, for example page 2 at 42 per page, and
     * attaches this fragment as the request's user data.
     */
    final void loadUsers() {
        new GetNearbyUsersRequest(new NearbyResponseListener(this))
                .withSexDistancePage(searchInfo.sex, searchInfo.distance, page, pageSize)
                .setUserData(this);
    }

    void refreshUsers(boolean noMoreData) {
        // compute missing distances, then sort users by distance
        for (int i = 0; i < users.size(); i++) {
            NearbyUserInfoBean temp = users.get(i);
            // A distance of 0 or less counts as missing and is computed from the user's lat and
            // lng strings, passed to getDistance longitude first.
            if (temp.distance <= 0) {
                double lat = StringUtils.toDouble(temp.lat);
                double lng = StringUtils.toDouble(temp.lng);
                double distance = StringUtils.getDistance(lng, lat);
                temp.distance = distance;
                users.set(i, temp);
            }
        }
        // Sorting after every missing distance is filled lets the comparator see complete values.
        Collections.sort(users, new DistanceComparator());

        // refresh list view
        listAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();

        // refresh grid view
        gridAdapter.notifyDataSetChanged();
        gridView.onRefreshComplete();


        // choose the pull modes
        if (noMoreData) {// only pull down to refresh
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            gridView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // The empty text shows in both views only when users is empty, as after a search with no
        // matches.
        if (users.size() > 0) {
            listEmptyText.setVisibility(View.GONE);
            gridEmptyText.setVisibility(View.GONE);
        } else {
            listEmptyText.setVisibility(View.VISIBLE);
            gridEmptyText.setVisibility(View.VISIBLE);
        }
    }

}
