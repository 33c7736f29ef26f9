/*
 * Supplies static no-op fallbacks for both data-listener callbacks, one for a single object and
 * one for a list.
 */
package app.listener;

import com.norvivik.smarthome.listener.OnDataCallback;

import java.util.List;

public final class DataCallbackDefaults {

    public static void onEntityCallback(OnDataCallback instance, Object data) {
        // Default empty implementation
    }

    /**
     * The list may be empty or null; it is never read.
     */
    public static void onListCallback(OnDataCallback instance, List data) {
        // Default empty implementation
    }
}
