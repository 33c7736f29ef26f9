/*
 * Opens the intelligence tab host against the stub gateway, with its scene list and linkage list
 * each cut down to a single entry. Tapping the first grid item must send scene/set with that
 * scene's uuid, and the light's state pushed afterwards must reach the app. Turning off the rule's
 * switch must set its enable field to 0 at the gateway and leave the rule's name unchanged.
 */
package com.norvivik.smarthome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import testsupport.IntelligenceTabHost;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** The intelligence tab lists the gateway's one-key scenes and linkage rules; a tap runs a scene, a switch turns a rule off. */
@RunWith(RobolectricTestRunner.class)
public class IntelligenceFragmentTest extends SmarthomeCase {
    @Test
    public void tapOnASceneRunsItAtTheGateway() throws Exception {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        // The light is reported off first, so the later value 1 can only come from running the
        // scene.
        gateway.report("00124B0000000001", 1, 0, 0);
        // Cleared so that the scene added next is the grid's first child.
        gateway.scenes().clear();
        gateway.scenes().add(IntelligenceTabHost.scene("s-home", "回家", 1));

        IntelligenceTabHost host = IntelligenceTabHost.open();
        View root = host.intelligence.getView();
        // The card must show the scene name and its device count before it is tapped.
        Wait.until("scene listed", () -> SmarthomeSession.shows(root, "回家") && SmarthomeSession.shows(root, "1个设备"));
        GridView grid = host.intelligence.mGridVideo;
        // Clicks the child at position 0, with id 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Wait.until("scene run at the gateway", () -> !gateway.received("scene/set").isEmpty());
        // The last scene/set received is the one this tap caused.
        JsonObject run = gateway.received("scene/set").get(gateway.received("scene/set").size() - 1);
        assertEquals("s-home", run.get("scene_uuid").getAsString());
        Wait.until("the light's new state reached the app", () -> lightValue() == 1);
    }

    @Test
    public void switchTurnsALinkageRuleOff() {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        gateway.links().clear();
        gateway.links().add(IntelligenceTabHost.link("a-evening", "晚上开灯"));
        IntelligenceTabHost host = IntelligenceTabHost.open();
        // fragment_intelligence_two switches the tab to the list of linkage rules.
        host.intelligence.fragment_intelligence_two.performClick();
        View root = host.intelligence.getView();
        Wait.until("rule listed", () -> SmarthomeSession.shows(root, "晚上开灯")
                && SmarthomeSession.shows(root, "00:00 - 23:59"));

        SwitchCompat enabled = (SwitchCompat) SmarthomeSession.rowOf(root, "晚上开灯", R.id.s_switch);
        assertTrue(enabled.isChecked());
        // Marked pressed before the check changes, as a finger's touch would leave it.
        enabled.setPressed(true);
        enabled.setChecked(false);
        // get(0) is the only rule, the one added above.
        Wait.until("rule off at the gateway", () -> gateway.links().get(0).get("enable").getAsInt() == 0);
        assertEquals("晚上开灯", gateway.links().get(0).get("link_name").getAsString());
    }
}
