/*
 * Tests deleting one-key scenes through SceneManageActivity. Each scene is seeded on gateway
 * GW000001 and in the cloud with the same scene_uuid. The intelligence tab lists the scenes
 * without a page switch. The first test checks that the scene leaves the gateway, the cloud and
 * the list, that a scene/delete request carried its uuid, and that the manager stays open. The
 * second cancels a delete dialog while another delete is pending and checks that only the
 * confirmed scene goes.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import testsupport.IntelligenceTabHost;
import testsupport.MineTab;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Deleting a one-key scene from the scene manager removes it at the gateway and in the cloud. */
@RunWith(RobolectricTestRunner.class)
public class SceneManageActivityTest extends SmarthomeCase {
    @Test
    public void deletedSceneLeavesGatewayAndCloud() {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        gateway.scenes().clear();
        gateway.scenes().add(IntelligenceTabHost.scene("s-away", "离家", 0));
        // Gson's parseString reads leniently, so single quotes and unquoted keys are accepted.
        smarthome.cloud.scenes().add(JsonParser.parseString("{scene_uuid:'s-away',sencename:'离家',gwno:'GW000001',gwtype:71}")
                .getAsJsonObject());
        IntelligenceTabHost host = IntelligenceTabHost.open();
        // The scenes are shown on the tab's first page, so no page button is tapped.
        Wait.until("scene listed", () -> SmarthomeSession.shows(host.intelligence.getView(), "离家"));

        SceneManageActivity manage = host.deleteInManager(SceneManageActivity.class, "离家");
        View list = manage.getWindow().getDecorView();

        Wait.until("scene gone at the gateway", () -> gateway.scenes().isEmpty());
        Wait.until("scene gone in the cloud", () -> smarthome.cloud.scenes().stream()
                .noneMatch(s -> "s-away".equals(s.get("scene_uuid").getAsString())));
        Wait.until("scene gone from the list", () -> !SmarthomeSession.shows(list, "离家"));
        // The gateway must have received a scene/delete request carrying s-away's uuid.
        assertTrue(gateway.received("scene/delete").stream().anyMatch(r -> "s-away".equals(r.get("scene_uuid").getAsString())));
        // After a delete the manager stays open rather than finishing.
        assertFalse(manage.isFinishing());
    }

    @Test
    public void cancelledDeleteKeepsItsScene() {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        gateway.scenes().clear();
        gateway.scenes().add(IntelligenceTabHost.scene("s-away", "离家", 0));
        gateway.scenes().add(IntelligenceTabHost.scene("s-home", "回家", 1));
        smarthome.cloud.scenes().add(JsonParser.parseString("{scene_uuid:'s-away',sencename:'离家',gwno:'GW000001',gwtype:71}")
                .getAsJsonObject());
        smarthome.cloud.scenes().add(JsonParser.parseString("{scene_uuid:'s-home',sencename:'回家',gwno:'GW000001',gwtype:71}")
                .getAsJsonObject());
        IntelligenceTabHost host = IntelligenceTabHost.open();
        Wait.until("scenes listed", () -> SmarthomeSession.shows(host.intelligence.getView(), "回家"));

        // delete one scene, then open and cancel the dialog for the other before the gateway answers
        SceneManageActivity manage = host.deleteInManager(SceneManageActivity.class, "离家");
        View list = manage.getWindow().getDecorView();
        // While the first delete is pending, the other scene's delete dialog is opened and
        // cancelled.
        SmarthomeSession.rowOf(list, "回家", com.norvivik.smarthome.R.id.iv_scene_del).performClick();
        MineTab.answer("取消");

        // The wait passes when either scene is gone. Since "回家" is then asserted still shown, the
        // scene removed must be "离家".
        Wait.until("delete answered", () -> !SmarthomeSession.shows(list, "离家") || !SmarthomeSession.shows(list, "回家"));
        assertTrue(SmarthomeSession.shows(list, "回家"));
        Wait.until("scene gone in the cloud", () -> smarthome.cloud.scenes().stream()
                .noneMatch(s -> "s-away".equals(s.get("scene_uuid").getAsString())));
        // The cancelled scene's cloud entry remains.
        assertTrue(smarthome.cloud.scenes().stream().anyMatch(s -> "s-home".equals(s.get("scene_uuid").getAsString())));
    }
}
