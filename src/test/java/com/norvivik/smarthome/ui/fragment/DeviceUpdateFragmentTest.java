/*
 * Signs in, sets the light's firmware version at the stub gateway to 1.0, and builds the main
 * screen so its home tab stores the gateway's devices and connects to it. From the message center
 * it then opens the gateway's update screen, which must offer version 1.1. It taps the light's
 * update button and checks both the success toast and the version now held at the gateway. The LAN
 * connection has to exist before the tap, because the upgrade goes through the gateway.
 */
package com.norvivik.smarthome.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.activity.MessageDeviceUpdateActivity;
import com.norvivik.smarthome.ui.activity.MineMessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.host.smarthome.GatewayDevice;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.SmarthomeTabHost;
import testsupport.Wait;

/** A sub-device with newer firmware in the cloud is listed under its gateway and upgraded through the gateway. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUpdateFragmentTest {
    @Test
    public void upgradeTheLightsFirmware() {
        SmarthomeSession.signIn();
        GatewayDevice gateway = Hosts.smarthome().gateway("GW000001");
        // Starting at 1.0 puts the light below the 1.1 that the update screen is expected to
        // offer.
        gateway.device("00124B0000000001").addProperty("version", "1.0");
        // the home tab (created with the main screen) stores the gateway's devices and connects to it
        Robolectric.buildActivity(SmarthomeTabHost.class).setup();
        // The query gives null or an empty list until the devices are stored, so both are checked;
        // hasClient makes sure the app's connection to the gateway is up as well.
        Wait.until("devices stored", () -> MyDbHelper.qureyALLEquitbyGwno("GW000001", "71") != null
                && !MyDbHelper.qureyALLEquitbyGwno("GW000001", "71").isEmpty() && gateway.hasClient());

        MineTab tab = MineTab.open();
        MineMessageCenterActivity center = tab.tap(R.id.rl_message_rll, MineMessageCenterActivity.class);
        View root = center.getWindow().getDecorView();
        // The gateway's rl_g row is the part that is tapped to open its update list.
        Wait.until("gateways listed", () -> SmarthomeSession.rowOf(root, "客厅网关", R.id.rl_g) != null);
        MessageDeviceUpdateActivity update = MineTab.tap(center, SmarthomeSession.rowOf(root, "客厅网关", R.id.rl_g),
                MessageDeviceUpdateActivity.class);
        View list = update.getWindow().getDecorView();
        Wait.until("newer firmware offered", () -> SmarthomeSession.shows(list, "最新版本：1.1"));

        MineTab.click(SmarthomeSession.rowOf(list, "客厅灯", R.id.tv_device_update_show));
        Wait.until("upgraded", () -> "升级成功".equals(ShadowToast.getTextOfLatestToast()));
        // The gateway's own device record must change, not only the toast.
        assertEquals("1.1", gateway.device("00124B0000000001").get("version").getAsString());
    }
}
