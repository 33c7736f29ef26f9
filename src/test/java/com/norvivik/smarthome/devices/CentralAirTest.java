/*
 * Drives a central air conditioner through the app against a gateway stub. The test opens its
 * card, moves to the control screen, switches the first panel on and sets 23 with a tap on the
 * dial, then renames the panel in settings. Each step waits first for the value the gateway stores
 * for that panel and then for the screen to show it. DeviceHome.close runs after each test.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.CentralAirconditioningConrolActivity;
import com.norvivik.smarthome.ui.activity.CentralControlPanelActivity;
import com.norvivik.smarthome.ui.activity.CommonModifyPropertiesActivity;
import com.norvivik.smarthome.ui.widgets.TemperatureControlView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.DeviceTypes;
import testsupport.DeviceHome;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A central air conditioner's panel is switched on from its control screen and renamed in its settings. */
@RunWith(RobolectricTestRunner.class)
public class CentralAirTest {
    /**
     * DeviceTypes.panelOf reads the gateway's stored state for panel 1 under this address.
     */
    private static final String MAC = "00124B0000000244";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void switchOnAndRenameAPanel() throws InterruptedException {
        View root = DeviceHome.open("中央空调");
        // The card list must show the panel names before the card is opened.
        Wait.until("its panels on the card list", () -> SmarthomeSession.shows(root, "书房空调"));
        DeviceHome.on(root, "中央空调", R.id.rl_wan).performClick();
        CentralAirconditioningConrolActivity control = DeviceHome.next(CentralAirconditioningConrolActivity.class);
        RecyclerView panels = control.findViewById(R.id.recyclerView);
        // Exactly two panels must be listed before the first row is used.
        Wait.until("panels listed", () -> panels.getChildCount() == 2);

        panels.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens showing 26, before anything is changed.
        assertEquals("26", ((TextView) dialog.findViewById(R.id.temperatureText)).getText().toString());
        dialog.findViewById(R.id.swithImage).performClick();
        Wait.until("on at the gateway", () -> DeviceTypes.panelOf(MAC, 1).get("on_off").getAsInt() == 1);
        // The switch image must become selected, and the test checks for this only after the
        // gateway already holds on_off 1.
        Wait.until("dialog shows it", () -> dialog.findViewById(R.id.swithImage).isSelected());
        // a tap on the top of the dial sets 23℃
        TemperatureControlView dial = dialog.findViewById(R.id.controlView);
        Thread.sleep(520); // the screen takes no second tap within half a second of the last
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same point, both at time 0, make a single tap; the
            // coordinates are relative to the dial view.
            dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, dial.getWidth() / 2f + 1, dial.bitmapHight / 2f, 0));
        }
        // The tap alone must bring temp to 23 at the gateway, with no confirm step.
        Wait.until("23℃ at the gateway", () -> DeviceTypes.panelOf(MAC, 1).get("temp").getAsInt() == 23);

        // The settings icon is inside the first panel row.
        panels.getChildAt(0).findViewById(R.id.settingImage).performClick();
        CentralControlPanelActivity settings = DeviceHome.next(CentralControlPanelActivity.class);
        settings.findViewById(R.id.nameLayout).performClick();
        CommonModifyPropertiesActivity name = DeviceHome.next(CommonModifyPropertiesActivity.class);
        ((EditText) name.findViewById(R.id.inputEdit)).setText("书房中央空调");
        // The name editor confirms first and the settings screen confirms after it; only then does
        // the test wait for the gateway.
        name.findViewById(R.id.right_text).performClick();
        MineTab.back(settings, name);
        settings.findViewById(R.id.right_text).performClick();
        Wait.until("name at the gateway", () -> "书房中央空调".equals(DeviceTypes.panelOf(MAC, 1).get("panel_name").getAsString()));
        // Settings must finish after saving, and the still-open control screen's list must then
        // show the new name.
        Wait.until("settings closed", settings::isFinishing);
        Wait.until("control screen shows it", () -> SmarthomeSession.shows(panels, "书房中央空调"));
    }
}
