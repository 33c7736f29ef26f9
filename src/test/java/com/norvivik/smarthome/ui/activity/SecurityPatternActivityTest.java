/*
 * Drives the gateway's settings screen against a stub gateway. It chooses away arming from the
 * mode dialog, then opens the security pattern screen from the same dialog, raises the away arming
 * delay by one step and saves the door sensor as armed in away mode. Every step waits on the stub
 * gateway's stored rules, not only on the screen, so the checks prove what reached the gateway.
 * The door sensor added before each test is the device the last step selects.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.norvivik.smarthome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.GatewayDevice;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** From the gateway's settings, arm it away, lengthen the arming delay and arm the door sensor in away mode. */
@RunWith(RobolectricTestRunner.class)
public class SecurityPatternActivityTest extends SmarthomeCase {
    /**
     * MAC of the door sensor, used both to build the stub device and to look up its arming entry
     * at the gateway.
     */
    private static final String DOOR = "00124B0000000004";
    private GatewayDevice gateway;

    @Before
    public void addDoorSensor() {
        // Runs before each test, so the door sensor is already at the gateway when the settings
        // screen loads and its device list is fetched.
        gateway = gatewayWith(GatewayDevice.device(4, DOOR, "大门门磁", "r1", "客厅", "门磁"));
    }

    @Test
    public void armAwaySetDelayAndArmedDevices() {
        LanPropertySettingActivity settings = SmarthomeSession.openFromGatewayCard(R.id.iv_setting, LanPropertySettingActivity.class);
        settings.findViewById(R.id.rl_set_lan_fang).performClick();
        // The mode dialog is kept because its setting button is clicked again further down.
        Dialog modes = ShadowDialog.getLatestDialog();
        modes.findViewById(R.id.modelBtn1).performClick();
        // Both conditions are needed: defence 1 at the gateway shows the command arrived, and the
        // mode name on the screen shows the reply was applied in the app.
        Wait.until("armed away", () -> gateway.rules.defence() == 1 && "外出布防".contentEquals(settings.model_name.getText()));

        modes.findViewById(R.id.modelSetting).performClick();
        SecurityPatternActivity pattern = SmarthomeSession.next(settings, SecurityPatternActivity.class);
        // The delay item must first show the gateway's 30 seconds, so the popup starts from 30 and
        // one press of the add button gives 31.
        Wait.until("security settings loaded", () -> "30秒".contentEquals(pattern.item1.subhead.getText()));
        pattern.item1.findViewById(R.id.itemBtn).performClick();
        View delay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        delay.findViewById(R.id.addBtn).performClick();
        delay.findViewById(R.id.confirm).performClick();
        // Traced: 30 plus one add step gives 31, stored under leavehome_defence_time.
        Wait.until("delay at the gateway", () -> gateway.rules.delays().get("leavehome_defence_time").getAsInt() == 31);

        pattern.item2.findViewById(R.id.itemBtn).performClick();
        SecuritySelectedDevicesActivity devices = SmarthomeSession.next(pattern, SecuritySelectedDevicesActivity.class);
        View list = devices.getWindow().getDecorView();
        Wait.until("door sensor listed", () -> SmarthomeSession.shows(list, "大门门磁"));
        ((View) SmarthomeSession.find(list, "大门门磁").getParent()).performClick();
        SmarthomeSession.find(list, "保存").performClick();
        // armed(DOOR) is null until the save reaches the gateway, so the null check has to come
        // before reading "out".
        Wait.until("door sensor armed away", () -> gateway.rules.armed(DOOR) != null
                && gateway.rules.armed(DOOR).get("out").getAsInt() == 1);
        // Only away mode was chosen for the sensor, so its home flag must stay 0.
        assertEquals(0, gateway.rules.armed(DOOR).get("home").getAsInt());
    }
}
