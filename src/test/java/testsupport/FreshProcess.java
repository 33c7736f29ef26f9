package testsupport;

import org.greenrobot.eventbus.EventBus;

/**
 * What a new process of the app starts with, for a test: no screens of earlier tests in the app's
 * activity stack (it reads its session from the top one), and a new default EventBus. The app's EventBus is static: between tests Robolectric drops
 * the main looper's queued messages, and a bus whose main-thread poster still believes its message
 * is queued never again delivers events posted from other threads (gateway and MQTT replies) to
 * main-thread subscribers; it also keeps the previous tests' screens subscribed. No taps remembered
 * either: each test's clock starts again, so an earlier test's last tap would look recent.
 */
public final class FreshProcess {
    private FreshProcess() {
    }

    private static Object doneFor;

    /** Once per test (per Application): later calls in the same test keep the bus its screens joined. */
    public static synchronized void reset() {
        Object app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app == doneFor) {
            return;
        }
        doneFor = app;
        com.norvivik.smarthome.manager.ActivityManager screens = com.norvivik.smarthome.manager.ActivityManager.getAppManager();
        while (screens.currentActivity() != null) {
            screens.finishActivity(screens.currentActivity());
        }
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
            java.lang.reflect.Field taps = com.norvivik.smarthome.config.Config.class.getDeclaredField("lastClicks");
            taps.setAccessible(true);
            ((java.util.Map<?, ?>) taps.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
