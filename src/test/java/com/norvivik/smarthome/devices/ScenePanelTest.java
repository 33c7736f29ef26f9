/*
 * Covers two panel-setting flows that end in a write to the gateway stub, each reached from the
 * home card's settings icon, the dialog row rl_m and the settings activity. In the first, a scene
 * is planted at the gateway through its cloud handler, picked in the scene list and saved. The
 * key's endpoint must then hold the scene's uuid and a success toast must appear. In the second, a
 * key of a double-control panel is picked from a RecyclerView and renamed, and the name is read
 * back from the gateway's device record. Both tests wait on the gateway state before the toast.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.BothwayLinkageYActivity;
import com.norvivik.smarthome.ui.activity.ScenePanelManageActivity;
import com.norvivik.smarthome.ui.activity.ScenePanelSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.DeviceHome;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A key of a scene wall panel is bound to the gateway's scene "回家"; a key of a double-control panel is renamed. */
@RunWith(RobolectricTestRunner.class)
public class ScenePanelTest {
    /**
     * The scene panel whose endpoint 1, property 0 must end up holding the scene uuid.
     */
    private static final String MAC = "00124B0000000228";
    /**
     * The double-control panel whose endpoint 1 takes the new name.
     */
    private static final String DUPLEX = "00124B0000000416";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void bindAKeyToAScene() throws Exception {
        View root = DeviceHome.open("情景面板");
        // The scene is built as a scene/cfg message and fed to the gateway before the panel
        // screens ask for scenes, so the list has 回家 to show.
        JsonObject scene = new JsonObject();
        scene.addProperty("subject", "scene/cfg");
        scene.addProperty("msg_id", 1);
        scene.addProperty("scene_uuid", "sc-home");
        scene.addProperty("scene_name", "回家");
        scene.addProperty("scene_type", 0);
        // the gateway keeps no scene without a device: the study's three-gang switch, first gang on
        scene.add("devices", com.google.gson.JsonParser.parseString("[{mac:'00124B0000000215',dev_type:15,"
                + "endpoints:[{index:1,properties:[{property_type:0,value:1}]}]}]"));
        // The message goes in as if it came from the cloud; the callback discards whatever the
        // stub would send back.
        DeviceHome.gateway().handleCloud(scene, (kind, json) -> { });

        DeviceHome.on(root, "情景面板", R.id.iv_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_m).performClick();
        ScenePanelSettingActivity panel = DeviceHome.next(ScenePanelSettingActivity.class);
        // The second key row (rl_scene_two) is the one whose binding is checked at endpoint index
        // 1 below.
        panel.findViewById(R.id.rl_scene_two).performClick();
        ScenePanelManageActivity scenes = DeviceHome.next(ScenePanelManageActivity.class);
        Wait.until("the gateway's scenes", () -> SmarthomeSession.shows(scenes.getWindow().getDecorView(), "回家"));
        SmarthomeSession.rowOf(scenes.getWindow().getDecorView(), "回家", R.id.item_parent).performClick();
        scenes.findViewById(R.id.title_tv_right).performClick();
        // Going back from the scene list to the panel settings delivers the choice; the save
        // itself happened at title_tv_right just before.
        MineTab.back(panel, scenes);

        // The bound value is the scene's uuid sc-home, not its name, so matching on 回家 here would
        // fail.
        Wait.until("bound at the panel", () -> "sc-home".equals(DeviceHome.gateway().device(MAC).getAsJsonArray("endpoints")
                .get(1).getAsJsonObject().getAsJsonArray("properties").get(0).getAsJsonObject().get("value").getAsString()));
        Wait.until("the screen confirms it", () -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A key of a two-way (double-control) panel is renamed at the gateway. */
    @Test
    public void renameADoubleControlKey() {
        View root = DeviceHome.open("二联双控面板");
        DeviceHome.on(root, "二联双控面板", R.id.iv_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_m).performClick();
        BothwayLinkageYActivity panel = DeviceHome.next(BothwayLinkageYActivity.class);
        RecyclerView keys = panel.findViewById(R.id.recyclerView);
        // Both key rows must be laid out before one is tapped; child 1 is the second key and
        // matches endpoint index 1 in the check below.
        Wait.until("keys shown", () -> keys.getChildCount() == 2);
        keys.getChildAt(1).performClick();
        DeviceHome.rename(panel, "玄关灯");

        // The name is read from endpoint 1's devname, so a rename of the wrong key leaves this
        // value unchanged and the wait times out.
        Wait.until("named at the gateway", () -> "玄关灯".equals(DeviceHome.gateway().device(DUPLEX).getAsJsonArray("endpoints")
                .get(1).getAsJsonObject().get("devname").getAsString()));
        Wait.until("the screen confirms it", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
