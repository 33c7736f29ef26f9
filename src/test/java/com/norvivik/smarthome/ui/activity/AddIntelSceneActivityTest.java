/*
 * Builds a linkage rule in the editor opened from the intelligence tab and checks what the gateway
 * stub stores. Every field is set on a child screen; the result helper opens it, lets a lambda act
 * on it and goes back so the editor receives the result. A save with a name and time slot but no
 * condition must be refused with a toast. A timer and a device action are then added from popup
 * menus. After the editor closes, the first stored rule must carry the name, the timer time, the
 * light's mac with value 1 and enable 1. It must also be listed with its switch on.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.smarthome.GatewayDevice;
import testsupport.IntelligenceTabHost;
import testsupport.MineTab;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A new linkage rule (name, time slot, a timer, a device action) is stored at the gateway; one without a condition is refused. */
@RunWith(RobolectricTestRunner.class)
public class AddIntelSceneActivityTest extends SmarthomeCase {
    /**
     * The order matters: the refused save runs before any condition is added, and the later checks
     * read the first rule the gateway holds.
     */
    @Test
    public void newRuleIsStoredAtTheGateway() {
        GatewayDevice gateway = smarthome.gateway("GW000001");
        // The gateway's rules are cleared first so that get(0) below is the rule made here.
        gateway.links().clear();
        IntelligenceTabHost host = IntelligenceTabHost.open();
        // The second tab of the intelligence fragment lists linkage rules, and its add button
        // opens the editor.
        host.intelligence.fragment_intelligence_two.performClick();
        host.intelligence.title_img_right_add.performClick();
        AddIntelSceneActivity add = SmarthomeSession.next(host, AddIntelSceneActivity.class);

        add.ll_add_scene_name.performClick();
        SetSceneNameActivity name = result(add, SetSceneNameActivity.class, a -> {
            ((EditText) a.findViewById(R.id.et_name)).setText("早起开灯");
            a.findViewById(R.id.title_right_bg).performClick();
        });
        add.ll_add_scene_time.performClick();
        result(add, SceneTimeSlotSetActivity.class, a -> a.findViewById(R.id.title_tv_right).performClick());
        // Saving with no trigger condition yet must be refused and must not close the editor.
        add.title_right_bg.performClick();
        Wait.until("refused without a condition", () -> "非法配置".equals(ShadowToast.getTextOfLatestToast()));

        add.iv_add_trigger.performClick();
        // ll_1 in the trigger popup adds a timer condition.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_1).performClick();
        result(add, SceneTimeSetActivity.class, a -> {
            ((TimePicker) a.findViewById(R.id.tp_1)).setHour(7);
            a.findViewById(R.id.title_tv_right).performClick();
        });
        add.rl_add_linkage_device.performClick();
        // ll_2 in the action popup opens the device list.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_2).performClick();
        result(add, LinkageIntelDeviceListActivity.class, a -> {
            // Choosing the light opens a state dialog; the two icons there set the action, and 確定
            // is not tapped until after them.
            SmarthomeSession.rowOf(a.getWindow().getDecorView(), "客厅灯", R.id.rl_select_all).performClick();
            Dialog state = ShadowDialog.getLatestDialog();
            state.findViewById(R.id.iv_item_show).performClick();
            state.findViewById(R.id.iv_item_select_left).performClick();
            SmarthomeSession.find(state.getWindow().getDecorView(), "确定").performClick();
        });
        add.title_right_bg.performClick();

        Wait.until("rule saved", add::isFinishing);
        // The rule is read only after the editor finishes, so the save has reached the gateway.
        JsonObject rule = gateway.links().get(0);
        assertEquals("早起开灯", rule.get("link_name").getAsString());
        assertEquals("07:05:00", rule.getAsJsonObject("trg_condition").getAsJsonArray("timers").get(0).getAsJsonObject()
                .get("time").getAsString());
        JsonObject light = rule.getAsJsonObject("trg_action").getAsJsonArray("devices").get(0).getAsJsonObject();
        assertEquals("00124B0000000001", light.get("mac").getAsString());
        // The light's action is value 1 in its first endpoint's first property.
        assertEquals(1, light.getAsJsonArray("endpoints").get(0).getAsJsonObject().getAsJsonArray("properties")
                .get(0).getAsJsonObject().get("value").getAsInt());
        // A new rule is stored with enable set to 1.
        assertEquals(1, rule.get("enable").getAsInt());
        MineTab.back(host, add);
        View list = host.intelligence.getView();
        // The row is looked up twice, so a missing row yields false instead of a
        // NullPointerException.
        Wait.until("new rule listed, switched on", () -> SmarthomeSession.rowOf(list, "早起开灯", R.id.s_switch) != null
                && ((CompoundButton) SmarthomeSession.rowOf(list, "早起开灯", R.id.s_switch)).isChecked());
    }

    /** Opens the screen the editor just started, lets the user act on it, and hands its result back. */
    private static <T extends Activity> T result(Activity from, Class<T> type, java.util.function.Consumer<T> user) {
        // The caller must already have tapped what starts the screen; next fails if another class
        // was started.
        T screen = SmarthomeSession.next(from, type);
        user.accept(screen);
        // Going back delivers the screen's result to the editor, so each field is set before the
        // next tap.
        MineTab.back(from, screen);
        // The screen is returned so that callers can still inspect it after it has finished.
        return screen;
    }
}
