package app.wheel.listener;

/**
 * Hears every change of the options picker's wheels, before it is confirmed.
 */
public interface ItemSelectListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
