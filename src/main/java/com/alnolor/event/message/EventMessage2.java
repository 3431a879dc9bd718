package com.alnolor.event.message;

import com.alnolor.data.beans.EventBean;
import com.alnolor.event.bus.EventMessage;

/**
 * An EventMessage, so that it reaches the onEvent / onEventMainThread(EventMessage) screens as
 * well as the @Subscribe onEvent(EventMessage2) fragments.
 */
public class EventMessage2 extends EventMessage {

    public EventMessage2(EventBean event) {
        super(event);
    }

    public EventBean getData() {
        return getEvent();
    }
}
