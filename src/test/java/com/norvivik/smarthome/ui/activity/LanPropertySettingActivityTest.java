package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Job 9: gateway settings from the gateway card; renaming reaches the gateway and the cloud. */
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
}
