/*
 * Stand-in for the old support library's android.support.v4.content.LocalBroadcastManager (Google's
 * repository is not reachable here), which Paho's Android service 1.1.1 uses between MqttService
 * and MqttAndroidClient: in-process broadcasts, delivered on the main thread.
 */
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static LocalBroadcastManager instance;
    private final Context appContext;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object[]> receivers = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        this.appContext = context;
    }

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager(context.getApplicationContext());
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            receivers.add(new Object[]{receiver, filter});
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.removeIf(r -> r[0] == receiver);
        }
    }

    /** Queues the intent for every receiver whose filter matches its action; true if any matched. */
    public boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (receivers) {
            for (Object[] r : receivers) {
                if (((IntentFilter) r[1]).hasAction(intent.getAction())) {
                    targets.add((BroadcastReceiver) r[0]);
                }
            }
        }
        for (BroadcastReceiver target : targets) {
            main.post(() -> target.onReceive(appContext, intent));
        }
        return !targets.isEmpty();
    }
}
