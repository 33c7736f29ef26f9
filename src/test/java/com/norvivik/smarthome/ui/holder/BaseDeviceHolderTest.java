/*
 * Works a device card's settings menu on the home tab. Renaming goes from the menu to the rename
 * dialog, then the text is edited and confirmed. It is checked first at the stub gateway and then
 * on the card. Deleting an extra light from its room page must remove it at the gateway, from the
 * stub cloud's device list and from the page.
 */
package com.norvivik.smarthome.ui.holder;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.GatewayDevice;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A device's menu on its card renames it at the gateway, and the card follows; from a room page it deletes it. */
@RunWith(RobolectricTestRunner.class)
public class BaseDeviceHolderTest extends SmarthomeCase {
    @Test
    public void renameDeviceFromItsMenu() {
        View root = SmarthomeSession.openHomeTab();
        GatewayDevice gateway = smarthome.gateway("GW000001");
        // The light's settings icon opens the menu dialog.
        SmarthomeSession.rowOf(root, "客厅灯", R.id.iv_setting).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // rl_r opens the edit dialog, which then becomes the latest dialog.
        menu.findViewById(R.id.rl_r).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dialog_et)).setText("吸顶灯");
        edit.findViewById(R.id.dialog_right).performClick();

        Wait.until("name at the gateway", () -> "吸顶灯".equals(gateway.device("00124B0000000001").get("name").getAsString()));
        Wait.until("card shows the new name", () -> SmarthomeSession.shows(root, "吸顶灯"));
    }

    @Test
    public void deleteDeviceFromItsRoomPage() {
        // A second light is added so the deletion touches neither the default light nor the first
        // test.
        GatewayDevice gateway = gatewayWith(GatewayDevice.device(7, "00124B00000000A1", "客厅筒灯", "r1", "客厅", "灯"));
        // the cloud holds it as pairing registered it (app/device/add)
        JsonObject paired = new JsonObject();
        paired.addProperty("mac", "00124B00000000A1");
        // The cloud list holds only this device, so an empty list afterwards shows the cloud
        // delete happened.
        smarthome.cloud.devices().add(paired);
        View room = SmarthomeSession.roomPage(SmarthomeSession.openHomeTab(), "客厅", "客厅筒灯");
        SmarthomeSession.rowOf(room, "客厅筒灯", R.id.iv_setting).performClick();
        // rl_p deletes the device straight from the menu; the test confirms nothing else.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_p).performClick();

        Wait.until("gone at the gateway", () -> gateway.device("00124B00000000A1") == null);
        Wait.until("gone in the cloud", () -> smarthome.cloud.devices().isEmpty());
        Wait.until("gone from the room page", () -> !SmarthomeSession.shows(room, "客厅筒灯"));
    }
}
