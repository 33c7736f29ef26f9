/*
 * Pairs a Zigbee sub-device through gateway GW000001. The test opens the gateway's status screen
 * from the card's find icon and starts OpenWindowActivity. It waits for the gateway to record a
 * permitjoin request and for "卧室灯" to be listed. It then picks that device in SelectManageActivity
 * and confirms. Finally it checks the device_select request the gateway received, the device's
 * place on the gateway, and its entry in the cloud device list.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** Open the gateway for Zigbee pairing, pick the device that joined, and it is added. */
@RunWith(RobolectricTestRunner.class)
public class OpenWindowActivityTest extends SmarthomeCase {
    @Test
    public void pairAndAddASubDevice() {
        GatewaystatusActivity status = SmarthomeSession.openFromGatewayCard(R.id.iv_find, GatewaystatusActivity.class);
        // smarthome is the stub host shared through SmarthomeCase; this gateway records the
        // requests it receives.
        GatewayDevice gateway = smarthome.gateway("GW000001");
        status.findViewById(R.id.bt_ok).performClick();
        OpenWindowActivity pairing = SmarthomeSession.next(status, OpenWindowActivity.class);
        View pairingRoot = pairing.getWindow().getDecorView();

        // received returns the requests of one kind, and the list is non-empty once pairing has
        // been opened.
        Wait.until("pairing opened", () -> !gateway.received("permitjoin").isEmpty());
        Wait.until("the new device listed", () -> SmarthomeSession.shows(pairingRoot, "卧室灯"));
        pairing.findViewById(R.id.bt_ok).performClick();
        SelectManageActivity select = SmarthomeSession.next(pairing, SelectManageActivity.class);
        View selectRoot = select.getWindow().getDecorView();
        Wait.until("device to choose", () -> SmarthomeSession.shows(selectRoot, "卧室灯"));
        View row = SmarthomeSession.find(selectRoot, "卧室灯");
        // The matched text sits inside a row. The loop climbs parents until it reaches the
        // RecyclerView's direct child, the row that takes the click.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        select.findViewById(R.id.title_tv_right).performClick();

        Wait.until("device joined the gateway", () -> gateway.device("00124B0000000002") != null);
        // The first device_select request's first sel_devlist entry is the device the app chose.
        JsonObject chosen = gateway.received("device_select").get(0).getAsJsonArray("sel_devlist").get(0).getAsJsonObject();
        assertEquals("00124B0000000002", chosen.get("mac").getAsString());
        // Cloud entries without a "mac" field are skipped by has() before the comparison.
        Wait.until("device registered in the cloud", () -> smarthome.cloud.devices().stream()
                .anyMatch(d -> d.has("mac") && "00124B0000000002".equals(d.get("mac").getAsString())));
        assertNotNull(gateway.device("00124B0000000002"));
    }
}
