/*
 * Walks the voice-command path of a super panel, from its screen to the LAN voice command list and
 * a device list, and checks what the gateway stub stores. The command page first asks the gateway
 * with voice/get. The test then moves to the curtain page of the ViewPager, picks 打开窗帘 and chooses
 * 书房窗帘 among the offered curtains. After the save, DeviceTypes.voices must hold one entry naming
 * the command and the curtain's mac. The device list must then close, and going back must show the
 * curtain under the command.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.LanVoiceCommandActivity;
import com.norvivik.smarthome.ui.activity.SuperPanelActivity;
import com.norvivik.smarthome.ui.activity.VoiceDeviceListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.DeviceTypes;
import testsupport.DeviceHome;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A super panel's voice command "打开窗帘" is bound to a curtain and listed with it. */
@RunWith(RobolectricTestRunner.class)
public class SuperPanelTest {
    /**
     * The super panel whose stored voice commands DeviceTypes.voices reads.
     */
    private static final String PANEL = "00124B0000000277";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void bindAVoiceCommandToACurtain() {
        View root = DeviceHome.open("超能面板");
        DeviceHome.on(root, "超能面板", R.id.rl_wan).performClick();
        SuperPanelActivity panel = DeviceHome.next(SuperPanelActivity.class);
        panel.findViewById(R.id.vioceSetting).performClick();
        LanVoiceCommandActivity commands = DeviceHome.next(LanVoiceCommandActivity.class);
        // The page is switched only after voice/get has reached the gateway, so the curtain page
        // is not shown before the commands are loaded.
        Wait.until("voice commands asked for", () -> !DeviceHome.gateway().received("voice/get").isEmpty());
        ((ViewPager) commands.findViewById(R.id.activity_video_play_view_pager)).setCurrentItem(1);
        Wait.until("curtain commands listed", () -> SmarthomeSession.shows(commands.getWindow().getDecorView(), "打开窗帘"));
        // Each row is found by its label and the given child id, so the tap lands on that
        // command's own setting area.
        SmarthomeSession.rowOf(commands.getWindow().getDecorView(), "打开窗帘", R.id.rl_set_lan_curtain).performClick();

        VoiceDeviceListActivity devices = DeviceHome.next(VoiceDeviceListActivity.class);
        Wait.until("curtains offered", () -> SmarthomeSession.shows(devices.getWindow().getDecorView(), "书房窗帘"));
        SmarthomeSession.rowOf(devices.getWindow().getDecorView(), "书房窗帘", R.id.rl_select_all).performClick();
        devices.findViewById(R.id.title_right_bg).performClick();
        // Exactly one entry is required, so a save that adds a copy fails here.
        Wait.until("bound at the panel", () -> DeviceTypes.voices(PANEL).size() == 1);
        JsonObject voice = DeviceTypes.voices(PANEL).get(0).getAsJsonObject();
        assertEquals("打开窗帘", voice.get("voice_name").getAsString());
        // The first device of the command must be the curtain whose card reads 书房窗帘.
        assertEquals("00124B0000000210", voice.getAsJsonArray("devices").get(0).getAsJsonObject().get("mac").getAsString());
        Wait.until("device list closed", devices::isFinishing);

        // Returning from the device list hands its result to the command screen, which then shows
        // the curtain.
        MineTab.back(commands, devices);
        Wait.until("command shows its curtain", () -> SmarthomeSession.shows(commands.getWindow().getDecorView(), "书房窗帘"));
    }
}
