package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.stubserver.Records;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The app list: first page, the next page on pull-up, download with the uid, pull down. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest extends FindScreens.LoggedIn {
    @Test
    public void pagesAndDownloadsWithUid() throws Exception {
        for (int i = 1; i <= 12; i++) {
            server.records().insert("apps", Records.row("name", "应用" + i, "icon", "", "star", "4",
                    "download", "http://apps.example/get?id=" + i, "intro", "介绍" + i));
        }
        final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        waitUntil(() -> activity.items.size() == 10);

        new AppRefreshListener(activity).onPullUpToRefresh(activity.listView);
        waitUntil(() -> activity.items.size() == 12);
        new AppRefreshListener(activity).onPullUpToRefresh(activity.listView);
        waitUntil(() -> activity.page == 4);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, activity.listView.getMode());
        assertEquals(12, activity.items.size());

        ListView list = activity.listView.getRefreshableView();
        list.layout(0, 0, 480, 4000);
        int row = list.getHeaderViewsCount() + 11;
        list.getAdapter().getView(row, null, list).findViewById(R.id.item_app_btn_download).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://apps.example/get?id=12&uid=" + me.get("uid"), open.getData().toString());

        // pull down reloads the first page and turns paging on again
        new AppRefreshListener(activity).onPullDownToRefresh(activity.listView);
        waitUntil(() -> activity.items.size() == 10);
        assertEquals(PullToRefreshBase.Mode.BOTH, activity.listView.getMode());
    }
}
