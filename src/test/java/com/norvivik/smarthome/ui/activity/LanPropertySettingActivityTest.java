/*
 * Robolectric tests for the gateway settings screen, opened from the setting icon on the gateway
 * card of the home tab. Renaming is done after a later start, when the homes come from storage,
 * and must reach the stub gateway, the stub cloud and the card. The same test then checks the
 * detail page and the firmware offer. Unbinding must clear the gateway's home id, remove the cloud
 * record and drop the card.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.dialog.TipLanUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.GatewayDevice;
import testsupport.MineTab;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Gateway settings from the gateway card; renaming (after a later start, with the homes stored) reaches the gateway, the cloud and the card; local info; firmware check; unbinding removes it from the gateway, the cloud and the home tab. */
@RunWith(RobolectricTestRunner.class)
public class LanPropertySettingActivityTest extends SmarthomeCase {
    @Test
    public void renameGatewayFromItsSettings() {
        // the first visit stores the home and its gateway; the user starts the app again later
        SmarthomeSession.openHomeTab();
        // laterStart gives the home tab of the second start, and the rows and waits below use that
        // view.
        View home = SmarthomeSession.laterStart();
        // This is the setting icon on the card that shows 客厅网关.
        SmarthomeSession.rowOf(home, "客厅网关", R.id.iv_setting).performClick();
        LanPropertySettingActivity settings = SmarthomeSession.next(home, LanPropertySettingActivity.class);
        GatewayDevice gateway = smarthome.gateway("GW000001");

        settings.findViewById(R.id.rl_set_lan_name).performClick();
        Intent request = shadowOf(settings).getNextStartedActivity();
        // The name screen is built from the request the settings screen started. Its result is
        // passed back by hand, because Robolectric does not return it.
        SetSceneNameActivity name = SmarthomeSession.open(SetSceneNameActivity.class, request);
        ((EditText) name.findViewById(R.id.et_name)).setText("主网关");
        name.findViewById(R.id.title_right_bg).performClick();
        // RESULT_OK shows the name screen accepted the new name before it is handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, shadowOf(name).getResultIntent());

        Wait.until("name at the gateway", () -> "主网关".equals(gateway.name()));
        // The cloud record is fetched once. The wait reads this same object, so it passes only
        // when the stub changes it in place.
        JsonObject cloud = smarthome.cloud.gateway("GW000001", "71");
        Wait.until("name in the cloud", () -> "主网关".equals(cloud.get("gwname").getAsString()));
        Wait.until("name on the gateway card", () -> SmarthomeSession.shows(home, "主网关"));

        settings.findViewById(R.id.rl_set_lan_msg).performClick();
        LanPropertyDetailActivity detail = SmarthomeSession.next(settings, LanPropertyDetailActivity.class);
        // Channel 15 and PAN id 1a2b are the values the stub gateway reports to the detail page.
        Wait.until("channel and PAN id", () -> "15".contentEquals(detail.tv_meg_lan_12.getText()) && "1a2b".contentEquals(detail.tv_meg_lan_13.getText()));

        settings.findViewById(R.id.rl_set_lan_up).performClick();
        // The firmware check ends with a TipLanUpdateDialog that offers 1.0.1 as the new version.
        Wait.until("newer gateway firmware offered", () -> ShadowDialog.getLatestDialog() instanceof TipLanUpdateDialog
                && "1.0.1".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_version)).getText()));
    }

    @Test
    public void unbindGatewayFromItsSettings() {
        View home = SmarthomeSession.openHomeTab();
        SmarthomeSession.rowOf(home, "客厅网关", R.id.iv_setting).performClick();
        LanPropertySettingActivity settings = SmarthomeSession.next(home, LanPropertySettingActivity.class);
        settings.findViewById(R.id.tv_logout).performClick();
        MineTab.answer("确定");

        // Unbinding leaves an empty home id at the gateway.
        Wait.until("unbound at the gateway", () -> "".equals(smarthome.gateway("GW000001").homeId()));
        // The cloud record under GW000001 and 71 must be gone.
        Wait.until("deleted in the cloud", () -> smarthome.cloud.gateway("GW000001", "71") == null);
        Wait.until("card gone from the home tab", () -> !SmarthomeSession.shows(home, "客厅网关"));
    }
}
