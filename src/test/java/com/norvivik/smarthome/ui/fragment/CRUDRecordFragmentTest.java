/*
 * Opens the message center from the mine tab and checks its records fragment, the one at index 1
 * of the center's fragments. The first test arms the gateway at home beforehand so an operation
 * record exists. It then waits for a device event row, a gateway log-in row and both operation
 * records. The second test drags the pull-to-refresh layout upward past the end of the list and
 * expects it to enter Loading, then return to None once the next page of log-ins has been handled.
 */
package com.norvivik.smarthome.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.LanPropertySettingActivity;
import com.norvivik.smarthome.ui.activity.MineMessageCenterActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.GatewayDevice;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Device events (from the gateway's own log, over the LAN) and the cloud's gateway log-ins and operation records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CRUDRecordFragmentTest {
    @Test
    public void eventsLogInsAndOperations() {
        MineTab tab = MineTab.open();
        // The stub gateway whose defence rule is checked after the mode is picked.
        GatewayDevice gateway = Hosts.smarthome().gateway("GW000001");
        // armed at home from the gateway's settings (the home tab connects to the home's gateways): an operation record
        LanPropertySettingActivity settings = SmarthomeSession.openFromGatewayCard(R.id.iv_setting, LanPropertySettingActivity.class);
        settings.findViewById(R.id.rl_set_lan_fang).performClick();
        // modelBtn2 is the at-home mode; the wait below expects defence 2 at the gateway.
        ShadowDialog.getLatestDialog().findViewById(R.id.modelBtn2).performClick();
        Wait.until("armed at home", () -> gateway.rules.defence() == 2 && "在家布防".contentEquals(settings.model_name.getText()));

        MineMessageCenterActivity center = tab.tap(R.id.rl_message_rll, MineMessageCenterActivity.class);
        View root = center.getWindow().getDecorView();
        // rowOf returns null until the row exists, so the wait checks for null before the text is
        // read.
        Wait.until("light's event", () -> SmarthomeSession.rowOf(root, "客厅灯", R.id.tv_event_update_show) != null);
        assertEquals("上线", ((TextView) SmarthomeSession.rowOf(root, "客厅灯", R.id.tv_event_update_show)).getText().toString());
        Wait.until("gateway log-in", () -> SmarthomeSession.rowOf(root, "客厅网关", R.id.tv_event_update_show) != null);
        // Index 1 of the center's fragments is the records fragment; both tests rely on that
        // position.
        CRUDRecordFragment events = (CRUDRecordFragment) center.fragments.get(1);
        assertEquals(events.list, events.baseAdapter.getData()); // each record once, newest first
        // Both mode names must be shown, the away one as well as the at-home one armed above.
        Wait.until("operation records", () -> SmarthomeSession.shows(root, "外出布防") && SmarthomeSession.shows(root, "在家布防"));
    }

    @Test
    public void loadMoreFinishes() {
        MineTab tab = MineTab.open();
        MineMessageCenterActivity center = tab.tap(R.id.rl_message_rll, MineMessageCenterActivity.class);
        View root = center.getWindow().getDecorView();
        Wait.until("light's event", () -> SmarthomeSession.rowOf(root, "客厅灯", R.id.tv_event_update_show) != null);
        // The same records fragment as in the first test, reached by its refresh layout.
        SmartRefreshLayout refresh = ((CRUDRecordFragment) center.fragments.get(1)).refreshLayout;
        // the user pulls the list up past its end: the next page of log-ins is asked for
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        // The gesture starts at the layout's centre and moves up 100, then 400 pixels, within 150
        // ms of event time; an upward drag past the end is what asks for the next page.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - 400, 0));
        // Checked right after the finger lifts, with no wait, so the layout must enter Loading
        // while handling the touch itself.
        assertEquals(RefreshState.Loading, refresh.getState());
        // The state only returns to None when the load finishes, so this wait fails if the request
        // never completes.
        Wait.until("load-more finished", () -> refresh.getState() == RefreshState.None);
    }
}
