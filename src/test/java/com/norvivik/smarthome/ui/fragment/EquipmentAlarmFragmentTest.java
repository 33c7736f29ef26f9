/*
 * Alarm messages of my home are read from the message center. Manage mode is entered, the offline
 * alarm is selected and deleted, and the test checks that alarm a1 is gone from the stub cloud and
 * the row has left the list. Another home's alarm list is then opened and download is tapped on
 * the camera's motion alarm. Robolectric only records a started service, so the test starts
 * DownloadService by hand with the recorded intent. Tapping the thumbnail then plays the saved
 * clip.
 */
package com.norvivik.smarthome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.download.DownloadService;
import com.norvivik.smarthome.ui.activity.MessageHomeAlarmListActivity;
import com.norvivik.smarthome.ui.activity.MessageOtherHomeActivity;
import com.norvivik.smarthome.ui.activity.MineMessageCenterActivity;
import com.norvivik.smarthome.ui.activity.PlayLocalVideoActivity2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.host.smarthome.SmarthomeMedia;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Alarm messages of my home (delete one), of another home (download and play the camera's clip). */
@RunWith(RobolectricTestRunner.class)
public class EquipmentAlarmFragmentTest {
    @Test
    public void readDeleteDownloadAndPlayAlarms() {
        MineTab tab = MineTab.open();
        SmarthomeMedia media = Hosts.smarthome().media;
        MineMessageCenterActivity center = tab.tap(R.id.rl_message_rll, MineMessageCenterActivity.class);
        View root = center.getWindow().getDecorView();
        // Both rows must be present before manage mode, so the later selection has something to
        // pick.
        Wait.until("alarms of my home", () -> SmarthomeSession.shows(root, "离线") && SmarthomeSession.shows(root, "上线"));

        root.findViewById(R.id.deleteLayout).performClick();
        // Each row's selected_img turns visible in manage mode; the offline row's is used as the
        // sign.
        Wait.until("manage mode", () -> SmarthomeSession.rowOf(root, "离线", R.id.selected_img).getVisibility() == View.VISIBLE);
        MineTab.item(root, "离线").performClick();
        // The delete button's text carries the count of selected rows, one here.
        assertEquals("删除选择(1)", ((TextView) root.findViewById(R.id.deleteText)).getText().toString());
        root.findViewById(R.id.deleteText).performClick();
        // The deleted offline row is alarm a1, so its absence from the cloud's list proves the
        // delete request arrived.
        Wait.until("deleted in the cloud", () -> media.alarms().stream().noneMatch(a -> a.get("alarmId").getAsString().equals("a1")));
        assertFalse(SmarthomeSession.shows(root, "离线"));

        // another home: the camera's motion alarm, with its clip
        MessageOtherHomeActivity homes = MineTab.tap(center, root.findViewById(R.id.myHomeTitleBtn), MessageOtherHomeActivity.class);
        Wait.until("homes", () -> SmarthomeSession.shows(homes.getWindow().getDecorView(), "父母家"));
        MessageHomeAlarmListActivity alarms = MineTab.tap(homes, MineTab.item(homes.getWindow().getDecorView(), "父母家"),
                MessageHomeAlarmListActivity.class);
        View list = alarms.getWindow().getDecorView();
        Wait.until("camera alarm", () -> SmarthomeSession.shows(list, "移动侦测报警"));
        SmarthomeSession.rowOf(list, "移动侦测报警", R.id.downloadImage).performClick();
        // Robolectric records the service start instead of running it; the intent is taken from
        // that record.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // Runs the service with the recorded intent: create, then one start with flags 0 and start
        // id 1.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The empty string fills the path format's placeholder.
        File clip = new File(String.format(Config.VideoAlarmSavePath, ""), "IPC00001_a3.mp4");
        // The clip counts as saved when the file reaches 32 * 1024 = 32768 bytes.
        Wait.until("clip saved", () -> clip.length() == 32 * 1024);

        PlayLocalVideoActivity2 player = MineTab.tap(alarms, SmarthomeSession.rowOf(list, "移动侦测报警", R.id.videoThumbnail),
                PlayLocalVideoActivity2.class);
        Wait.until("clip playing", () -> "00:10".equals(((TextView) player.findViewById(R.id.tv_start_end)).getText().toString()));
        // isPlay() must also report playback, not only the time label.
        assertTrue(player.isPlay());
    }
}
