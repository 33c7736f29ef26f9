/*
 * Exercises the parking features reached from the first car's menu: entry and exit records, charge
 * records, the web parking-fee page, and the month-card renewal and records pages. It also covers
 * the generic web page. carMenu builds a fresh car list on each call and taps one option of the
 * row's dialog, so every flow starts from the car list. Web screens are checked by the URL their
 * shadow WebView last loaded, and fetch then requests that URL from the community host so the
 * served page can be checked by its status prefix and its text.
 */
package com.welbefen.ajjyplusproperty.activity;

import static com.welbefen.ajjyplusproperty.Resident.clickRow;
import static com.welbefen.ajjyplusproperty.Resident.fetch;
import static com.welbefen.ajjyplusproperty.Resident.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.CommunityCase;
import testsupport.Hosts;
import testsupport.Wait;

/** My cars and their records, the parking fee on the web, the month card and a web link. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest extends CommunityCase {
    /** My cars, then the option {@code id} of the first car's menu. */
    private static void carMenu(int id) {
        // A new car-list activity is built on every call, so a test can open two menu options one
        // after the other without navigating back.
        AjjyPlusCarQueryActivity cars = Robolectric.buildActivity(AjjyPlusCarQueryActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.plus_car_query_recycler);
        // The adapter is filled only once the car list's reply arrives, and exactly one car is
        // expected before its row is tapped.
        Wait.until("a reply", () -> list.getAdapter().getItemCount() == 1);
        clickRow(list, 0, R.id.plus_car_query_lay);
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Robolectric's shadow WebView records the last URL passed to it, so null means no page has
     * been loaded yet.
     */
    private static String loaded(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void entryExitAndChargeRecordsOfMyCar() {
        carMenu(R.id.dialog_plus_car_in_out);
        AjjyPlusCarParkListActivity parks = next(AjjyPlusCarParkListActivity.class);
        // Two park records are expected. Row 1, the second, is the one whose status reads as
        // having left and whose lane is the east exit.
        Wait.until("a reply", () -> parks.parkList.size() == 2);
        clickRow(parks.binding.recyclerList, 1, R.id.plus_car_park_lay);
        AjjyPlusCarParkDetailActivityActivity park = next(AjjyPlusCarParkDetailActivityActivity.class);
        assertEquals("已出场", park.binding.status.getText().toString());
        assertEquals("通道:东门出口", park.binding.pass.getText().toString());

        carMenu(R.id.dialog_plus_car_pay_history);
        AjjyPlusCarPayListActivity charges = next(AjjyPlusCarPayListActivity.class);
        Wait.until("a reply", () -> charges.payList.size() == 1);
        clickRow(charges.binding.recyclerList, 0, R.id.plus_car_pay_list_rel);
        AjjyPlusCarPayDetailActivityActivity charge = next(AjjyPlusCarPayDetailActivityActivity.class);
        // The charge detail shows the actual amount paid and the parked duration of the single
        // charge record.
        assertEquals("8.00", charge.binding.actual.getText().toString());
        assertEquals("2小时30分钟", charge.binding.feeStopTime.getText().toString());
    }

    @Test
    public void payTheParkingFeeOnTheWeb() throws Exception {
        carMenu(R.id.dialog_plus_car_pay_action);
        AjjyPlusCarPayActivity pay = next(AjjyPlusCarPayActivity.class);
        // This URL is read right after the screen starts, with no wait, unlike the month-card page
        // further down.
        String url = loaded(pay.binding.web);
        assertEquals(Hosts.community().baseUrl() + "/weChat/wcFareQuery/toFillCarNumber?ltdCode=1000011&parkCode=10000110001&carNo=粤B12345", url);
        String page = fetch(url);
        // The fetched text starts with the status code, so the prefix check is the HTTP status and
        // the contains check is the body; the page is also the failure message.
        assertTrue(page, page.startsWith("200 ") && page.contains("在场车辆"));
    }

    @Test
    public void renewTheMonthCardAndSeeItsRecords() throws Exception {
        carMenu(R.id.dialog_plus_car_pay_month);
        AjjyPlusCarMonthExpenseActivity renew = next(AjjyPlusCarMonthExpenseActivity.class);
        // The month-card page is loaded some time after setup, so the test waits for a URL. Only a
        // prefix is compared because the value of the from parameter is not fixed here.
        Wait.until("a reply", () -> loaded(renew.binding.webView) != null);
        assertTrue(loaded(renew.binding.webView).startsWith(Hosts.community().baseUrl() + "/monthCard/renew?ltd_code=1000011&park_code=10000110001&car_no=粤B12345&from="));
        String page = fetch(loaded(renew.binding.webView));
        assertTrue(page, page.startsWith("200 ") && page.contains("月租费用：300.00元/月"));
        // The same renewal URL with another plate is expected to come back with status 403.
        String forged = fetch(loaded(renew.binding.webView).replace("car_no=粤B12345", "car_no=粤B54321"));
        assertTrue(forged, forged.startsWith("403 "));

        // The records are another option of the same car's menu, reached through a new car list.
        carMenu(R.id.dialog_plus_car_pay_month_history);
        AjjyPlusCarMonthExpenseListActivity records = next(AjjyPlusCarMonthExpenseListActivity.class);
        Wait.until("a reply", () -> loaded(records.binding.plusCarPayMonthListWeb) != null);
        page = fetch(loaded(records.binding.plusCarPayMonthListWeb));
        assertTrue(page, page.contains("续费12个月 3600.00元"));
    }

    @Test
    public void aWebLinkOpensInThePageAndOnRequestInTheBrowser() {
        String link = Hosts.community().baseUrl() + "/monthCard/record";
        // The page takes its URL and its header title from the url and title extras of the intent.
        Intent intent = new Intent().putExtra("url", link).putExtra("title", "社区活动");
        PlusWebLoadingActivity web = Robolectric.buildActivity(PlusWebLoadingActivity.class, intent).setup().get();
        assertEquals(link, loaded(web.binding.plusWebLoadingView));
        assertEquals("社区活动", web.binding.plusWebLoadingHead.centerText.getText().toString());

        // The header's right text asks for confirmation. Confirming starts an ACTION_VIEW intent
        // with the same URL, which the shadow application records instead of opening a browser.
        web.binding.plusWebLoadingHead.rightText.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.plus_member_detail_sure).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(link), browser.getData());
    }
}
