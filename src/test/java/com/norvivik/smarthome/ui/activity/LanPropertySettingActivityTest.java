package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import testsupport.MineTab;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Job 9: gateway settings from the gateway card; renaming reaches the gateway and the cloud, unbinding removes it from both and from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class LanPropertySettingActivityTest extends SmarthomeCase {
    @Test
    public void renameGatewayFromItsSettings() {
        LanPropertySettingActivity settings = SmarthomeSession.openFromGatewayCard(R.id.iv_setting, LanPropertySettingActivity.class);
        GatewayDevice gateway = smarthome.gateway("GW000001");

        settings.findViewById(R.id.rl_set_lan_name).performClick();
        Intent request = shadowOf(settings).getNextStartedActivity();
        SetSceneNameActivity name = SmarthomeSession.open(SetSceneNameActivity.class, request);
        ((EditText) name.findViewById(R.id.et_name)).setText("主网关");
        name.findViewById(R.id.title_right_bg).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, shadowOf(name).getResultIntent());

        Wait.until("name at the gateway", () -> "主网关".equals(gateway.name()));
        JsonObject cloud = smarthome.cloud.gateway("GW000001", "71");
        Wait.until("name in the cloud", () -> "主网关".equals(cloud.get("gwname").getAsString()));
    }

    @Test
    public void unbindGatewayFromItsSettings() {
        View home = SmarthomeSession.openHomeTab();
        SmarthomeSession.rowOf(home, "客厅网关", R.id.iv_setting).performClick();
        LanPropertySettingActivity settings = SmarthomeSession.next(home, LanPropertySettingActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();
        MineTab.answer("确定");

        Wait.until("unbound at the gateway", () -> "".equals(smarthome.gateway("GW000001").homeId()));
        Wait.until("deleted in the cloud", () -> smarthome.cloud.gateway("GW000001", "71") == null);
        Wait.until("card gone from the home tab", () -> !SmarthomeSession.shows(home, "客厅网关"));
    }
}
