package testsupport;

import org.greenrobot.eventbus.EventBus;

/**
 * A new default EventBus for a test. The app's EventBus is static: between tests Robolectric drops
 * the main looper's queued messages, and a bus whose main-thread poster still believes its message
 * is queued never again delivers events posted from other threads (gateway and MQTT replies) to
 * main-thread subscribers; it also keeps the previous tests' screens subscribed.
 */
public final class FreshBus {
    private FreshBus() {
    }

    private static Object doneFor;

    /** Once per test (per Application): later calls in the same test keep the bus its screens joined. */
    public static synchronized void reset() {
        Object app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app == doneFor) {
            return;
        }
        doneFor = app;
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
