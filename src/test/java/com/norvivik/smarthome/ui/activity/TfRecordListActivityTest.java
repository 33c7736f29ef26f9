/*
 * Lists today's recordings on the stub camera's TF card from the camera details screen, plays the
 * first one and downloads it. Each stub recording entry is split at "&": part 0 names the file and
 * part 1 is the start time the list row shows. The playback check also confirms that the last
 * request the camera served was for that file and carried an Authorization query.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubs.host.smarthome.IpcCamera;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Today's recordings on the camera's TF card: play one, download one. */
@RunWith(RobolectricTestRunner.class)
public class TfRecordListActivityTest {
    @Test
    public void playAndDownloadARecording() {
        IpcCamera camera = Hosts.smarthome().media.camera("IPC00001");
        String first = camera.recordings().get(0);
        // The second field is the start time label, which is how the row is found in the list.
        String start = first.split("&")[1];
        IpcDetailsActivity ipc = IpcDetailsActivityTest.openCamera();
        TfRecordListActivity records = MineTab.tap(ipc, ipc.findViewById(R.id.ll_ipc_tf), TfRecordListActivity.class);
        View list = records.getWindow().getDecorView();
        Wait.until("today's recordings", () -> SmarthomeSession.shows(list, start));

        PlayLocalVideoActivity2 player = MineTab.tap(records, MineTab.item(list, start), PlayLocalVideoActivity2.class);
        Wait.until("recording playing", () -> "01:00".equals(((TextView) player.findViewById(R.id.tv_start_end)).getText().toString()));
        // The last entry of served() is the camera's most recent request, so it must be the one
        // made for playback.
        assertTrue(camera.served().get(camera.served().size() - 1).contains("/record/" + first.split("&")[0] + "?Authorization="));

        MineTab.click(SmarthomeSession.rowOf(list, start, R.id.tv_record_update_show));
        // named "<camera's own name>$_$<file>.mp4"; the card's data carries no camera name
        File saved = new File(String.format(Config.DOWNLOAD_VIDEO_PATH, ""), "$_$" + first.split("&")[0] + ".mp4");
        // The download counts as done only once the file has the full IpcCamera.RECORD_SIZE
        // length, not merely when it exists.
        Wait.until("downloaded", () -> saved.length() == IpcCamera.RECORD_SIZE);
        // After the download the row for that start time must be gone from the list.
        assertEquals(false, SmarthomeSession.shows(list, start));
    }
}
