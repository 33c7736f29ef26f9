/*
 * Robolectric test of the visitor-car list and its detail screen. A record for today is posted
 * through the app's own VisitorCarModelImpl before the list opens. The test waits for that one
 * row, checks its name and status, opens the detail and checks the time span and a plate box.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.util.Base64;
import android.widget.TextView;

import com.an.common.bean.PlusVisitorCarBean;
import com.an.common.bean.UserInfoBean;
import com.google.gson.Gson;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import app.bluetooth.mvp.impl.VisitorCarModelImpl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.Wait;

/** The visitor-car records and one record's detail. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusVisitorCarListActivityTest extends CommunityCase {
    @Test
    public void listsTheRecordsAndOpensOne() throws InterruptedException {
        // today's pass ends at 23:59: in the day's last minutes, wait for the next day
        while (java.time.LocalTime.now().isAfter(java.time.LocalTime.of(23, 58))) {
            // A span of "00:00-23:59" ends in the day's last minute. Waiting until the next day
            // keeps the record valid, so the list can show it as "有效" (valid).
            Thread.sleep(1000);
        }
        PlusVisitorCarBean earlier = new PlusVisitorCarBean();
        // The phone is sent as Base64 without line breaks.
        earlier.setPhone(Base64.encodeToString(Resident.PHONE.getBytes(), Base64.NO_WRAP));
        earlier.setCommunityCode("100001");
        earlier.setGuestName("钱七");
        earlier.setCarNumber("粤B54321");
        earlier.setDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        earlier.setTime("00:00-23:59");
        // blockingFirst() waits for the server's reply, so the record exists before the list asks
        // for it.
        new VisitorCarModelImpl().createVisitorCar(
                Collections.singletonMap("Authorization", UserInfoBean.getInstance(app).getToken()),
                RequestBody.create(new Gson().toJson(earlier), MediaType.parse("application/json"))).blockingFirst();

        AjjyPlusVisitorCarListActivity list = Robolectric.buildActivity(AjjyPlusVisitorCarListActivity.class).setup().get();
        // Rows arrive asynchronously, so the test polls the adapter's item count.
        Wait.until("the condition", () -> list.adapter.getItemCount() == 1);
        android.view.View row = row(list.binding.visitorCarList, 0);
        assertEquals("钱七", ((TextView) row.findViewById(R.id.plus_adapter_visitor_list_name)).getText().toString());
        assertEquals("有效", ((TextView) row.findViewById(R.id.plus_adapter_visitor_list_status)).getText().toString());

        row.findViewById(R.id.plus_adapter_visitor_list_rel).performClick();
        AjjyPlusVisitorCarDetailActivity detail = Robolectric.buildActivity(AjjyPlusVisitorCarDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The detail shows the span as date plus seconds, joined by "至". For a date d this is "d
        // 00:00:00至d 23:59:00".
        assertEquals(earlier.getDate() + " 00:00:00至" + earlier.getDate() + " 23:59:00",
                detail.binding.passwordEffectiveTime.getText().toString());
        // The seventh character of "粤B54321" (粤, B, 5, 4, 3, 2, 1) is "1".
        assertEquals("1", detail.binding.passwordNumber7.getText().toString());
    }
}
