/*
 * Exercises the home tab and the TCP link to the gateway. The first test adds a light, opens the
 * tab and checks the selected home, its rooms, the heartbeat and device list requests, and then a
 * pushed state change. The second sends four messages in one write and uses an EventBus subscriber
 * to check that each becomes exactly one event. The third drives TaskCenter directly: disconnect
 * must close two connections to one spare gateway, and the disconnected callback must hear both a
 * dropped connection and a refused reconnect. The last saves a refused token and expects the
 * stored home and rooms to be shown.
 */
package com.norvivik.smarthome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.tcp.TaskCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        // The added light gives the living room page a second device to find by name.
        GatewayDevice gateway = gatewayWith(GatewayDevice.device(7, "00124B00000000A1", "客厅筒灯", "r1", "客厅", "灯"));
        View root = SmarthomeSession.openHomeTab();

        assertEquals("h1", HomePageFragment.getHomeId());
        assertTrue(SmarthomeSession.shows(root, "我的家"));
        assertTrue(SmarthomeSession.shows(root, "客厅") && SmarthomeSession.shows(root, "卧室"));
        // received(subject) lists the requests the stub gateway got under that subject; both must
        // have been sent when the tab connected.
        assertFalse(gateway.received("heartbeat").isEmpty());
        assertFalse(gateway.received("devicelist/get").isEmpty());
        View livingRoom = SmarthomeSession.roomPage(root, "客厅", "客厅筒灯");
        assertTrue(SmarthomeSession.shows(livingRoom, "客厅灯"));

        // the gateway reports that the light was switched on at the wall
        gateway.report("00124B0000000001", 1, 0, 1);
        // lightValue() reads the app's state of the default light, which the report just set to 1.
        Wait.until("state push applied", () -> lightValue() == 1);
    }

    @Test
    public void messagesArrivingInOneReadAreEachHandledOnce() throws Exception {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        SmarthomeSession.openHomeTab();
        // The app must be connected before the messages are sent, or there is no reader to receive
        // them.
        Wait.until("on the LAN", gateway::hasClient);
        Heard heard = new Heard();
        // Registered before sending, so no event is missed.
        EventBus.getDefault().register(heard);
        try {
            // a reply and three state pushes queued up at the gateway reach the app in one read
            gateway.sendTogether(message("device/property_report", 880001), message("heartbeat_reply", 880002),
                    message("device/property_report", 880003), message("device/property_report", 880004));
            // ">= 4" only ends the wait; after the pause the exact list is compared, so a fifth,
            // duplicated event still fails.
            Wait.until("all four handled", () -> heard.events.size() >= 4);
            SmarthomeSession.pause();
            List<String> events = new ArrayList<>(heard.events);
            // Handling order is not checked; sorting the strings puts the three property reports
            // before heartbeat_reply.
            Collections.sort(events);
            assertEquals(List.of("device/property_report 880001", "device/property_report 880003",
                    "device/property_report 880004", "heartbeat_reply 880002"), events);
        } finally {
            // Unregistered in finally, so the subscriber does not outlive a failed test.
            EventBus.getDefault().unregister(heard);
        }
    }

    @Test
    public void gatewayConnectionsThatEndAreClosedAndHeard() throws Exception {
        GatewayDevice spare = smarthome.newGateway("GW000009", 71);
        TaskCenter center = TaskCenter.sharedCenter();
        // logging out closes every gateway connection, not only the latest
        center.connect("127.0.0.1", spare.tcpPort(), "GW00000971", null);
        center.connect("127.0.0.1", spare.tcpPort(), "GW00000972", null);
        Wait.until("both connected", () -> center.isConnected("GW00000971") && center.isConnected("GW00000972"));
        center.disconnect();
        // hasClient turns false only when neither connection is left open at the gateway.
        Wait.until("both closed at the gateway", () -> !spare.hasClient());

        // the gateway is switched off: the app hears the connection end, then the refused reconnect
        List<IOException> heard = new CopyOnWriteArrayList<>();
        // Set only after the disconnect above, so heard counts just the two ends that follow.
        center.setDisconnectedCallback(heard::add);
        center.connect("127.0.0.1", spare.tcpPort(), "GW00000971", null);
        Wait.until("connected", () -> center.isConnected("GW00000971"));
        spare.close();
        // The first entry is the connection the closed gateway ended; the connection must also be
        // reported as down.
        Wait.until("the end heard", () -> heard.size() == 1 && !center.isConnected("GW00000971"));
        center.connect("127.0.0.1", spare.tcpPort(), "GW00000971", null);
        // The second entry comes from connecting to the closed port, refused and reported through
        // the same callback.
        Wait.until("the refusal heard", () -> heard.size() == 2);
    }

    /**
     * Builds one raw gateway message for the default light; only subject and msg_id vary, so each
     * message can be told apart.
     */
    private static JsonObject message(String subject, int msgId) {
        return JsonParser.parseString("{\"subject\":\"" + subject + "\",\"msg_id\":" + msgId
                + ",\"code\":0,\"mac\":\"00124B0000000001\",\"dev_type\":7,\"index\":1,\"property_type\":0,\"value\":1}").getAsJsonObject();
    }

    /** Each event the test's messages led to, as subject and msg_id. */
    public static class Heard {
        final List<String> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(AnyEventType event) {
            // The range 880001 to 880004 matches exactly the four ids sent, so other traffic on
            // the bus, such as the app's own heartbeats, is ignored.
            if (event.msg_id > 880000 && event.msg_id < 880005) {
                // Stored as "subject msg_id", the same form as the expected list.
                events.add(event.cmd + " " + event.msg_id);
            }
        }
    }

    @Test
    public void refusedTokenKeepsTheHomesFromTheLastVisit() {
        SmarthomeSession.openHomeTab();
        // the session ends on the server side; the next visit cannot reach the cloud
        SharedPreUtil.saveString(RuntimeEnvironment.getApplication(), "tocket", "expired-token");
        // A new tab host stands for the next visit, which has to fall back on what the previous
        // one stored.
        SmarthomeTabHost again = SmarthomeSession.open(SmarthomeTabHost.class, null);
        View root = again.getWindow().getDecorView();
        Wait.until("stored rooms shown", () -> SmarthomeSession.shows(root, "客厅") && SmarthomeSession.shows(root, "卧室"));
        assertTrue(SmarthomeSession.shows(root, "我的家"));
        // The home id from the last visit is kept as well.
        assertEquals("h1", HomePageFragment.getHomeId());
    }
}
