package com.alnolor.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;
import com.alnolor.ui.activity.news.AddNewNewsActivity;
import com.alnolor.ui.fragment.news.NewsServer;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The main box's add menu, and the broke guide layer that the broke editor shows once. */
@RunWith(RobolectricTestRunner.class)
public class MainAddAndGuideDialogTest {
    private NewsServer ns;
    private ActivityController<MainBoxActivity> box;

    @Before
    public void start() throws Exception {
        UserSession.clear();
        ns = new NewsServer();
        StartApp.prepare(RuntimeEnvironment.getApplication());
        box = Robolectric.buildActivity(MainBoxActivity.class).setup();
    }

    @After
    public void stop() {
        box.pause().stop().destroy();
        ns.stop();
    }

    /** Taps the add button and then the menu's entry; answers the screen it opens. */
    private Intent addMenu(int entry) {
        box.get().findViewById(R.id.global_menu_button_add).performClick();
        box.get().getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        MainAddDialog dialog = (MainAddDialog) box.get().getFragmentManager().findFragmentByTag("MainAddDialog");
        dialog.getDialog().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<Dialog> guides() {
        List<Dialog> guides = new ArrayList<Dialog>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof GuideLayerDialog) {
                guides.add(dialog);
            }
        }
        return guides;
    }

    @Test
    public void theAddMenuOpensTheNewsAndTheBrokeEditors() {
        assertEquals(AddNewNewsActivity.class.getName(), addMenu(R.id.main_add_create_news).getComponent().getClassName());
        assertEquals(CreateBrokeTheNewsActivity.class.getName(),
                addMenu(R.id.main_add_create_broke_news).getComponent().getClassName());
    }

    @Test
    public void theBrokeEditorShowsItsGuideOnlyTheFirstTime() {
        Intent intent = addMenu(R.id.main_add_create_broke_news);
        ActivityController<CreateBrokeTheNewsActivity> first = Robolectric.buildActivity(CreateBrokeTheNewsActivity.class, intent).setup();
        assertEquals(1, guides().size());
        Dialog guide = guides().get(0);
        ImageView layer = (ImageView) guide.findViewById(R.id.dialog_guide_layer);
        assertEquals(R.drawable.guide_broke_step3, shadowOf(layer.getDrawable()).getCreatedFromResId());
        layer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isShowing());
        assertEquals(1, UserSession.getSettingInt("broke_guide_step0"));
        first.pause().stop().destroy();

        ActivityController<CreateBrokeTheNewsActivity> again = Robolectric.buildActivity(CreateBrokeTheNewsActivity.class, intent).setup();
        assertEquals(1, guides().size());
        again.pause().stop().destroy();
    }
}
