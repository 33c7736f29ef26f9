package com.norvivik.smarthome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.norvivik.smarthome.common.util.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.host.smarthome.GatewayDevice;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.SmarthomeTabHost;
import testsupport.Wait;

/** The home tab shows my home, its rooms (each page with its devices), its gateway and the live state of its devices. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest extends SmarthomeCase {
    @Test
    public void homeTabShowsGatewayRoomsAndLiveDeviceState() throws Exception {
        GatewayDevice gateway = gatewayWith(GatewayDevice.device(7, "00124B00000000A1", "客厅筒灯", "r1", "客厅", "灯"));
        View root = SmarthomeSession.openHomeTab();

        assertEquals("h1", HomePageFragment.getHomeId());
        assertTrue(SmarthomeSession.shows(root, "我的家"));
        assertTrue(SmarthomeSession.shows(root, "客厅") && SmarthomeSession.shows(root, "卧室"));
        assertFalse(gateway.received("heartbeat").isEmpty());
        assertFalse(gateway.received("devicelist/get").isEmpty());
        View livingRoom = SmarthomeSession.roomPage(root, "客厅", "客厅筒灯");
        assertTrue(SmarthomeSession.shows(livingRoom, "客厅灯"));

        // the gateway reports that the light was switched on at the wall
        gateway.report("00124B0000000001", 1, 0, 1);
        Wait.until("state push applied", () -> lightValue() == 1);
    }

    @Test
    public void refusedTokenKeepsTheHomesFromTheLastVisit() {
        SmarthomeSession.openHomeTab();
        // the session ends on the server side; the next visit cannot reach the cloud
        SharedPreUtil.saveString(RuntimeEnvironment.getApplication(), "tocket", "expired-token");
        SmarthomeTabHost again = SmarthomeSession.open(SmarthomeTabHost.class, null);
        View root = again.getWindow().getDecorView();
        Wait.until("stored rooms shown", () -> SmarthomeSession.shows(root, "客厅") && SmarthomeSession.shows(root, "卧室"));
        assertTrue(SmarthomeSession.shows(root, "我的家"));
        assertEquals("h1", HomePageFragment.getHomeId());
    }
}
