/*
 * SeekBar listener whose only abstract method is onStopTrackingTouch, so a lambda can implement
 * it. The other two callbacks forward to SeekBarListenerDefaults, passing this and their
 * arguments.
 */
package com.norvivik.smarthome.listener;

import android.widget.SeekBar;

import app.listener.SeekBarListenerDefaults;

/**
 * 只需实现 onStopTrackingTouch 的拖动条监听。
 */
public interface SeekBarChangeListenerAdapter extends SeekBar.OnSeekBarChangeListener {
    @Override
    default void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SeekBarListenerDefaults.onProgressChanged(this, seekBar, progress, fromUser);
    }

    @Override
    default void onStartTrackingTouch(SeekBar seekBar) {
        SeekBarListenerDefaults.onStartTrackingTouch(this, seekBar);
    }
}
