/*
 * Deletes the one linkage rule on gateway GW000001 through SceneIntelManageActivity. The test then
 * waits for the rule to leave both the gateway and the manager's list.
 */
package com.norvivik.smarthome.ui.activity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import testsupport.IntelligenceTabHost;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Deleting a linkage rule from the rule manager removes it at the gateway and from the list. */
@RunWith(RobolectricTestRunner.class)
public class SceneIntelManageActivityTest extends SmarthomeCase {
    @Test
    public void deletedRuleLeavesTheGateway() {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        // With only the seeded rule on the gateway, an empty links() list shows that rule was
        // deleted.
        gateway.links().clear();
        gateway.links().add(IntelligenceTabHost.link("a-night", "夜间关灯"));
        IntelligenceTabHost host = IntelligenceTabHost.open();
        // Switches the intelligence tab to its second page, where the rule is listed.
        host.intelligence.fragment_intelligence_two.performClick();
        Wait.until("rule listed", () -> SmarthomeSession.shows(host.intelligence.getView(), "夜间关灯"));

        // deleteInManager returns the manager activity, and the wait below watches its list.
        SceneIntelManageActivity manage = host.deleteInManager(SceneIntelManageActivity.class, "夜间关灯");
        View list = manage.getWindow().getDecorView();

        Wait.until("rule gone at the gateway", () -> gateway.links().isEmpty());
        Wait.until("rule gone from the list", () -> !SmarthomeSession.shows(list, "夜间关灯"));
    }
}
