/*
 * Checks fresh-air controls against the gateway stub: the panel card's third LED and the system
 * screen's level 3. Each is confirmed first at the gateway and then by its selected state on
 * screen.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.NewWindSystemActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DeviceHome;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** The fresh-air system's screen sets the air volume; a fresh-air panel's card sets its level. */
@RunWith(RobolectricTestRunner.class)
public class FreshAirTest {
    private static final String SYSTEM = "00124B0000000246";
    private static final String PANEL = "00124B0000000237";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void setAirVolume() {
        View root = DeviceHome.open("新风系统");
        DeviceHome.on(root, "新风面板", R.id.iv_led_3).performClick();
        // The panel expects 243 at index 17, while the system below expects 3 there for its third
        // level, so the two devices store different values for the same step.
        Wait.until("panel level at the gateway", () -> DeviceHome.held(PANEL, 1, 17) == 243);
        Wait.until("card shows it", () -> DeviceHome.on(root, "新风面板", R.id.iv_led_3).isSelected());

        DeviceHome.on(root, "新风系统", R.id.rl_wan).performClick();
        NewWindSystemActivity air = DeviceHome.next(NewWindSystemActivity.class);
        assertEquals("打开", ((TextView) air.findViewById(R.id.swithText)).getText().toString());
        // The screen opens on level 2, so tapping level 3 is a real change.
        assertTrue(air.findViewById(R.id.level2).isSelected() && !air.findViewById(R.id.level3).isSelected());
        SmarthomeSession.pause();
        air.findViewById(R.id.level3).performClick();
        Wait.until("volume at the gateway", () -> DeviceHome.held(SYSTEM, 1, 17) == 3);
        Wait.until("screen shows it", () -> air.findViewById(R.id.level3).isSelected());
    }
}
