package com.alnolor.event;

/**
 * The app's one event bus, on greenrobot's default bus. Screens register in their base class;
 * a posted EventMessage reaches every registered screen's onEvent / onEventMainThread.
 */
public class EventBus {

    private static final EventBus instance = new EventBus();

    private final org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();

    public static EventBus getInstance() {
        return instance;
    }

    public static EventBus getDefault() {
        return instance;
    }

    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
