/*
 * Robolectric tests that drive the one-key scene editor through its child screens and dialogs,
 * then check what the stub gateway and the stub cloud stored. Each test opens the editor from the
 * intelligence tab host and hands results from the device picker and the name screen back by hand
 * with receiveResult, because Robolectric records started activities instead of running them. The
 * test then taps save and polls with Wait for the asynchronous replies. The gateway's scene list
 * is emptied before each test, so the scene a test saves is always at index 0.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.smarthome.GatewayDevice;
import testsupport.IntelligenceTabHost;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A new one-key scene with a device, its state, a name and a picture goes to the gateway and the cloud. */
@RunWith(RobolectricTestRunner.class)
public class AddOneKeySceneActivityTest extends SmarthomeCase {
    /**
     * Stub for gateway GW000001, fetched again before every test; the assertions read the scenes
     * it received.
     */
    private GatewayDevice gateway;

    @Before
    public void clearScenes() {
        gateway = smarthome.gateway("GW000001");
        // With the list emptied, get(0) below is the scene this test saved, and the refusal test
        // can assert the list stays empty.
        gateway.scenes().clear();
    }

    @Test
    public void newSceneIsSavedAtTheGatewayAndInTheCloud() throws InterruptedException {
        AddOneKeySceneActivity add = openAddScreen();
        add.ll_add_linkage_device.performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The picker is built from the intent the editor started, so it gets the same extras a
        // real launch would carry.
        LinkageDeviceListActivity devices = Robolectric.buildActivity(LinkageDeviceListActivity.class, pick).setup().get();
        // Tapping the light's row opens its state dialog, which is then the latest dialog.
        SmarthomeSession.rowOf(devices.getWindow().getDecorView(), "客厅灯", R.id.rl_select_all).performClick();
        Dialog state = ShadowDialog.getLatestDialog();
        state.findViewById(R.id.iv_item_show).performClick();
        state.findViewById(R.id.iv_item_select_left).performClick();
        SmarthomeSession.find(state.getWindow().getDecorView(), "确定").performClick();
        // The picker's result intent is handed to the editor as if the picker had finished with
        // RESULT_OK; the editor learns the chosen device only through this.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(devices).getResultIntent());

        add.ll_add_scene_name.performClick();
        Intent naming = shadowOf(add).getNextStartedActivity();
        SetSceneNameActivity name = Robolectric.buildActivity(SetSceneNameActivity.class, naming).setup().get();
        ((EditText) name.findViewById(R.id.et_name)).setText("观影");
        name.findViewById(R.id.title_right_bg).performClick();
        shadowOf(add).receiveResult(naming, Activity.RESULT_OK, shadowOf(name).getResultIntent());

        add.ll_add_scene_pic.performClick();
        Dialog picture = ShadowDialog.getLatestDialog();
        // Colour and picture are each chosen and then confirmed with the same tv_item_right
        // button. By the asserts below, colour view 3 is stored as 2 and picture view 8 is stored
        // as 8.
        picture.findViewById(R.id.iv_add_color_3).performClick();
        picture.findViewById(R.id.tv_item_right).performClick();
        picture.findViewById(R.id.iv_add_pic_8).performClick();
        picture.findViewById(R.id.tv_item_right).performClick();

        Thread.sleep(500); // the editor takes no second tap within half a second of the last
        add.title_right_bg.performClick();
        // Saving is asynchronous. The editor finishes only after the save goes through, so the
        // gateway's list is read after that.
        Wait.until("scene saved", add::isFinishing);
        JsonObject scene = gateway.scenes().get(0);
        assertEquals("观影", scene.get("scene_name").getAsString());
        assertEquals(8, scene.get("scene_picture").getAsInt());
        assertEquals(2, scene.get("scene_colour").getAsInt());
        JsonObject light = scene.getAsJsonArray("devices").get(0).getAsJsonObject();
        assertEquals("00124B0000000001", light.get("mac").getAsString());
        // The first property of the light's first endpoint holds the state picked in the dialog,
        // expected as 1.
        assertEquals(1, light.getAsJsonArray("endpoints").get(0).getAsJsonObject().getAsJsonArray("properties")
                .get(0).getAsJsonObject().get("value").getAsInt());
        // The cloud copy names the field sencename, not scene_name, and must have the gateway's
        // scene_uuid, so both copies are the same scene.
        Wait.until("scene in the cloud", () -> smarthome.cloud.scenes().stream()
                .anyMatch(s -> "观影".equals(s.get("sencename").getAsString())
                        && scene.get("scene_uuid").getAsString().equals(s.get("scene_uuid").getAsString())));
    }

    @Test
    public void sceneWithoutNameOrDeviceIsRefused() throws InterruptedException {
        AddOneKeySceneActivity add = openAddScreen();
        // With no name, the editor refuses at once with a toast and sends nothing.
        add.title_right_bg.performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());

        add.scene_one_key_name.setText("空情景");
        Thread.sleep(500); // the editor takes no second tap within half a second of the last
        add.title_right_bg.performClick();
        // A name with no device passes the local check; the refusal comes back later as the 添加失败
        // toast, so the test polls for it.
        Wait.until("refused by the gateway", () -> "添加失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(gateway.scenes().isEmpty());
    }

    @Test
    public void secondZoneOfAThermostatKeepsItsEndpoint() throws InterruptedException {
        // The two-zone device is put on the gateway before the editor opens, so the picker lists
        // it.
        gatewayWith(GatewayDevice.device(55, "00124B0000000655", "双区地暖", "r1", "客厅", "地暖1", "地暖2"));
        AddOneKeySceneActivity add = openAddScreen();
        add.ll_add_linkage_device.performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        LinkageDeviceListActivity devices = Robolectric.buildActivity(LinkageDeviceListActivity.class, pick).setup().get();
        SmarthomeSession.rowOf(devices.getWindow().getDecorView(), "双区地暖", R.id.rl_select_all).performClick();
        Dialog state = ShadowDialog.getLatestDialog();
        // Child 1 of ll_add_item is the second zone's row, and only that zone is switched on.
        View zone2 = ((ViewGroup) state.findViewById(R.id.ll_add_item)).getChildAt(1);
        zone2.findViewById(R.id.iv_item_show).performClick();
        SmarthomeSession.find(state.getWindow().getDecorView(), "确定").performClick();
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(devices).getResultIntent());

        add.scene_one_key_name.setText("地暖");
        Thread.sleep(500); // the editor takes no second tap within half a second of the last
        add.title_right_bg.performClick();
        Wait.until("scene saved", add::isFinishing);
        JsonObject heating = gateway.scenes().get(0).getAsJsonArray("devices").get(0).getAsJsonObject();
        // The only endpoint saved keeps index 2, the second zone's, and not its place in the list
        // of chosen endpoints.
        assertEquals(2, heating.getAsJsonArray("endpoints").get(0).getAsJsonObject().get("index").getAsInt());
    }

    /** The intelligence tab's add button (on the one-key scene page) opens the scene editor. */
    private static AddOneKeySceneActivity openAddScreen() {
        IntelligenceTabHost host = IntelligenceTabHost.open();
        // title_img_right_add is the intelligence fragment's add button; SmarthomeSession.next
        // takes the activity the host starts next, as the editor.
        host.intelligence.title_img_right_add.performClick();
        return SmarthomeSession.next(host, AddOneKeySceneActivity.class);
    }
}
