package com.norvivik.smarthome.ui.holder;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.GatewayDevice;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Job 11: a device's menu on its card renames it at the gateway, and the card follows. */
@RunWith(RobolectricTestRunner.class)
public class BaseDeviceHolderTest extends SmarthomeCase {
    @Test
    public void renameDeviceFromItsMenu() {
        View root = SmarthomeSession.openHomeTab();
        GatewayDevice gateway = smarthome.gateway("GW000001");
        SmarthomeSession.rowOf(root, "客厅灯", R.id.iv_setting).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.rl_r).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dialog_et)).setText("吸顶灯");
        edit.findViewById(R.id.dialog_right).performClick();

        Wait.until("name at the gateway", () -> "吸顶灯".equals(gateway.device("00124B0000000001").get("name").getAsString()));
        Wait.until("card shows the new name", () -> SmarthomeSession.shows(root, "吸顶灯"));
    }
}
