package com.alnolor.ui.fragment.news;

import static com.alnolor.ui.activity.find.FindScreens.uid;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.data.beans.NearbyUserInfoBean;
import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.ui.dialog.NearbyFilterDialog;
import com.alnolor.utils.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The nearby page of the news tab: grid and list, paging, the filter, a tap opening the profile. */
@RunWith(RobolectricTestRunner.class)
public class NearbyMainFragmentTest {
    private static final double LAT = 39.9;
    private static final double LNG = 116.4;
    private NewsServer ns;
    private StubServer server;
    private Map<String, Object> me;
    private NewsMainActivity news;
    private final List<ActivityController<MainBoxActivity>> screens = new ArrayList<ActivityController<MainBoxActivity>>();

    @Before
    public void logIn() throws Exception {
        UserSession.clear();
        ns = new NewsServer();
        server = ns.server;
        me = ns.me;
        Location location = new Location("gps");
        location.setLatitude(LAT);
        location.setLongitude(LNG);
        // the phone's fix for the location the app asked for at its start
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        for (ActivityController<MainBoxActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        J_Application.location = null;
        ns.stop();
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

    /** The page as the main box's news tab shows it, opened by its tab. */
    private NearbyMainFragment showNearby() throws Exception {
        StartApp.prepare(RuntimeEnvironment.getApplication());
        ActivityController<MainBoxActivity> box = Robolectric.buildActivity(MainBoxActivity.class).setup();
        screens.add(box);
        news = (NewsMainActivity) box.get().getLocalActivityManager().getCurrentActivity();
        assertFalse(news.nearbyFragment.getUserVisibleHint());
        news.findViewById(R.id.news_main_tab4).performClick();
        return news.nearbyFragment;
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
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(uid(near), intent.getLongExtra("uid", 0));

        // the title's switch button: the list fades in
        news.titleRightButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, fragment.listView.getVisibility());
        assertEquals(View.GONE, fragment.gridView.getVisibility());
        assertEquals(2, fragment.getStyle());

        ListView list = fragment.listView.getRefreshableView();
        int header = list.getHeaderViewsCount();
        View row = list.getAdapter().getView(header + 1, null, list);
        assertEquals(fragment.users.get(1).nick, ((TextView) row.findViewById(R.id.itemNearbyListNick)).getText().toString());
        list.performItemClick(row, header + 1, 0);
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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

        news.titleLeftButton.performClick();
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
        news.titleLeftButton.performClick();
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
