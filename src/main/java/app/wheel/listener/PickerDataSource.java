package app.wheel.listener;

import android.view.View;

/**
 * Receives the positions the user confirms in an options picker (one per wheel; unused wheels
 * give 0).
 */
public interface PickerDataSource {
    void onOptionsSelect(int options1, int options2, int options3, View view);
}
