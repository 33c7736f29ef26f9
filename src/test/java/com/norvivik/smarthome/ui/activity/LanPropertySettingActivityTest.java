package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import stubs.host.smarthome.Smarthome;
import testsupport.Hosts;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Job 9: gateway settings from the gateway card; renaming reaches the gateway and the cloud. */
@RunWith(RobolectricTestRunner.class)
public class LanPropertySettingActivityTest {
    private static Smarthome smarthome;

    @BeforeClass
    public static void hosts() {
        smarthome = Hosts.smarthome();
    }

    @Before
    public void signIn() {
        SmarthomeSession.signIn();
    }

    @Test
    public void renameGatewayFromItsSettings() {
        View root = SmarthomeSession.openHomeTab();
        GatewayDevice gateway = smarthome.gateway("GW000001");
        SmarthomeSession.rowOf(root, "客厅网关", R.id.iv_setting).performClick();
        LanPropertySettingActivity settings = SmarthomeSession.next(root, LanPropertySettingActivity.class);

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
