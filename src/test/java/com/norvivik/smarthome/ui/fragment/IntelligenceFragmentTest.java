package com.norvivik.smarthome.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.GatewayDevice;
import stubs.host.smarthome.Smarthome;
import testsupport.Hosts;
import testsupport.IntelligenceTabHost;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Job 26: the intelligence tab lists the gateway's one-key scenes; a tap runs one at the gateway. */
@RunWith(RobolectricTestRunner.class)
public class IntelligenceFragmentTest {
    private static Smarthome smarthome;

    @BeforeClass
    public static void hosts() {
        smarthome = Hosts.smarthome();
    }

    @Before
    public void signIn() {
        SmarthomeSession.signIn();
    }

    @Test
    public void tapOnASceneRunsItAtTheGateway() throws Exception {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        gateway.report("00124B0000000001", 1, 0, 0);
        gateway.scenes().removeIf(s -> true);
        gateway.scenes().add(JsonParser.parseString("{scene_uuid:'s-home',scene_name:'回家',scene_type:9,scene_picture:0,"
                + "scene_colour:1,devices:[{mac:'00124B0000000001',dev_type:7,name:'客厅灯',"
                + "endpoints:[{index:1,properties:[{property_type:0,value:1}]}]}]}").getAsJsonObject());

        IntelligenceTabHost host = IntelligenceTabHost.open();
        View root = host.intelligence.getView();
        Wait.until("scene listed", () -> SmarthomeSession.shows(root, "回家") && SmarthomeSession.shows(root, "1个设备"));
        GridView grid = host.intelligence.mGridVideo;
        grid.performItemClick(grid.getChildAt(0), 0, 0);

        Wait.until("scene run at the gateway", () -> !gateway.received("scene/set").isEmpty());
        JsonObject run = gateway.received("scene/set").get(gateway.received("scene/set").size() - 1);
        assertEquals("s-home", run.get("scene_uuid").getAsString());
        Wait.until("the light's new state reached the app", () -> HomePageFragmentTest.lightValue() == 1);
    }
}
