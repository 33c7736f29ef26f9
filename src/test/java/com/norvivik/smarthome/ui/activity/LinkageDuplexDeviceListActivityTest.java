/*
 * Robolectric tests of the double-control group picker, run against a stub gateway from the shared
 * SmarthomeCase session. Before each test addHallLight puts an extra light on that gateway. Each
 * test empties the gateway's duplex rule list, opens the intelligence tab, switches to its third
 * page and taps the "控制01" row to reach LinkageDuplexDeviceListActivity. The first test picks two
 * lights, saves, checks the stored rule, then turns the group off from the tab. The second seeds a
 * rule and checks the picker's row order.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import testsupport.IntelligenceTabHost;
import testsupport.MineTab;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Two lights are paired in a double-control group on the gateway, then the group is switched off. */
@RunWith(RobolectricTestRunner.class)
public class LinkageDuplexDeviceListActivityTest extends SmarthomeCase {
    /**
     * MAC of the extra light; the order test matches the picker's third entry against it.
     */
    private static final String HALL = "00124B0000000003";
    private GatewayDevice gateway;

    @Before
    public void addHallLight() {
        // Runs before each test, so the gateway holds this light in both tests, added after any
        // lights the session already has.
        gateway = gatewayWith(GatewayDevice.device(7, HALL, "走廊灯", "r1", "客厅", "灯"));
    }

    @Test
    public void twoLightsControlEachOther() {
        // With the list emptied first, get(0) below reads the group this test saves.
        gateway.rules.duplex().clear();
        IntelligenceTabHost host = IntelligenceTabHost.open();
        // Switches the intelligence tab to the page that lists the "控制01" group.
        host.intelligence.fragment_intelligence_three.performClick();
        View tab = host.intelligence.getView();
        Wait.until("groups listed", () -> SmarthomeSession.shows(tab, "控制01"));

        // SmarthomeSession.next returns the activity the host started from this tap.
        SmarthomeSession.rowOf(tab, "控制01", R.id.rl_duplex_item).performClick();
        LinkageDuplexDeviceListActivity pick = SmarthomeSession.next(host, LinkageDuplexDeviceListActivity.class);
        View list = pick.getWindow().getDecorView();
        Wait.until("lights listed", () -> SmarthomeSession.shows(list, "走廊灯"));
        // Selects two lights, the sitting-room light and the hall light, through each row's
        // rl_select_all view.
        SmarthomeSession.rowOf(list, "客厅灯", R.id.rl_select_all).performClick();
        SmarthomeSession.rowOf(list, "走廊灯", R.id.rl_select_all).performClick();
        // Saving finishes the picker; the wait holds until it does before the gateway's rule is
        // read.
        pick.title_tv_right.performClick();
        Wait.until("group saved", pick::isFinishing);
        JsonObject group = gateway.rules.duplex().get(0);
        // The saved group has duplex_id 1 and an info.duplex array holding exactly the two picked
        // lights.
        assertEquals(1, group.get("duplex_id").getAsInt());
        assertEquals(2, group.getAsJsonObject("info").getAsJsonArray("duplex").size());

        // Returning from the picker lets the tab reload and list the group's lights.
        MineTab.back(host, pick);
        Wait.until("group shows its lights", () -> SmarthomeSession.shows(tab, "走廊灯"));
        SwitchCompat on = (SwitchCompat) SmarthomeSession.rowOf(tab, "控制01", R.id.s_switch);
        // The switch is marked pressed before it is unchecked, as a touch would leave it, rather
        // than being set with no touch.
        on.setPressed(true);
        on.setChecked(false);
        // Passes only once the gateway's stored group shows info.enable as 0.
        Wait.until("group off at the gateway", () -> gateway.rules.duplex().get(0).getAsJsonObject("info").get("enable").getAsInt() == 0);
    }

    /** A group whose lights are not next to each other lists them first, in the home's order. */
    @Test
    public void checkedLightsKeepTheirOrder() {
        // Adds a third light, so the picker lists three, in the order 00124B0000000001, HALL,
        // study.
        String study = "00124B0000000004";
        gatewayWith(GatewayDevice.device(7, study, "书房灯", "r1", "客厅", "灯"));
        gateway.rules.duplex().clear();
        // The seeded group holds light 0001 and the study but not HALL, which sits between them in
        // that order.
        gateway.rules.duplex().add(com.google.gson.JsonParser.parseString("{\"duplex_id\":1,\"info\":{\"enable\":1,\"duplex\":["
                + "{\"dev_type\":7,\"mac\":\"00124B0000000001\",\"index\":1},{\"dev_type\":7,\"mac\":\"" + study + "\",\"index\":1}]}}").getAsJsonObject());
        IntelligenceTabHost host = IntelligenceTabHost.open();
        host.intelligence.fragment_intelligence_three.performClick();
        View tab = host.intelligence.getView();
        Wait.until("group listed", () -> SmarthomeSession.shows(tab, "书房灯"));

        SmarthomeSession.rowOf(tab, "控制01", R.id.rl_duplex_item).performClick();
        LinkageDuplexDeviceListActivity pick = SmarthomeSession.next(host, LinkageDuplexDeviceListActivity.class);
        Wait.until("lights listed", () -> pick.endpointsBeans.size() == 3);
        // Expected order: the checked 0001 and study come first, keeping their relative order, and
        // the unchecked HALL comes last.
        assertEquals("00124B0000000001", pick.endpointsBeans.get(0).getMac());
        assertEquals(study, pick.endpointsBeans.get(1).getMac());
        assertEquals(HALL, pick.endpointsBeans.get(2).getMac());
        gateway.rules.duplex().clear();
    }
}
