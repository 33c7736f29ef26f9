package app.wheel.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the time the user confirms in a time picker.
 */
public interface TimeDataSource {
    void onTimeSelect(Date date, View view);
}
