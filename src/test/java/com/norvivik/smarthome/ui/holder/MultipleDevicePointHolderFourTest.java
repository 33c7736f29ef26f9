/*
 * Taps light switches on home tab cards and inspects the device/property_set request that the stub
 * gateway receives. In the first test the default light starts off and a tap must send its mac
 * with property type 0 and value 1. The app and the gateway's own record must then both hold 1.
 * The second test builds a two-endpoint light whose endpoint list is reversed. It checks that the
 * first slot's switch targets endpoint index 1 and sends the opposite of that endpoint's state.
 */
package com.norvivik.smarthome.ui.holder;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Tapping the light on its card sends device/property_set to the gateway; reply and push update the card. */
@RunWith(RobolectricTestRunner.class)
public class MultipleDevicePointHolderFourTest extends SmarthomeCase {
    @Test
    public void tapSwitchesTheLightOnThroughTheGateway() throws Exception {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        // Reported off, so a tap has to turn it on.
        gateway.report("00124B0000000001", 1, 0, 0);
        View root = SmarthomeSession.openHomeTab();
        // Waits for the off state before tapping, so the toggle starts from 0.
        Wait.until("light shown off", () -> lightValue() == 0);

        root.findViewById(R.id.iv_led_1).performClick();

        Wait.until("command at the gateway", () -> !gateway.received("device/property_set").isEmpty());
        // The first set command the gateway received, caused by the tap.
        JsonObject set = gateway.received("device/property_set").get(0);
        assertEquals("00124B0000000001", set.get("mac").getAsString());
        // The value sits at endpoints[0].properties[0] of the command.
        JsonObject property = set.getAsJsonArray("endpoints").get(0).getAsJsonObject()
                .getAsJsonArray("properties").get(0).getAsJsonObject();
        assertEquals(0, property.get("property_type").getAsInt());
        assertEquals(1, property.get("value").getAsInt());
        Wait.until("the app holds the new state", () -> lightValue() == 1);
        // The stub gateway's stored record is updated too, not only the app.
        assertEquals(1, gateway.device("00124B0000000001").getAsJsonArray("endpoints").get(0).getAsJsonObject()
                .getAsJsonArray("properties").get(0).getAsJsonObject().get("value").getAsInt());
    }

    @Test
    public void tapTogglesTheSlotsOwnEndpointWhenListedOutOfOrder() throws Exception {
        JsonObject device = GatewayDevice.device(11, "00124B00000000B2", "走廊灯", "r1", "客厅", "灯一", "灯二");
        JsonArray eps = device.getAsJsonArray("endpoints");
        // Endpoint 1 is switched on before the list is reordered.
        eps.get(0).getAsJsonObject().getAsJsonArray("properties").get(0).getAsJsonObject().addProperty("value", 1);
        eps.add(eps.remove(0)); // endpoint 2 (off) listed before endpoint 1 (on)
        GatewayDevice gateway = gatewayWith(device);
        View root = SmarthomeSession.openHomeTab();
        Wait.until("card shown", () -> SmarthomeSession.shows(root, "灯一"));

        // The first slot's name is the row that is tapped.
        SmarthomeSession.rowOf(root, "灯一", R.id.iv_led_1).performClick();

        Wait.until("command at the gateway", () -> !gateway.received("device/property_set").isEmpty());
        JsonObject ep = gateway.received("device/property_set").get(0).getAsJsonArray("endpoints").get(0).getAsJsonObject();
        // Endpoint index 1 was on, so the toggle sends 0; the first listed endpoint, index 2, was
        // off and would have been sent 1.
        assertEquals(1, ep.get("index").getAsInt());
        assertEquals(0, ep.getAsJsonArray("properties").get(0).getAsJsonObject().get("value").getAsInt());
    }
}
