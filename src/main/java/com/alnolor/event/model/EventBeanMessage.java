package com.alnolor.event.model;

import com.alnolor.data.beans.EventBean;
import com.alnolor.event.message.EventMessage2;

/**
 * Posted only. As an EventMessage2 (and so an EventMessage) it reaches both kinds of
 * subscriber, e.g. eventbus_broke_news_delete goes to BrokeListFragment and ProfileMyBrokeFragment.
 */
public class EventBeanMessage extends EventMessage2 {

    public EventBeanMessage(EventBean event) {
        super(event);
    }
}
