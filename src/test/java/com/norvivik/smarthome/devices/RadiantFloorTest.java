/*
 * Drives the floor-heating screens through Robolectric against the gateway stub that DeviceHome
 * holds. Each test opens the home tab at a named card and taps it to start the device's activity,
 * found with DeviceHome.next. It then acts on a control and polls with Wait until DeviceHome.held
 * reports the new value on the gateway side. The first test also checks the screen's first
 * readings and that the state label follows the change. The second reaches one panel of a
 * controller through a list row and a dialog. The @After method closes what DeviceHome.open
 * started, so each test begins from a fresh home tab.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.RadiantFloorActivity;
import com.norvivik.smarthome.ui.activity.RadiantFloorControlNewXkActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.DeviceTypes;
import testsupport.DeviceHome;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Floor heating shows its state from the gateway and is switched on from its screen. */
@RunWith(RobolectricTestRunner.class)
public class RadiantFloorTest {
    /**
     * The floor heating behind the 卧室地暖 card; its endpoint 1, property 0 is read back at the
     * gateway.
     */
    private static final String MAC = "00124B0000000255";
    /**
     * The second-generation controller; the address of its panel 2 is derived from it with
     * DeviceTypes.floorPanelOf rather than written out.
     */
    private static final String XK = "00124B0000000307";

    @After
    public void leave() {
        // Runs after every test, even a failing one, so one test's open screens do not leak into
        // the next.
        DeviceHome.close();
    }

    @Test
    public void switchOnFloorHeating() {
        View root = DeviceHome.open("卧室地暖");
        DeviceHome.on(root, "卧室地暖", R.id.rl_wan).performClick();
        RadiantFloorActivity floor = DeviceHome.next(RadiantFloorActivity.class);
        TextView state = floor.findViewById(R.id.tv_floor_1);
        // The label is filled from the gateway's reply, not at creation, so it is polled; the two
        // readings asserted next come from that same reply.
        Wait.until("state from the gateway", () -> "关闭".contentEquals(state.getText()));
        assertEquals("室内温度: 20℃", ((TextView) floor.findViewById(R.id.tv_floor_2)).getText().toString());
        assertEquals("22", ((TextView) floor.findViewById(R.id.temperatureText)).getText().toString());

        floor.findViewById(R.id.iv_floor_1).performClick();
        // Endpoint 1, property 0 must go from the off state shown above to 1; the gateway is
        // checked first, then the label.
        Wait.until("on at the gateway", () -> DeviceHome.held(MAC, 1, 0) == 1);
        Wait.until("screen shows it", () -> "打开".contentEquals(state.getText()));
    }

    /** The second-generation controller (107) addresses the panel the user opened, from its first command. */
    @Test
    public void switchOnAPanelOfTheSecondGenerationController() {
        View root = DeviceHome.open("地暖控制器二代");
        DeviceHome.on(root, "地暖控制器二代", R.id.rl_wan).performClick();
        RadiantFloorControlNewXkActivity floor = DeviceHome.next(RadiantFloorControlNewXkActivity.class);
        Wait.until("panels listed", () -> SmarthomeSession.shows(floor.getWindow().getDecorView(), "主卧地暖"));
        MineTab.item(floor.getWindow().getDecorView(), "主卧地暖").performClick();
        // The panel row opens a dialog rather than a screen, so its switch is reached through the
        // latest dialog Robolectric recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.swithImage).performClick();
        // Only panel 2 of the controller is checked, so a first command sent to any other address
        // leaves this value unchanged and the wait times out.
        Wait.until("on at the gateway", () -> DeviceHome.held(DeviceTypes.floorPanelOf(XK, 2), 1, 0) == 1);
    }
}
