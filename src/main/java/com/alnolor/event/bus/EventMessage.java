package com.alnolor.event.bus;

import com.alnolor.data.beans.EventBean;

public class EventMessage {

    private final EventBean event;

    public EventMessage(EventBean event) {
        this.event = event;
    }

    public EventBean getEvent() {
        return event;
    }

    public EventBean getBean() {
        return event;
    }
}
