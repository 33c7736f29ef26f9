/*
 * Switches one gang of a three-gang switch from its home card, then renames that gang through the
 * panel settings. Gang 2 is turned on, and both the gateway-side value and the app's copy must
 * read 1 while gang 1 stays 0. The settings icon, the rl_m dialog row and the second row of
 * DevicePanelSettingActivity lead to DeviceHome.rename. The new name must reach the gateway's
 * endpoint 1 devname, the panel row and, after title_right_bg is tapped, the home card.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.DevicePanelSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.DeviceHome;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A three-gang switch's card switches one gang at the gateway; its panel settings rename that gang. */
@RunWith(RobolectricTestRunner.class)
public class SwitchPanelTest {
    /**
     * The three-gang switch; gang n is endpoint n for held and value.
     */
    private static final String MAC = "00124B0000000215";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void switchOneGangAndRenameIt() {
        View root = DeviceHome.open("三路开关");
        DeviceHome.on(root, "三路开关", R.id.iv_led_2).performClick();
        Wait.until("gang 2 on at the gateway", () -> DeviceHome.held(MAC, 2, 0) == 1);
        Wait.until("gang 2 on in the app", () -> Double.valueOf(1).equals(DeviceHome.value(MAC, 2, 0)));
        // Gang 1 must stay at 0 with zero tolerance, so the card's second button switches only its
        // own gang.
        assertEquals(0, DeviceHome.held(MAC, 1, 0), 0);

        DeviceHome.on(root, "三路开关", R.id.iv_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_m).performClick();
        DevicePanelSettingActivity panel = DeviceHome.next(DevicePanelSettingActivity.class);
        // The title checks that the dialog row led to this switch's settings and not some other
        // panel's.
        assertEquals("三路灯光面板", ((TextView) panel.findViewById(R.id.title_tv)).getText().toString());
        // The second row (rl_scene_two) is gang 2, and its name is stored at endpoint index 1 of
        // the gateway record.
        panel.findViewById(R.id.rl_scene_two).performClick();
        DeviceHome.rename(panel, "台灯");

        Wait.until("name at the gateway", () -> "台灯".equals(DeviceHome.gateway().device(MAC).getAsJsonArray("endpoints")
                .get(1).getAsJsonObject().get("devname").getAsString()));
        Wait.until("panel shows it", () -> "台灯".contentEquals(((TextView) panel.findViewById(R.id.tv_scene_ed_two)).getText()));
        // title_right_bg closes the settings; the home card must then show the new name.
        panel.findViewById(R.id.title_right_bg).performClick();
        Wait.until("card shows it", () -> SmarthomeSession.shows(root, "台灯"));
    }
}
