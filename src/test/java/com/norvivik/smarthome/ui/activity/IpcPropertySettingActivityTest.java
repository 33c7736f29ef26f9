/*
 * Robolectric tests for the camera settings screen, opened through
 * IpcDetailsActivityTest.openCamera so the camera is reached through the cloud. One test turns
 * motion detection off, renames the camera and changes its Wi-Fi, checking the stub camera after
 * each step, then restores the stub's values. The other checks the delay dialog's plus button once
 * the field has been cleared.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.IpcCamera;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.Wait;

/** The camera's settings (read from the camera): motion detection off, a new name, its Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class IpcPropertySettingActivityTest {
    @Test
    public void switchDetectionRenameAndSetWifi() {
        IpcCamera camera = Hosts.smarthome().media.camera("IPC00001");
        IpcDetailsActivity ipc = IpcDetailsActivityTest.openCamera();
        IpcPropertySettingActivity settings = MineTab.tap(ipc, ipc.findViewById(R.id.title_right_bg), IpcPropertySettingActivity.class);
        SwitchCompat motion = settings.findViewById(R.id.ipc_move_switch);
        // The switch is enabled and checked only once the camera's own settings, with detection
        // on, have arrived.
        Wait.until("camera's settings shown", () -> motion.isEnabled() && motion.isChecked());

        // The click is wrapped in pressed state, as a finger tap would leave it, before the change
        // is expected at the camera.
        motion.setPressed(true);
        motion.performClick();
        motion.setPressed(false);
        Wait.until("detection off at the camera", () -> camera.settings().get("motionswitch").getAsInt() == 0);

        // The same name screen used for scenes edits the camera's name here.
        SetSceneNameActivity name = MineTab.tap(settings, settings.findViewById(R.id.rl_set_ipcName), SetSceneNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("大门");
        name.findViewById(R.id.title_right_bg).performClick();
        MineTab.back(settings, name);
        Wait.until("renamed at the camera", () -> camera.settings().get("ipc_name").getAsString().equals("大门"));

        IpcConfigWifiActivity wifi = MineTab.tap(settings, settings.findViewById(R.id.rl_set_ipc_wifi), IpcConfigWifiActivity.class);
        // The Wi-Fi screen opens filled with the camera's current network, Home-WiFi.
        assertEquals("Home-WiFi", ((EditText) wifi.findViewById(R.id.et_wifi_name)).getText().toString());
        ((EditText) wifi.findViewById(R.id.et_wifi_name)).setText("Office-WiFi");
        ((EditText) wifi.findViewById(R.id.et_wifi_pwd)).setText("12345678");
        MineTab.click(wifi.findViewById(R.id.bt_wifi_save));
        // The Wi-Fi screen closes once the save is done, and only then is the camera's ssid read.
        Wait.until("Wi-Fi set", wifi::isFinishing);
        assertEquals("Office-WiFi", camera.settings().get("ssid").getAsString());

        // as they were, for the other camera tests
        camera.settings().addProperty("ipc_name", "门口摄像机");
        camera.settings().addProperty("motionswitch", 1);
        camera.settings().addProperty("ssid", "Home-WiFi");
    }

    @Test
    public void clearedDefenceDelayStepsFromZero() {
        IpcDetailsActivity ipc = IpcDetailsActivityTest.openCamera();
        IpcPropertySettingActivity settings = MineTab.tap(ipc, ipc.findViewById(R.id.title_right_bg), IpcPropertySettingActivity.class);
        MineTab.click(settings.findViewById(R.id.rl_set_ipc_time));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        EditText delay = dialog.findViewById(R.id.et_ipc_num);
        // Once cleared, the field holds no number; the plus button steps from zero to 1.
        delay.setText("");
        dialog.findViewById(R.id.iv_ipc_add).performClick();
        assertEquals("1", delay.getText().toString());
    }
}
