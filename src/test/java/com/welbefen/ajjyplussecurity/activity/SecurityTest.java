/*
 * Tests the community security features: arming and disarming the home from the security screen's
 * header menu, the camera list whose monitor needs a paid membership, and the arm records. It also
 * covers extension alarms, opened through a router intent with fromActivity set, and locking a car
 * and opening the charging-pile screen. openSecurity reaches the security screen from the home
 * screen and waits for its two monitors. cacheMembership copies the room's membership from state
 * into the PlusMemberResultBean instance, so it is called again after state changes. Results are
 * checked in shared state, in toasts and in the broadcasts the shadow application records.
 */
package com.welbefen.ajjyplussecurity.activity;

import static com.welbefen.ajjyplusproperty.Resident.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.an.common.bean.PlusMemberResultBean;
import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import testsupport.CommunityCase;
import testsupport.Wait;

/** Arm my home and list its cameras, the arm/disarm records, the indoor-extension alarms. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest extends CommunityCase {
    /** The home's community block (社区安防) opens the security screen. */
    private AjjyPlusSecurityListActivity openSecurity() {
        // Waiting for two monitors makes sure the list's reply has arrived before any row is used.
        home().binding.plusHomeFragmentCommunity.performClick();
        AjjyPlusSecurityListActivity security = next(AjjyPlusSecurityListActivity.class);
        Wait.until("a reply", () -> security.monitorList.size() == 2);
        return security;
    }

    /** The membership the home screen caches from the stand-in's answer. */
    private void cacheMembership() {
        // The state's membership JSON is parsed into a new bean and handed to setJsonData.
        PlusMemberResultBean.getInstance(app).setJsonData(new Gson().fromJson(
                state.membership("100001", "01010201").toString(), PlusMemberResultBean.class));
    }

    @Test
    public void armMyHomeWhenGoingOut() {
        AjjyPlusSecurityListActivity security = openSecurity();
        // The header's right image opens the arm menu. The going-out option and its confirm set
        // the house's armState to 3 and add one arm log.
        security.binding.plusSecurityHead.topRightImg.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_deploy_out_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
        Wait.until("a reply", () -> "布防成功...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", state.house("100001", "01010201").get("armState").getAsString());
        assertEquals(1, state.list("armLogs").size());
    }

    @Test
    public void cameraOpensTheMonitorOnlyWithPaidMembership() {
        cacheMembership();
        AjjyPlusSecurityListActivity security = openSecurity();
        assertEquals("1栋1单元门口", security.monitorList.get(1).getDeviceName());
        // Counting the shown dialogs before the tap means the check sees exactly one new dialog,
        // the member gate with its pay button. No broadcast is sent while the membership is
        // unpaid.
        int dialogs = ShadowDialog.getShownDialogs().size();
        row(security.binding.monitorListRecycler, 1).findViewById(R.id.plus_monitor_main_rel).performClick();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.plus_app_member_to_pay));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        // Once state marks the membership paid and it is cached again, the same tap sends one
        // broadcast to AjbCallReceiver with the camera's houseNo and its name as title.
        state.setMembershipPaid("100001", "01010201", true);
        cacheMembership();
        row(security.binding.monitorListRecycler, 1).findViewById(R.id.plus_monitor_main_rel).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.welbefen.called.AjbCallReceiver", sent.get(0).getComponent().getClassName());
        assertEquals("10000101010000CAM1", sent.get(0).getStringExtra("houseNo"));
        assertEquals("1栋1单元门口", sent.get(0).getStringExtra("title"));
    }

    @Test
    public void armRecordsAndOneRecordsDetail() {
        AjjyPlusSecurityListActivity security = openSecurity();
        security.binding.plusSecurityHead.topRightImg.performClick();
        // Disarming first leaves the record list with exactly one entry to open.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_deploy_cancel_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
        Wait.until("a reply", () -> "撤防成功...".equals(ShadowToast.getTextOfLatestToast()));
        security.binding.plusSecurityHead.topRightImg.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_deploy_list).performClick();
        AjjyPlusDeployListActivity records = next(AjjyPlusDeployListActivity.class);
        Wait.until("a reply", () -> records.deployList.size() == 1);
        row(records.binding.deployListRecycler, 0).findViewById(R.id.adapter_plus_deploy_list_rel).performClick();
        AjjyPlusDeployDetailActivity detail = next(AjjyPlusDeployDetailActivity.class);
        // The detail's type text joins the source and the action, and its position text names the
        // room and the action.
        assertEquals("手机启动 撤防", detail.binding.typeText.getText().toString());
        assertEquals("手机端启用1栋1单元201房,撤防", detail.binding.positionText.getText().toString());
    }

    @Test
    public void extensionAlarmPushOpensTheRecordsAndADetail() {
        // The alarm list is opened with fromActivity set to main.
        Intent push = Router.build("security/AjjyPlusExtensionListActivity").with("fromActivity", "main").getIntent(app);
        AjjyPlusExtensionListActivity alarms = Robolectric.buildActivity(AjjyPlusExtensionListActivity.class, push)
                .setup().get();
        Wait.until("a reply", () -> alarms.extensionList.size() == 1);
        row(alarms.binding.extensionListRecycler, 0).findViewById(R.id.adapter_plus_extension_list_rel).performClick();
        // The detail is built from the intent the list tried to start, which Robolectric records
        // instead of launching.
        AjjyPlusExtensionDetailActivity detail = Robolectric.buildActivity(AjjyPlusExtensionDetailActivity.class,
                shadowOf(alarms).getNextStartedActivity()).setup().get();
        assertEquals("紧急求助", detail.binding.type.getText().toString());
        assertEquals("客厅分机,紧急求助", detail.binding.position.getText().toString());
    }

    @Test
    public void lockMyCarAndOpenTheChargingPile() {
        AjjyPlusLockCarActivity cars = Robolectric.buildActivity(AjjyPlusLockCarActivity.class,
                Router.build("home/AjjyPlusLockCarActivity").getIntent(app)).setup().get();
        Wait.until("a reply", () -> cars.binding.hasCarRel.getVisibility() == View.VISIBLE);
        // Locking the first car and confirming sets that car's state to 1 in the shared state.
        row(cars.binding.hasList, 0).findViewById(R.id.plus_car_close_main_rel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
        Wait.until("a reply", () -> "锁车操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, state.cars().get(0).get("state").getAsInt());

        // The pile screen is only checked for its header title after setup.
        AjjyPlusPileActivity pile = Robolectric.buildActivity(AjjyPlusPileActivity.class,
                Router.build("home/AjjyPlusPileActivity").getIntent(app)).setup().get();
        assertEquals("充电桩", pile.binding.plusSecurityHead.topCenterText.getText().toString());
    }
}
