/*
 * Walks the property-bill flows: from the house list to the unpaid bills, then a bill's detail,
 * then the submit screen with its agreement, then the pay-mode screen that orders WeChat pay.
 * WeChat's reply is delivered by calling onResp with a PayResp on a separately built
 * WXPayEntryActivity. The pay-mode screen that is already open reacts through its payResultState
 * and its button. In the first test the bill is marked paid in state before onResp is called. The
 * last test picks a past year in the history screen's picker with a synthesized tap.
 */
package com.welbefen.ajjyplusproperty.activity;

import static com.welbefen.ajjyplusproperty.Resident.clickRow;
import static com.welbefen.ajjyplusproperty.Resident.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.an.base.view.PlusCalendarView;
import com.an.common.bean.HouseInfoBean;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproject.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import testsupport.CommunityCase;
import testsupport.Wait;

/** Pay a house bill with WeChat pay, and past bills by year, from the home grid's pay cell. */
@RunWith(RobolectricTestRunner.class)
public class PropertyBillTest extends CommunityCase {
    /**
     * Reads the WeChat order list from the shared state on every call, so the size check sees
     * orders that were added after the tap.
     */
    private List<JsonObject> orders() {
        return state.list("wxOrders");
    }

    @Test
    public void payABillFromTheHouseListToTheWeChatOrder() {
        AjjyPlusPayHouseListActivity houses = Robolectric.buildActivity(AjjyPlusPayHouseListActivity.class).setup().get();
        // One house is expected, and its row opens the bill screen for that house.
        Wait.until("a reply", () -> houses.houseList.size() == 1);
        clickRow(houses.binding.plusPayHouseRecyclerList, 0, R.id.plus_pay_house_lay);

        AjjyPlusPayBillActivity bills = next(AjjyPlusPayBillActivity.class);
        TextView sum = bills.findViewById(R.id.plus_pay_need_bill_sum_money);
        // The sum text stays empty until the bill reply is shown, so non-empty text means the
        // reply arrived. The summed amount is 315.5, while the first bill's own detail shows
        // 150.0.
        Wait.until("a reply", () -> sum.getText().length() > 0);
        assertEquals("315.5", sum.getText().toString());
        clickRow(bills.findViewById(R.id.plus_pay_need_bill_recycler_list), 0, R.id.plus_pay_bill_lay);

        AjjyPlusBillDetailActivity detail = next(AjjyPlusBillDetailActivity.class);
        assertEquals("150.0元", detail.binding.sumMoney.getText().toString());
        detail.binding.paySureButton.performClick();

        AjjyPlusPaySubmitActivity submit = next(AjjyPlusPaySubmitActivity.class);
        // The agreement link opens the agreement screen on top of the submit screen, which the
        // test keeps using by reference. With the box checked, the confirm button is enabled.
        submit.binding.agreement.performClick();
        AjjyPlusPayDescribeActivity agreement = next(AjjyPlusPayDescribeActivity.class);
        assertEquals("缴费协议", agreement.binding.plusPropertyHead.centerText.getText().toString());
        submit.binding.select.setChecked(true);
        assertTrue(submit.binding.sureButton.isEnabled());
        submit.binding.sureButton.performClick();

        AjjyPlusPayModelActivity pay = next(AjjyPlusPayModelActivity.class);
        pay.binding.plusPayModelSureBtn.performClick();
        // The pay tap creates one order for bill B1001 but leaves that bill unpaid in state.
        Wait.until("a reply", () -> orders().size() == 1);
        assertEquals("B1001", orders().get(0).get("billId").getAsString());
        assertFalse(state.isBillPaid("B1001"));

        // No WeChat app answers here: the test plays WeChat, whose notification marks the bill paid.
        state.setBillPaid("B1001", true);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        entry.onResp(resp);
        // After the success reply with errCode 0, payResultState becomes 1, the pay button is
        // hidden and the success toast is shown.
        Wait.until("a reply", () -> pay.payResultState == 1);
        assertEquals(View.GONE, pay.binding.plusPayModelSureBtn.getVisibility());
        assertEquals("账单已经支付成功...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelledPayLeavesTheBillUnpaidAndThePayButtonOn() {
        // The pay screen is started on its own, and its button is disabled by hand, so the button
        // turning enabled again shows that the cancel reply (errCode -2) re-enabled it.
        // payResultState stays 0.
        AjjyPlusPayModelActivity pay = Robolectric.buildActivity(AjjyPlusPayModelActivity.class).setup().get();
        pay.binding.plusPayModelSureBtn.setEnabled(false);
        PayResp resp = new PayResp();
        resp.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
        Wait.until("a reply", () -> pay.binding.plusPayModelSureBtn.isEnabled());
        assertEquals("取消支付...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pay.payResultState);
    }

    @Test
    public void pastBillsOfAChosenYear() {
        // The bill screen is started directly with HouseInfoBean.mInstance as its houseDetailData
        // extra, skipping the house list.
        AjjyPlusPayBillActivity bills = Robolectric.buildActivity(AjjyPlusPayBillActivity.class,
                new Intent().putExtra("houseDetailData", HouseInfoBean.mInstance)).setup().get();
        bills.findViewById(R.id.head_top_right_img_lay).performClick();
        AjjyPlusHistoryBillActivity history = next(AjjyPlusHistoryBillActivity.class);
        // The history screen first shows the current year, read here from the device calendar.
        // That year has no bills, so the expected toast is built from the same year value.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Wait.until("a reply", () -> (year + "年暂无账单信息").equals(ShadowToast.getTextOfLatestToast()));

        history.findViewById(R.id.head_top_right_img_lay).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        PlusCalendarView years = picker.findViewById(R.id.year);
        // The picker view is measured and laid out at 300 by 500 by hand so it has a size and the
        // touch coordinates fall on known rows; 250 is the vertical centre of the 500-pixel
        // height.
        years.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        years.layout(0, 0, 300, 500);
        // The picker lists year-10 .. year, the first one selected; a tap n rows below the centre selects row n.
        float rowY = 250 + (2023 - (year - 10)) * 100f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point and time make one tap, and the positive button then
        // applies the selected year.
        years.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, rowY, 0));
        years.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, rowY, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        RecyclerView paid = history.findViewById(R.id.plus_pay_history_recycler_list);
        // The chosen year holds one paid bill. Its detail shows the month, the pay type and the
        // transaction number, and it hides the pay button.
        Wait.until("a reply", () -> paid.getAdapter().getItemCount() == 1);
        clickRow(paid, 0, R.id.plus_pay_bill_lay);
        AjjyPlusBillDetailActivity detail = next(AjjyPlusBillDetailActivity.class);
        assertEquals("2023-12", detail.binding.time.getText().toString());
        assertEquals("微信支付", detail.binding.payType.getText().toString());
        assertEquals("4200002023120512345", detail.binding.payWater.getText().toString());
        assertEquals(View.GONE, detail.binding.paySureButton.getVisibility());
    }
}
