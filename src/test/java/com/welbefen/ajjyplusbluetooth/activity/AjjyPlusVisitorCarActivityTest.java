/*
 * Robolectric tests of visitor-car registration. The screen is opened from the visitors hub's car
 * row, so it receives the hub's own intent. fill() types the guest and plate, accepts the date
 * dialog as shown, moves the end hour one row down, confirms and submits. A valid plate ends with
 * a stored record and the detail screen. A short plate ends with a toast and nothing stored.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.an.base.view.PlusCalendarView;
import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.CommunityCase;
import testsupport.Wait;

/** Register a visitor's car for a day and a time span picked in the dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusVisitorCarActivityTest extends CommunityCase {
    /**
     * This is rebuilt before each test from the intent the hub started.
     */
    private AjjyPlusVisitorCarActivity activity;

    @Before
    public void open() {
        // The car screen is built from the intent the hub actually sent, not from a bare intent,
        // so the test covers the hub's extras.
        AjjyPlusVisitorsActivity hub = Robolectric.buildActivity(AjjyPlusVisitorsActivity.class).setup().get();
        hub.binding.plusVisitorCarRel.performClick();
        activity = Robolectric.buildActivity(AjjyPlusVisitorCarActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Taps the row {@code rows} below the selected one in a picker wheel. */
    private static void tap(PlusCalendarView wheel, int rows) {
        // The wheel has no parent layout, so it is measured and laid out by hand at 200×180 px.
        // Without this, touch coordinates would not map to rows.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 200, 180);
        // The wheel's middle is y = 90 and each row is 36 dp. For example, at density 1 and rows =
        // 1 the tap lands at y = 126.
        float y = 90 + rows * 36 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same time and point count as a tap, not a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, y, 0));
    }

    private void fill(String guest, String car) {
        activity.binding.nameEditMsg.setText(guest);
        activity.binding.carEditMsg.setText(car);
        // The date dialog is confirmed without changes, so the default day is used.
        activity.binding.carData.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_top_sure_btn).performClick();
        activity.binding.carTime.performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        // Moving the end hour one row below the selected one makes the span end after it starts.
        tap(time.findViewById(R.id.end_hour), 1);
        time.findViewById(R.id.dialog_plus_top_sure_btn).performClick();
        activity.binding.sureQrCodeButton.performClick();
    }

    @Test
    public void registersTheCarAndShowsIt() {
        fill("赵六", "粤B12345");
        Wait.until("the condition", activity::isFinishing);

        JsonObject car = state.list("visitorCars").get(0);
        assertEquals("粤B12345", car.get("carNumber").getAsString());
        // The string comparison works as a time check because both times are stored in the same
        // fixed-width format.
        assertTrue(car.get("endTime").getAsString().compareTo(car.get("startTime").getAsString()) > 0);
        AjjyPlusVisitorCarDetailActivity detail = Robolectric.buildActivity(AjjyPlusVisitorCarDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("赵六", detail.binding.passwordUserName.getText().toString());
        // The plate is shown one character per box. For "粤B12345", box 1 holds "粤" and box 7 holds
        // "5".
        assertEquals("粤", detail.binding.passwordNumber1.getText().toString());
        assertEquals("5", detail.binding.passwordNumber7.getText().toString());
    }

    @Test
    public void aBadPlateIsRefused() {
        // "B12" is too short to be a plate. The toast "车牌号码格式不正确" (plate format invalid) must
        // appear and nothing may be stored.
        fill("赵六", "B12");
        Wait.until("the condition", () -> "车牌号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(state.list("visitorCars").isEmpty());
    }
}
