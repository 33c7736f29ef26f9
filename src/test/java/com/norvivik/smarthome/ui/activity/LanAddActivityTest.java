/*
 * One Robolectric test adds a gateway that shows up on the home network. It is found in the LAN
 * list and confirmed, then checked as bound to home h1 at the stub gateway, in the stub cloud and
 * on the home tab.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Add a gateway found on the home network; it is bound on the LAN and in the cloud, and its card shows. */
@RunWith(RobolectricTestRunner.class)
public class LanAddActivityTest extends SmarthomeCase {
    @Test
    public void discoverConfirmAndBindANewGateway() {
        // GW000009 is reused if the stub already has it, and is otherwise created with number 71,
        // so the test also runs after one that made it.
        GatewayDevice fresh = smarthome.gateway("GW000009") != null ? smarthome.gateway("GW000009") : smarthome.newGateway("GW000009", 71);
        View root = SmarthomeSession.openHomeTab();

        root.findViewById(R.id.iv_add_gateway).performClick();
        LanAddActivity add = SmarthomeSession.next(root, LanAddActivity.class);
        View addRoot = add.getWindow().getDecorView();
        // Rows are labelled with the gateway id and its number joined by &.
        Wait.until("new gateway found", () -> SmarthomeSession.shows(addRoot, "GW000009&71"));
        SmarthomeSession.pause();
        SmarthomeSession.rowOf(addRoot, "GW000009&71", R.id.ll_lanadd).performClick();
        GatewayConfirmActivity confirm = SmarthomeSession.next(add, GatewayConfirmActivity.class);
        SmarthomeSession.pause();
        confirm.findViewById(R.id.title_tv_right).performClick();

        Wait.until("bound to my home on the LAN", () -> "h1".equals(fresh.homeId()));
        // The first bind message the gateway received carries home_id h1.
        JsonObject bind = fresh.received("bind").get(0);
        assertEquals("h1", bind.get("home_id").getAsString());
        // The cloud looks the gateway up by id and number, and returns null until it is bound.
        Wait.until("bound in the cloud", () -> smarthome.cloud.gateway("GW000009", "71") != null);
        assertEquals("h1", smarthome.cloud.gateway("GW000009", "71").get("homeid").getAsString());
        Wait.until("its card on the home tab", () -> SmarthomeSession.shows(root, "GW000009&71"));
    }
}
