package app.wheel.listener;

import java.util.Date;

/**
 * Hears every change of the time on the wheels, before it is confirmed.
 */
public interface TimeSelectListener {
    void onTimeSelectChanged(Date date);
}
