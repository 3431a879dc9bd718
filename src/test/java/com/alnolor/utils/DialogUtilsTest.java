package com.alnolor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.alnolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void showNamesShareOneLoadingDialogThatAnyDismissNameCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Dialog first = DialogUtils.showLoading(activity, "加载中...");
        DialogUtils.showProgressDialog(activity, "发送中...");

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(first.isShowing());
        assertEquals("发送中...", ((TextView) first.findViewById(R.id.dialog_loading_text)).getText().toString());

        DialogUtils.dismissDialog();
        assertFalse(first.isShowing());

        // A dismiss with nothing shown is harmless, and the next show opens a fresh dialog.
        DialogUtils.dismissLoadingDialog();
        Dialog next = DialogUtils.showLoadingDialog(activity, "加载中...");
        assertTrue(next.isShowing());
        DialogUtils.dismiss();
        assertFalse(next.isShowing());
    }
}
