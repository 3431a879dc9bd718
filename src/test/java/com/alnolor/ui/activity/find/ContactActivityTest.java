package com.alnolor.ui.activity.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alnolor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contact list: select all or some, filter, invite the selected by SMS. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    private static ContactActivity open() {
        String data = "[{\"uid\":1,\"name\":\"张三\",\"mobile\":\"13900000001\",\"registered\":0},"
                + "{\"uid\":2,\"name\":\"李四\",\"mobile\":\"13900000002\",\"registered\":1},"
                + "{\"uid\":3,\"name\":\"王五\",\"mobile\":\"13900000003\",\"registered\":0}]";
        return Robolectric.buildActivity(ContactActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    @Test
    public void selectAllThenUncheckOneAndInvite() {
        ContactActivity activity = open();
        activity.findViewById(R.id.contact_btn_select_all).performClick();
        assertEquals("邀请 （3）", activity.inviteButton.getText().toString());
        assertEquals("张三、李四、王五", activity.selectedNames.getText().toString());

        ListView list = (ListView) activity.findViewById(R.id.contact_list);
        list.performItemClick(null, 0, 0);
        assertEquals("邀请 （2）", activity.inviteButton.getText().toString());
        assertEquals("全选", activity.selectAllButton.getText().toString());

        activity.findViewById(R.id.contact_btn_invite).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13900000002;13900000003", sms.getData().toString());
    }

    @Test
    public void filterByNameOrNumberAndCancel() {
        ContactActivity activity = open();
        activity.searchInput.setText("王");
        assertEquals(1, activity.adapter.getCount());
        activity.searchInput.setText("1390000000");
        assertEquals(3, activity.adapter.getCount());
        activity.searchInput.setText("李");
        activity.findViewById(R.id.contact_btn_cancel).performClick();
        assertEquals(3, activity.adapter.getCount());
    }
}
