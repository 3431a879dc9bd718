package com.alnolor.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.alnolor.data.beans.EventBean;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.ui.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventDeliveryTest {

    /** A screen that overrides the base screen's handler, as the app's screens do. */
    public static class SubscribedScreen extends BaseActivity {
        final List<EventBean> received = new ArrayList<EventBean>();

        @Override
        public void onEventMainThread(EventMessage message) {
            received.add(message.getEvent());
        }
    }

    @Test
    public void postedEventReachesOpenScreenAndNotAfterItIsGone() {
        ActivityController<SubscribedScreen> controller =
                Robolectric.buildActivity(SubscribedScreen.class).setup();
        SubscribedScreen screen = controller.get();

        EventBean bean = new EventBean();
        bean.setEventName("InfluenceEvent");
        // Posted as EventMessage2 (as InfluenceRequestCallback does), received as EventMessage.
        EventBus.getDefault().post(new EventMessage2(bean));
        assertEquals(1, screen.received.size());
        assertSame(bean, screen.received.get(0));

        controller.pause().stop().destroy();
        EventBus.getInstance().post(new EventMessage(new EventBean()));
        assertEquals(1, screen.received.size());
    }
}
