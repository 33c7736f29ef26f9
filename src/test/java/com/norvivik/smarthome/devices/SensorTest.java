/*
 * Checks the home-tab cards and two device screens of the sensor group against the gateway stub.
 * The siren is switched from its card's button. The wait first reads the gateway-side value
 * through held and then the app's own copy through value, which shows the app took the change in.
 * The humiture and lock screens are opened in turn from the same home view, and each reading is
 * polled until it appears. Last, a report pushed from the gateway with a new battery value must
 * replace the lock's shown figure.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.AddHumitureActivity;
import com.norvivik.smarthome.ui.activity.WirelessLockActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DeviceHome;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A siren is silenced from its card; sensors and the lock show what the gateway reports. */
@RunWith(RobolectricTestRunner.class)
public class SensorTest {
    /**
     * The siren, whose endpoint 1, property 0 goes to 0 when it is silenced.
     */
    private static final String SIREN = "00124B0000000203";
    /**
     * The wireless lock; its battery is pushed at endpoint 1, property 5.
     */
    private static final String LOCK = "00124B0000000226";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void silenceTheSirenAndReadTheSensors() throws Exception {
        View root = DeviceHome.open("声光报警器");
        // The illuminance line is asserted at once, with no wait, so it must already be on the
        // card when DeviceHome.open returns.
        assertTrue(SmarthomeSession.shows(root, "当前光照度：350Lux"));
        DeviceHome.on(root, "声光报警器", R.id.iv_open_1).performClick();
        Wait.until("silenced at the gateway", () -> DeviceHome.held(SIREN, 1, 0) == 0);
        // value returns an object, so it is compared as the Double 0; an Integer 0 from the app
        // would not be equal.
        Wait.until("the app holds it", () -> Double.valueOf(0).equals(DeviceHome.value(SIREN, 1, 0)));

        DeviceHome.on(root, "温湿度传感器", R.id.rl_wan).performClick();
        AddHumitureActivity humiture = DeviceHome.next(AddHumitureActivity.class);
        Wait.until("temperature shown", () -> "23.5".contentEquals(((TextView) humiture.findViewById(R.id.iv_air_num_5)).getText()));

        DeviceHome.on(root, "无线门锁", R.id.rl_wan).performClick();
        WirelessLockActivity lock = DeviceHome.next(WirelessLockActivity.class);
        Wait.until("battery shown", () -> "80%".contentEquals(((TextView) lock.findViewById(R.id.temperatureText)).getText()));
        // The report changes property 5 from the 80 shown above to 35; only a screen that listens
        // for reports shows 35%.
        DeviceHome.gateway().report(LOCK, 1, 5, 35);
        Wait.until("reported battery shown", () -> "35%".contentEquals(((TextView) lock.findViewById(R.id.temperatureText)).getText()));
    }
}
