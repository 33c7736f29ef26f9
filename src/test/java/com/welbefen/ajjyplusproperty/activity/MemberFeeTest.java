/*
 * Drives the member-fee flow against the shared community state from CommunityCase. The gate
 * dialog leads to the fee bill list, then the bill's detail, then binding the bill to the
 * resident's phone, then ordering it by WeChat pay. gate copies the room's membership JSON from
 * state before every check, so a change made to state between two checks shows in its answer. The
 * second test gives the bill another phone first and checks that paying it is refused.
 */
package com.welbefen.ajjyplusproperty.activity;

import static com.welbefen.ajjyplusproperty.Resident.COMMUNITY;
import static com.welbefen.ajjyplusproperty.Resident.PHONE;
import static com.welbefen.ajjyplusproperty.Resident.ROOM;
import static com.welbefen.ajjyplusproperty.Resident.clickRow;
import static com.welbefen.ajjyplusproperty.Resident.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.an.common.bean.PlusMemberResultBean;
import com.an.common.utils.PlusMemberUtils;
import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.CommunityCase;
import testsupport.Wait;

/** The member fee, reached from the member gate; bind the room's fee bill and order it with WeChat pay. */
@RunWith(RobolectricTestRunner.class)
public class MemberFeeTest extends CommunityCase {
    /**
     * Reads the fee bill F2024001 from the shared state. The first test reads its phone and
     * payState after the app has acted, and the second test writes its phone before the list
     * opens.
     */
    private JsonObject fee() {
        return state.find("feeBills", "uuid", "F2024001");
    }

    /** The gate over the membership that the stand-in answers (what the home screen keeps). */
    private boolean gate(Activity screen) {
        // The JSON is copied into the static field before every check, so the paid flag set near
        // the end of the first test changes the answer.
        PlusMemberResultBean.jsonData = state.membership(COMMUNITY, ROOM).toString();
        return PlusMemberUtils.getInstance(screen).showMemberDialog("人脸注册");
    }

    @Test
    public void theGateOffersTheFeeBillWhichIsBoundAndOrdered() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // With an unpaid membership the gate returns false and shows its dialog, whose pay button
        // opens the fee list.
        assertFalse(gate(screen));
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_app_member_to_pay).performClick();

        PlusMemberPayListActivity list = next(PlusMemberPayListActivity.class);
        // One bill is expected once the list's reply has arrived, and row 0 of the list opens that
        // bill's detail.
        Wait.until("a reply", () -> list.bills.size() == 1);
        clickRow(list.binding.recyclerList, 0, R.id.plus_member_pay_lay);

        PlusMemberPayDetailActivity detail = next(PlusMemberPayDetailActivity.class);
        assertEquals("¥99.0元", detail.binding.allMoney.getText().toString());
        // Before binding, the button carries the bind label. Confirming its dialog binds the bill
        // to PHONE, and the label then turns to the pay-now label, which the wait checks for.
        assertEquals("绑定账单", detail.binding.surePayButton.getText().toString());
        detail.binding.surePayButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_member_detail_sure).performClick();
        Wait.until("a reply", () -> "立即缴费".contentEquals(detail.binding.surePayButton.getText()));
        assertEquals(PHONE, fee().get("phone").getAsString());

        // The same button, tapped a second time, now opens the pay-mode screen, whose confirm
        // creates exactly one WeChat order for this bill.
        detail.binding.surePayButton.performClick();
        PlusMemberPayModelActivity pay = next(PlusMemberPayModelActivity.class);
        pay.binding.plusMemberModelSureBtn.performClick();
        Wait.until("a reply", () -> state.list("wxOrders").size() == 1);
        assertEquals("F2024001", state.list("wxOrders").get(0).get("billId").getAsString());
        // Without a WeChat app nothing is paid, so the gate still stands.
        assertEquals("0", fee().get("payState").getAsString());
        assertFalse(gate(screen));

        // The gate returns true only after state itself marks the membership paid; creating the
        // order was not enough.
        state.setMembershipPaid(COMMUNITY, ROOM, true);
        assertTrue(gate(screen));
    }

    @Test
    public void aBillBoundToAnotherPhoneIsNotPaidHere() {
        // The bill is bound to another number before the list opens. The toast names that number,
        // and a null next started activity shows that no screen followed the tap.
        fee().addProperty("phone", "13900000002");
        PlusMemberPayListActivity list = Robolectric.buildActivity(PlusMemberPayListActivity.class).setup().get();
        Wait.until("a reply", () -> list.bills.size() == 1);
        clickRow(list.binding.recyclerList, 0, R.id.plus_member_pay_lay);
        PlusMemberPayDetailActivity detail = next(PlusMemberPayDetailActivity.class);

        detail.binding.surePayButton.performClick();
        assertEquals("当前手机号码与账单绑定手机号码不一致，可联系【13900000002】进行账单支付。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
