package com.norvivik.smarthome.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.tcp.TaskCenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.host.smarthome.GatewayDevice;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.SmarthomeTabHost;
import testsupport.Wait;

/** Away from home (mobile data, gateway not reachable on the LAN) the home tab and the light go through the cloud's MQTT relay. */
@RunWith(RobolectricTestRunner.class)
public class MqttUtilTest extends SmarthomeCase {
    @Before
    public void awayFromHome() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // the home's LAN address is not reachable from here
        smarthome.cloud.gateway("GW000001", "71").addProperty("ipwlan0", "127.0.0.2");
        TaskCenter.sharedCenter().removeconnect("GW00000171");
    }

    @Test
    public void lightSwitchesThroughTheCloudWhenTheLanIsOutOfReach() {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        // the first visit of the tab connects to the cloud relay; the next one loads the home through it
        SmarthomeSession.open(SmarthomeTabHost.class, null);
        Wait.until("connected to the cloud relay", () -> MqttUtil.getInstance().isConnected());
        View root = SmarthomeSession.openHomeTab();
        assertFalse(gateway.hasClient());

        SmarthomeSession.rowOf(root, "客厅灯", R.id.iv_led_1).performClick();

        Wait.until("command relayed to the gateway", () -> !gateway.received("device/property_set").isEmpty());
        Wait.until("light on at the gateway", () -> gateway.device("00124B0000000001").getAsJsonArray("endpoints").get(0)
                .getAsJsonObject().getAsJsonArray("properties").get(0).getAsJsonObject().get("value").getAsInt() == 1);
        assertFalse(gateway.hasClient());
        assertEquals(1, gateway.received("device/property_set").size());
    }
}
