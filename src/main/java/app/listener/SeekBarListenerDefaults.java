/*
 * Offers static no-op fallbacks for two seek-bar listener callbacks; the adapter instance arrives
 * as the first argument and is not used.
 */
package app.listener;

import android.widget.SeekBar;

import com.norvivik.smarthome.listener.SeekBarChangeListenerAdapter;

public final class SeekBarListenerDefaults {

    /**
     * progress and fromUser are ignored, so no state changes.
     */
    public static void onProgressChanged(SeekBarChangeListenerAdapter adapter,
                                         SeekBar seekBar, int progress, boolean fromUser) {
        // Default empty implementation
    }

    public static void onStartTrackingTouch(SeekBarChangeListenerAdapter adapter, SeekBar seekBar) {
        // Default empty implementation
    }
}
