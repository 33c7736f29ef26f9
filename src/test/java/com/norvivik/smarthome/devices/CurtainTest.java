/*
 * Checks curtain commands against the gateway stub. The first test opens a motor's screen, opens
 * the curtain fully and stops it, checking the gateway value, the slider and the stop call's
 * service type. The second opens the home away from the LAN and checks that a tap on a card
 * reaches the gateway as one property_set while no LAN connection exists.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonObject;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.activity.AddCurtainMotorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DeviceHome;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Curtains open, close and stop from their card and screen, on the LAN or through the cloud. */
@RunWith(RobolectricTestRunner.class)
public class CurtainTest {
    private static final String MOTOR = "00124B0000000251";
    private static final String CURTAIN = "00124B0000000210";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void motorOpensFromItsScreen() {
        View root = DeviceHome.open("卧室窗帘电机");
        DeviceHome.on(root, "卧室窗帘电机", R.id.rl_wan).performClick();
        AddCurtainMotorActivity motor = DeviceHome.next(AddCurtainMotorActivity.class);
        SeekBar position = motor.findViewById(R.id.id_seek_bar);
        // The slider starts at the stubbed position of 50.
        assertEquals(50, position.getProgress());

        motor.findViewById(R.id.rl_curtain_motor_2).performClick();
        // The open is confirmed when DeviceHome.held(MOTOR, 1, 4) reaches 100; the gateway's
        // report must then move the slider to match.
        Wait.until("open at the gateway", () -> DeviceHome.held(MOTOR, 1, 4) == 100);
        Wait.until("the report moves the slider", () -> position.getProgress() == 100);
        SmarthomeSession.pause();
        motor.findViewById(R.id.rl_curtain_motor_3).performClick();
        // The stop is seen as a service/call message addressed to this motor.
        Wait.until("stop at the gateway", () -> DeviceHome.gateway().received("service/call").stream()
                .anyMatch(c -> MOTOR.equals(c.get("mac").getAsString())));
        JsonObject stop = DeviceHome.gateway().received("service/call").stream().filter(c -> MOTOR.equals(c.get("mac").getAsString())).findFirst().get();
        // The first such call must carry service_type 1 in its first endpoint.
        assertEquals(1, stop.getAsJsonArray("endpoints").get(0).getAsJsonObject().get("service_type").getAsInt());
    }

    @Test
    public void awayFromHomeTheCardGoesThroughTheCloud() {
        View root = DeviceHome.openAway("书房窗帘");
        // Away from home there is no LAN connection to the gateway before the tap.
        assertFalse(TaskCenter.sharedCenter().isConnected(DeviceHome.GWID));
        // Counting property_set messages before the tap lets the later check prove that the tap
        // sent exactly one.
        int before = DeviceHome.gateway().received("device/property_set").size();
        DeviceHome.on(root, "书房窗帘", R.id.iv_open_1).performClick();

        Wait.until("open at the gateway", () -> DeviceHome.held(CURTAIN, 1, 0) == 1);
        // The app's own stored value must also become 1.0 after the gateway holds it.
        Wait.until("the app holds it", () -> Double.valueOf(1).equals(DeviceHome.value(CURTAIN, 1, 0)));
        assertEquals(before + 1, DeviceHome.gateway().received("device/property_set").size());
        // There is still no LAN connection afterwards, so the command did not travel over one.
        assertFalse(TaskCenter.sharedCenter().isConnected(DeviceHome.GWID));
    }
}
