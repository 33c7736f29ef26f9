package com.norvivik.smarthome.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.MineMessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.host.smarthome.GatewayDevice;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.SmarthomeTabHost;
import testsupport.Wait;

/** Job 37: device events (from the gateway's own log, over the LAN) and the cloud's gateway log-ins and operation records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class CRUDRecordFragmentTest {
    @Test
    public void eventsLogInsAndOperations() {
        SmarthomeSession.signIn();
        GatewayDevice gateway = Hosts.smarthome().gateway("GW000001");
        // the main screen's home tab is created with it and connects to the home's gateways
        Robolectric.buildActivity(SmarthomeTabHost.class).setup();
        Wait.until("gateway connected", gateway::hasClient);

        MineTab tab = MineTab.open();
        MineMessageCenterActivity center = tab.tap(R.id.rl_message_rll, MineMessageCenterActivity.class);
        View root = center.getWindow().getDecorView();
        Wait.until("light's event", () -> SmarthomeSession.rowOf(root, "客厅灯", R.id.tv_event_update_show) != null);
        assertEquals("上线", ((TextView) SmarthomeSession.rowOf(root, "客厅灯", R.id.tv_event_update_show)).getText().toString());
        Wait.until("gateway log-in", () -> SmarthomeSession.rowOf(root, "客厅网关", R.id.tv_event_update_show) != null);
        CRUDRecordFragment events = (CRUDRecordFragment) center.fragments.get(1);
        assertEquals(events.list, events.baseAdapter.getData()); // each record once, newest first
        Wait.until("operation record", () -> SmarthomeSession.shows(root, "外出布防"));
    }
}
