/*
 * Robolectric tests for the camera detail screen when the phone is away from the camera's LAN, so
 * the app reaches the camera through the cloud. openCamera sets up that state and opens the screen
 * from the home tab of the other home. One test drives live view, panning, snapshot, recording and
 * talk. The other sets the arming delay and motion sensitivity, then arms the camera, and checks
 * the stub camera and native media player at each step. Tests that change the stub camera's
 * settings put them back at the end, because the other camera tests,
 * IpcPropertySettingActivityTest among them, expect the starting values.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvivik.base.VoiceControllerJni;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import stubs.host.media.MediaSdkNative;
import stubs.host.smarthome.IpcCamera;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.SmarthomeTabHost;
import testsupport.Wait;

/** The camera at the other home, over the cloud: live view, turn it, snapshot, record, talk. */
@RunWith(RobolectricTestRunner.class)
public class IpcDetailsActivityTest {
    @Test
    public void watchTurnSnapRecordAndTalk() throws Exception {
        IpcDetailsActivity ipc = openCamera();
        IpcCamera camera = Hosts.smarthome().media.camera("IPC00001");
        MineTab.click(ipc.findViewById(R.id.iv_start));
        // isPlay alone is not enough: the native player stub for this handle must also report data
        // flowing.
        Wait.until("playing", () -> ipc.isPlay && MediaSdkNative.player(ipc.nHandle).flowing());
        // The latest request the camera served must carry an Authorization query parameter.
        assertTrue(camera.served().get(camera.served().size() - 1).contains("?Authorization="));
        // The speed label ends in KB/s once the screen has measured the stream.
        Wait.until("bit rate shown", () -> ((TextView) ipc.findViewById(R.id.title_speed)).getText().toString().endsWith("KB/s"));

        // the camera's own step (its scan reply) turns it 30 degrees a tap
        Wait.until("camera's settings", () -> ipc.horizontal == 30);
        // One tap right with a 30-degree step leaves the camera's pan at 30.
        ipc.findViewById(R.id.iv_ipc_right).performClick();
        Wait.until("turned", () -> camera.pan() == 30);

        MineTab.click(ipc.findViewById(R.id.iv_cat));
        // The snapshot is looked for in the folder Config.PictureSavePath gives with an empty
        // argument; at least one file must be there, and not empty.
        File[] shots = new File(String.format(Config.PictureSavePath, "")).listFiles();
        assertTrue(shots != null && shots.length > 0 && shots[0].length() > 0);
        MineTab.click(ipc.findViewById(R.id.iv_video));
        // Recording runs about 300 ms between the two taps, and must leave exactly one file
        // holding at least one live chunk.
        Thread.sleep(300);
        MineTab.click(ipc.findViewById(R.id.iv_video));
        File[] videos = new File(String.format(Config.VideoSavePath, "")).listFiles();
        assertTrue(videos != null && videos.length == 1 && videos[0].length() >= IpcCamera.LIVE_CHUNK);

        MineTab.click(ipc.findViewById(R.id.iv_ipc_call));
        Wait.until("talking", () -> ipc.voiceControllerJni.isTalking());
        // The call button stays visible while talking.
        assertEquals(View.VISIBLE, ipc.findViewById(R.id.iv_ipc_call).getVisibility());
    }

    /** A 2 s arming delay and low motion sensitivity set at the camera, then the camera armed from its screen. */
    @Test
    public void setDelayAndSensitivityThenArm() {
        IpcCamera camera = Hosts.smarthome().media.camera("IPC00001");
        IpcDetailsActivity ipc = openCamera();
        // The stub camera starts disarmed, which the screen shows as 撤防.
        Wait.until("shown disarmed", () -> ipc.defence.equals("撤防"));
        IpcPropertySettingActivity settings = MineTab.tap(ipc, ipc.findViewById(R.id.title_right_bg), IpcPropertySettingActivity.class);
        TextView delay = settings.findViewById(R.id.tv_set_ipc_time);
        // 30秒 is the stub camera's starting delay, which this test restores at the end.
        Wait.until("camera's settings shown", () -> delay.getText().toString().equals("30秒"));
        MineTab.click(settings.findViewById(R.id.rl_set_ipc_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_ipc_num)).setText("2");
        dialog.findViewById(R.id.tv_item_right).performClick();
        // Both the camera's defencedelaytime and the label must read 2, so the value reached the
        // camera and came back to the screen.
        Wait.until("delay set", () -> camera.settings().get("defencedelaytime").getAsInt() == 2 && delay.getText().toString().equals("2秒"));

        settings.findViewById(R.id.rl_set_ipc_move_msg).performClick();
        Dialog level = ShadowDialog.getLatestDialog();
        // By the asserts below, rl_ipc_move_3 is stored as motion level 1 and labelled 低.
        level.findViewById(R.id.rl_ipc_move_3).performClick();
        level.findViewById(R.id.tv_item_right).performClick();
        TextView sensitivity = settings.findViewById(R.id.iv_set_ipc_move_msg);
        Wait.until("sensitivity low", () -> camera.settings().get("motionDecLevel").getAsInt() == 1 && sensitivity.getText().toString().equals("低"));

        MineTab.click(ipc.findViewById(R.id.ll_ipc_fang));
        Dialog arm = ShadowDialog.getLatestDialog();
        ((View) SmarthomeSession.find(arm.getWindow().getDecorView(), "布防").getParent().getParent()).performClick();
        MineTab.answer("确定");
        TextView countdown = ipc.findViewById(R.id.tv_time_del);
        // Arming reaches the camera at once, while the screen counts down the 2 s delay set above
        // before it shows 布防.
        Wait.until("armed at the camera, counting down", () -> camera.settings().get("defenceswitch").getAsInt() == 1
                && countdown.getVisibility() == View.VISIBLE && countdown.getText().toString().startsWith("布防倒计时: "));
        // The countdown hides when the delay ends, and only then is defence checked.
        Wait.until("delay over", () -> countdown.getVisibility() == View.INVISIBLE);
        assertEquals("布防", ipc.defence);

        // as they were, for the other camera tests
        camera.settings().addProperty("defenceswitch", 0);
        // Together with the line above and below, these restore the stub's starting values that
        // the 撤防 and 30秒 waits rely on.
        camera.settings().addProperty("defencedelaytime", 30);
        camera.settings().addProperty("motionDecLevel", 2);
    }

    /** The home tab at the other home ("父母家"), its camera's card tapped; the camera is reached through the cloud. */
    static IpcDetailsActivity openCamera() {
        // The user is signed in first, so the home list and the cloud link below can load.
        SmarthomeSession.signIn();
        // away from the camera's LAN, on mobile data: no UDP discovery, and no LAN address or link to it kept from earlier tests
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        MyDbHelper.commentDeletedb(MyDbHelper.UDP_MESSAGE, "gwid=?", new String[]{"IPC00001"});
        TaskCenter.sharedCenter().removeconnect("IPC0000173");
        // Storage permissions are granted before the screen opens, so snapshots and recordings can
        // be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SmarthomeTabHost host = Robolectric.buildActivity(SmarthomeTabHost.class).setup().get();
        View root = host.getWindow().getDecorView();
        // the tab strip is built once the cloud's home list is in ("我的家" is the layout's own text before it)
        Wait.until("homes", () -> SmarthomeSession.shows(root, "全部设备"));
        // Tapping the home name opens a list of homes, and item 1 is the other home, which holds
        // the camera.
        root.findViewById(R.id.tv_home_name).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Both the card and an MQTT connection are awaited: with no LAN route, the camera is
        // reached only through that link.
        Wait.until("camera card and cloud link", () -> SmarthomeSession.shows(root, "门口摄像机") && MqttUtil.getInstance().isConnected());
        // Tapping the card's rl_g row starts the detail screen, which is then built and returned.
        return MineTab.tap(host, SmarthomeSession.rowOf(root, "门口摄像机", R.id.rl_g), IpcDetailsActivity.class);
    }
}
