package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The default greenrobot EventBus; subscribers mark their handlers with @Subscribe. */
public final class EventBusRegistry {
    private EventBusRegistry() {
    }

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** The key only names the event for the reader; EventBus delivers by the event's type. */
    public static void post(String key, Object event) {
        EventBus.getDefault().post(event);
    }
}
