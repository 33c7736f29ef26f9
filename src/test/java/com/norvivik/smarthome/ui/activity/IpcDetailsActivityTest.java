package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.norvivik.base.VoiceControllerJni;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.mqtt.MqttUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import stubs.host.media.MediaSdkNative;
import stubs.host.smarthome.IpcCamera;
import testsupport.FreshProcess;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.SmarthomeTabHost;
import testsupport.Wait;

/** Job 39: the camera at the other home, over the cloud: live view, turn it, snapshot, record, talk. */
@RunWith(RobolectricTestRunner.class)
public class IpcDetailsActivityTest {
    @Test
    public void watchTurnSnapRecordAndTalk() throws Exception {
        IpcDetailsActivity ipc = openCamera();
        IpcCamera camera = Hosts.smarthome().media.camera("IPC00001");
        MineTab.click(ipc.findViewById(R.id.iv_start));
        Wait.until("playing", () -> ipc.isPlay && MediaSdkNative.player(ipc.nHandle).flowing());
        assertTrue(camera.served().get(camera.served().size() - 1).contains("?Authorization="));
        Wait.until("bit rate shown", () -> ((TextView) ipc.findViewById(R.id.title_speed)).getText().toString().endsWith("KB/s"));

        // the camera's own step (its scan reply) turns it 30 degrees a tap
        Wait.until("camera's settings", () -> ipc.horizontal == 30);
        ipc.findViewById(R.id.iv_ipc_right).performClick();
        Wait.until("turned", () -> camera.pan() == 30);

        MineTab.click(ipc.findViewById(R.id.iv_cat));
        File[] shots = new File(String.format(Config.PictureSavePath, "")).listFiles();
        assertTrue(shots != null && shots.length > 0 && shots[0].length() > 0);
        MineTab.click(ipc.findViewById(R.id.iv_video));
        Thread.sleep(300);
        MineTab.click(ipc.findViewById(R.id.iv_video));
        File[] videos = new File(String.format(Config.VideoSavePath, "")).listFiles();
        assertTrue(videos != null && videos.length == 1 && videos[0].length() >= IpcCamera.LIVE_CHUNK);

        MineTab.click(ipc.findViewById(R.id.iv_ipc_call));
        Wait.until("talking", () -> ipc.voiceControllerJni.isTalking());
        assertEquals(View.VISIBLE, ipc.findViewById(R.id.iv_ipc_call).getVisibility());
    }

    /** The home tab at the other home ("父母家"), its camera's card tapped; the camera is reached through the cloud. */
    static IpcDetailsActivity openCamera() {
        FreshProcess.reset();
        SmarthomeSession.signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SmarthomeTabHost host = Robolectric.buildActivity(SmarthomeTabHost.class).setup().get();
        View root = host.getWindow().getDecorView();
        Wait.until("homes", () -> SmarthomeSession.shows(root, "我的家"));
        root.findViewById(R.id.tv_home_name).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Wait.until("camera card and cloud link", () -> SmarthomeSession.shows(root, "门口摄像机") && MqttUtil.getInstance().isConnected());
        return MineTab.tap(host, SmarthomeSession.rowOf(root, "门口摄像机", R.id.rl_g), IpcDetailsActivity.class);
    }
}
