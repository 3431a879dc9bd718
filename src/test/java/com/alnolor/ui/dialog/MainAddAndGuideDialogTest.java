package com.alnolor.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.alnolor.R;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;
import com.alnolor.ui.activity.news.AddNewNewsActivity;
import com.alnolor.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main box's add menu and the broke guide layer. */
@RunWith(RobolectricTestRunner.class)
public class MainAddAndGuideDialogTest {

    private static MainAddDialog showAddMenu(Activity activity) {
        MainAddDialog dialog = MainAddDialog.newInstance();
        dialog.show(activity.getFragmentManager(), dialog.getClass().getSimpleName());
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theAddMenuOpensTheNewsAndTheBrokeEditors() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MainAddDialog dialog = showAddMenu(activity);
        dialog.getDialog().findViewById(R.id.main_add_create_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewNewsActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(dialog.isAdded());

        dialog = showAddMenu(activity);
        dialog.getDialog().findViewById(R.id.main_add_create_broke_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateBrokeTheNewsActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void theTwoStepGuideTurnsThePageThenOpensTheBrokeEditorAndIsRemembered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserSession.putInt("broke_guide_step0", 0);
        GuideLayerDialog guide = new GuideLayerDialog(activity, R.style.dialog_guide, 0);
        guide.show();
        ImageView layer = (ImageView) guide.findViewById(R.id.dialog_guide_layer);
        assertEquals(R.drawable.guide_broke_step1, shadowOf(layer.getDrawable()).getCreatedFromResId());

        layer.performClick();
        assertTrue(guide.isShowing());
        assertEquals(R.drawable.guide_broke_step2, shadowOf(layer.getDrawable()).getCreatedFromResId());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        layer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(guide.isShowing());
        assertEquals(CreateBrokeTheNewsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, UserSession.getInt("broke_guide_step0"));
    }
}
