package com.norvivik.smarthome.ui.activity;

import android.view.View;

import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.GatewayDevice;
import testsupport.IntelligenceTabHost;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Job 31: deleting a linkage rule from the rule manager removes it at the gateway and from the list. */
@RunWith(RobolectricTestRunner.class)
public class SceneIntelManageActivityTest extends SmarthomeCase {
    @Test
    public void deletedRuleLeavesTheGateway() {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        gateway.links().clear();
        gateway.links().add(IntelligenceTabHost.link("a-night", "夜间关灯"));
        IntelligenceTabHost host = IntelligenceTabHost.open();
        host.intelligence.fragment_intelligence_two.performClick();
        Wait.until("rule listed", () -> SmarthomeSession.shows(host.intelligence.getView(), "夜间关灯"));

        host.intelligence.title_img_right_list.performClick();
        SceneIntelManageActivity manage = SmarthomeSession.next(host, SceneIntelManageActivity.class);
        View list = manage.getWindow().getDecorView();
        SmarthomeSession.rowOf(list, "夜间关灯", R.id.iv_scene_del).performClick();
        SmarthomeSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();

        Wait.until("rule gone at the gateway", () -> gateway.links().isEmpty());
        Wait.until("rule gone from the list", () -> !SmarthomeSession.shows(list, "夜间关灯"));
    }
}
