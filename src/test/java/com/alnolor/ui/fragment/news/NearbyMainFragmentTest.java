package com.alnolor.ui.fragment.news;

import static com.alnolor.ui.activity.login.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.data.beans.EventBean;
import com.alnolor.data.beans.NearbyUserInfoBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.adapter.GlobalFragmentViewPagerAdapter;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.dialog.NearbyFilterDialog;
import com.alnolor.utils.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/** The nearby page of the news tab: grid and list, paging, the filter, a tap opening the profile. */
@RunWith(RobolectricTestRunner.class)
public class NearbyMainFragmentTest {
    private static final double LAT = 39.9;
    private static final double LNG = 116.4;
    private StubServer server;
    private Map<String, Object> me;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
        me = user(1, null);
        Map<String, Object> session = server.login(me);
        ImageLoaderManager.saveHashes((String) session.get("common_hash"), (String) session.get("hash"));
        UserSession.getInstance().uid = (Long) me.get("uid");
        Location location = new Location("gps");
        location.setLatitude(LAT);
        location.setLongitude(LNG);
        J_Application.location = location;
    }

    @After
    public void stop() {
        J_Application.location = null;
        System.clearProperty(AppConfig.SERVER_PROPERTY);
        server.stop();
    }

    /** A user of the server; north of me by km (null: no location known). */
    private Map<String, Object> user(int sex, Double km) {
        long uid = server.records().nextId();
        Map<String, Object> row = Records.row("uid", uid, "nick", "用户" + uid, "sex", sex, "avatarUrl", "",
                "birthday", "1990-05-01", "intro", "你好");
        if (km != null) {
            row.put("lat", LAT + km / 111.19);
            row.put("lng", LNG);
        }
        return server.records().insert("users", row);
    }

    /** The page as the news tab shows it: third of the tab's four pages, opened by its tab. */
    private NearbyMainFragment showNearby() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(android.R.id.tabcontent);
        activity.setContentView(pager);
        NearbyMainFragment fragment = new NearbyMainFragment();
        ArrayList<Fragment> pages = new ArrayList<Fragment>();
        pages.add(new Fragment());
        pages.add(new Fragment());
        pages.add(fragment);
        pages.add(new ActMainFragment());
        pager.setAdapter(new GlobalFragmentViewPagerAdapter(activity.getSupportFragmentManager(), pages));
        pager.setOffscreenPageLimit(3);
        shadowOf(Looper.getMainLooper()).idle();
        pager.measure(720, 1280);
        pager.layout(0, 0, 720, 1280);
        assertFalse(fragment.getUserVisibleHint());
        pager.setCurrentItem(2);
        return fragment;
    }

    private static void waitForUsers(final NearbyMainFragment fragment, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.users.size() == count && !fragment.handler.hasMessages(307)
                        && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    private static long uid(Map<String, Object> user) {
        return (Long) user.get("uid");
    }

    @Test
    public void nearbyUsersShowNearestFirstInGridAndListAndATapOpensTheProfile() throws Exception {
        Map<String, Object> far = user(1, 30.0);
        Map<String, Object> near = user(0, 1.0);
        Map<String, Object> middle = user(1, 3.0);
        user(1, null);
        NearbyMainFragment fragment = showNearby();
        waitForUsers(fragment, 3);

        assertEquals(String.valueOf(uid(near)), fragment.users.get(0).uid);
        assertEquals(String.valueOf(uid(middle)), fragment.users.get(1).uid);
        assertEquals(String.valueOf(uid(far)), fragment.users.get(2).uid);
        assertEquals(1.0, fragment.users.get(0).distance, 0.01);
        // the grid shows first; the server learnt where I am
        assertEquals(View.VISIBLE, fragment.gridView.getVisibility());
        assertEquals(View.GONE, fragment.listView.getVisibility());
        assertEquals(LAT, (Double) me.get("lat"), 1e-9);

        GridView grid = fragment.gridView.getRefreshableView();
        grid.performItemClick(grid, 0, 0);
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(uid(near), intent.getLongExtra("uid", 0));

        // the title's switch button posts this event: the list fades in
        EventBean event = new EventBean();
        event.setEventId(R.id.eventbus_change_nearby_style);
        EventBus.getInstance().post(new EventMessage2(event));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fragment.listView.getVisibility());
        assertEquals(View.GONE, fragment.gridView.getVisibility());
        assertEquals(2, fragment.getStyle());

        ListView list = fragment.listView.getRefreshableView();
        int header = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(header + 1, null, list);
        assertEquals(fragment.users.get(1).nick, ((TextView) row.findViewById(R.id.itemNearbyListNick)).getText().toString());
        list.performItemClick(row, header + 1, 0);
        intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(uid(middle), intent.getLongExtra("uid", 0));
    }

    @Test
    public void pullUpLoadsTheNextPageUntilNoneIsLeftAndPullDownStartsAgain() throws Exception {
        for (int i = 0; i < 43; i++) {
            user(i % 2, 1.0 + i);
        }
        NearbyMainFragment fragment = showNearby();
        waitForUsers(fragment, 42);
        assertEquals(PullToRefreshBase.Mode.BOTH, fragment.gridView.getMode());

        new NearbyGridRefreshListener(fragment).onPullUpToRefresh(fragment.gridView);
        waitForUsers(fragment, 43);
        assertEquals(3, fragment.page);
        assertEquals(43.0, fragment.users.get(42).distance, 0.01);

        // nothing more: only pulling down is left
        new NearbyGridRefreshListener(fragment).onPullUpToRefresh(fragment.gridView);
        waitUntil(() -> fragment.gridView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START);
        assertEquals(43, fragment.users.size());
        assertEquals(3, fragment.page);

        new NearbyListRefreshListener(fragment).onPullDownToRefresh(fragment.listView);
        waitUntil(() -> fragment.users.size() == 42 && fragment.page == 2);
    }

    @Test
    public void theFilterKeepsSexAndDistanceAndAsksTheServerAgain() throws Exception {
        Map<String, Object> nearWoman = user(0, 2.0);
        user(1, 1.0);
        user(0, 15.0);
        NearbyMainFragment fragment = showNearby();
        waitForUsers(fragment, 3);

        fragment.showFilterDialog();
        NearbyFilterDialog dialog = (NearbyFilterDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogNearbySex0).performClick();
        dialog.findViewById(R.id.dialogNearbyDistance3).performClick();
        dialog.findViewById(R.id.dialogNearbyOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, fragment.searchInfo.sex);
        assertEquals(10, fragment.searchInfo.distance);
        waitForUsers(fragment, 1);
        assertEquals(String.valueOf(uid(nearWoman)), fragment.users.get(0).uid);

        // kept in the session: the next visit starts with them, and the dialog shows them checked
        NearbyMainFragment next = showNearby();
        assertEquals(0, next.searchInfo.sex);
        assertEquals(10, next.searchInfo.distance);
        waitForUsers(next, 1);
        next.showFilterDialog();
        NearbyFilterDialog reopened = (NearbyFilterDialog) ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.RadioButton) reopened.findViewById(R.id.dialogNearbySex0)).isChecked());
        assertTrue(((android.widget.RadioButton) reopened.findViewById(R.id.dialogNearbyDistance3)).isChecked());
        assertFalse(((android.widget.RadioButton) reopened.findViewById(R.id.dialogNearbySex2)).isChecked());
    }

    @Test
    public void withoutALocationTheServerRefusesAndThePageSaysNobodyIsNear() throws Exception {
        user(1, 1.0);
        // no fix yet since the app started
        J_Application.location = null;
        UserSession.getLocation().latitude = "";
        UserSession.getLocation().longitude = "";
        NearbyMainFragment fragment = showNearby();
        waitUntil(() -> fragment.gridView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START);
        assertEquals(0, fragment.users.size());
        TextView empty = (TextView) fragment.gridView.getRefreshableView().getEmptyView().findViewById(R.id.emptyTv);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("附近暂时没有人", empty.getText().toString());
    }

    @Test
    public void usersWithoutADistanceGetOneFromTheirPlaceAndTheWholeListIsSortedAgain() throws Exception {
        NearbyMainFragment fragment = showNearby();
        waitForUsers(fragment, 0);
        ArrayList<NearbyUserInfoBean> page = new ArrayList<NearbyUserInfoBean>();
        NearbyUserInfoBean farther = new NearbyUserInfoBean();
        farther.distance = 5;
        NearbyUserInfoBean unknown = new NearbyUserInfoBean();
        unknown.lat = String.valueOf(LAT + 2 / 111.19);
        unknown.lng = String.valueOf(LNG);
        page.add(farther);
        page.add(unknown);
        fragment.handler.handleMessage(fragment.handler.obtainMessage(307, page));

        assertEquals(2.0, fragment.users.get(0).distance, 0.01);
        assertEquals(5.0, fragment.users.get(1).distance, 0.0);
    }
}
