/*
 * Exercises a dimmer's card against the gateway stub. One test drags the slider to 30 and follows
 * the level to the gateway, the app's stored value and the card text. The other switches the light
 * off and on and checks that the level stays at its stubbed 60.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import com.norvivik.smarthome.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DeviceHome;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Dragging a dimmer's slider on its card sets the level at the gateway; the report moves the card. */
@RunWith(RobolectricTestRunner.class)
public class DimmerTest {
    private static final String MAC = "00124B0000000234";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void dragSetsTheLevel() {
        View root = DeviceHome.open("调光灯");
        SeekBar bar = (SeekBar) DeviceHome.on(root, "调光灯", R.id.id_seek_bar);
        // The card starts at the stubbed level of 60.
        assertEquals(60, bar.getProgress());
        bar.setProgress(30);
        // setProgress does not end a drag, so the registered listener's onStopTrackingTouch is
        // called directly before the test waits for the gateway.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);

        Wait.until("level at the gateway", () -> DeviceHome.held(MAC, 1, 2) == 30);
        // Once the level has arrived, the value at index 0 must be exactly 1.
        assertEquals(1, DeviceHome.held(MAC, 1, 0), 0);
        Wait.until("level in the app", () -> Double.valueOf(30).equals(DeviceHome.value(MAC, 1, 2)));
        // The card text must match this exact form, spaces included.
        Wait.until("card shows it", () -> SmarthomeSession.shows(root, "|   30%"));
    }

    /** Switched off and on again from the card, the light comes back at its level, not at 1%. */
    @Test
    public void switchBackOnKeepsTheLevel() {
        View root = DeviceHome.open("调光灯");
        MineTab.click(DeviceHome.on(root, "调光灯", R.id.iv_switch));
        Wait.until("off at the gateway", () -> DeviceHome.held(MAC, 1, 0) == 0);
        // Off is shown as the slider at 0.
        Wait.until("card shows it off", () -> ((SeekBar) DeviceHome.on(root, "调光灯", R.id.id_seek_bar)).getProgress() == 0);
        MineTab.click(DeviceHome.on(root, "调光灯", R.id.iv_switch));
        Wait.until("on at the gateway", () -> DeviceHome.held(MAC, 1, 0) == 1);
        // After switching back on, the gateway must still hold 60, not 1.
        assertEquals(60, DeviceHome.held(MAC, 1, 2), 0);
    }
}
