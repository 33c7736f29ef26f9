package com.norvivik.smarthome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.welbefen.ajjyplusproject.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.host.smarthome.GatewayDevice;
import stubs.host.smarthome.Smarthome;
import testsupport.Hosts;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Job 7: the home tab shows my home, its gateway and the live state of its devices. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    private static Smarthome smarthome;

    /** Stands in for the main screen's tab host (AjjyPlusMainActivity belongs to the account part). */
    public static class TabHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(android.R.id.custom);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(android.R.id.custom, new HomePageFragment()).commitNow();
        }
    }

    @BeforeClass
    public static void hosts() {
        smarthome = Hosts.smarthome();
    }

    @Before
    public void signIn() {
        SmarthomeSession.signIn();
    }

    @Test
    public void homeTabShowsGatewayRoomsAndLiveDeviceState() throws Exception {
        TabHost activity = Robolectric.buildActivity(TabHost.class).setup().get();
        GatewayDevice gateway = smarthome.gateway("GW000001");

        Wait.until("home chosen", () -> "h1".equals(HomePageFragment.getHomeId()));
        android.view.View root = activity.getWindow().getDecorView();
        Wait.until("rooms as tabs", () -> SmarthomeSession.shows(root, "客厅") && SmarthomeSession.shows(root, "卧室"));
        assertTrue(SmarthomeSession.shows(root, "我的家"));
        Wait.until("gateway card", () -> SmarthomeSession.shows(root, "客厅网关"));
        Wait.until("device list from the gateway", () -> !gateway.received("devicelist/get").isEmpty()
                && SmarthomeSession.shows(root, "客厅灯"));
        assertFalse(gateway.received("heartbeat").isEmpty());

        // the gateway reports that the light was switched on at the wall
        gateway.report("00124B0000000001", 1, 0, 1);
        Wait.until("state push applied", () -> lightValue() == 1);
    }

    private static int lightValue() {
        List<DevicePropertyBean.DevicelistBean> list = MyDbHelper.qureyAllDevicebyHomeid("h1");
        if (list == null) {
            return -1;
        }
        for (DevicePropertyBean.DevicelistBean d : list) {
            if ("00124B0000000001".equals(d.getMac())) {
                Object v = d.getEndpoints().get(0).getProperties().get(0).getValue();
                return v == null ? -1 : (int) Double.parseDouble(v.toString());
            }
        }
        return -1;
    }
}
