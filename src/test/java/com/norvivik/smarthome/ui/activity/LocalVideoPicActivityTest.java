/*
 * Tests the local album reached from the mine tab, using files the tests write into the folders
 * that Config's save paths name. The first test empties the picture and video folders and writes
 * one PNG and one 4096-byte MP4. It then plays the clip, previews the picture, checks long-press
 * selection, and deletes the picture through the manager screen. The second test removes the
 * recordings folder, writes only a downloaded alarm clip, and checks that the clip is still
 * listed. grid waits until a page's RecyclerView has rows before a test taps its first child.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import testsupport.MineTab;
import testsupport.Wait;

/** The phone's own snapshots and recordings (as the camera screen saved them): play, preview, delete. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoPicActivityTest {
    @Test
    public void playPreviewAndDelete() throws Exception {
        MineTab tab = MineTab.open();
        File pictures = new File(String.format(Config.PictureSavePath, ""));
        File videos = new File(String.format(Config.VideoSavePath, ""));
        // an album holding just these two (the camera tests of this run save theirs here too)
        for (File dir : new File[]{pictures, videos}) {
            // mkdirs comes first because listFiles returns null for a missing directory, and the
            // loop would then throw.
            dir.mkdirs();
            for (File f : dir.listFiles()) {
                f.delete();
            }
        }
        File shot = new File(pictures, System.currentTimeMillis() + ".png");
        // ImageIO writes a readable 4×4 RGB PNG, not just raw bytes.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", shot);
        // The name has the form the camera screen gives its recordings: a camera name, "$_$", then
        // a timestamp. The content is 4096 zero bytes.
        File clip = new File(videos, "门口摄像机$_$" + System.currentTimeMillis() + ".mp4");
        Files.write(clip.toPath(), new byte[4096]);

        LocalVideoPicActivity local = tab.tap(R.id.local_video_rll, LocalVideoPicActivity.class);
        RecyclerView videoGrid = grid(local.localVideoFragment.getView());
        // The clip is the only video, so the first grid cell must hand its absolute path to the
        // player as the "path" extra.
        PlayLocalVideoActivity2 player = MineTab.tap(local, videoGrid.getChildAt(0), PlayLocalVideoActivity2.class);
        assertEquals(clip.getAbsolutePath(), player.getIntent().getStringExtra("path"));
        Wait.until("playing", player::isPlay);

        // Switches the album to its pictures page.
        local.findViewById(R.id.activity_video_play_local_pic).performClick();
        RecyclerView pictureGrid = grid(local.pictureFragment.getView());
        ImagePreviewActivity preview = MineTab.tap(local, pictureGrid.getChildAt(0), ImagePreviewActivity.class);
        // The preview receives the paths under "paths", and this list must include the shot.
        ArrayList<String> shown = preview.getIntent().getStringArrayListExtra("paths");
        assertTrue(shown != null && shown.contains(shot.getAbsolutePath()));
        // A long press selects the picture, so the delete tip counts one item; cancel then leaves
        // selection mode.
        pictureGrid.getChildAt(0).performLongClick();
        assertEquals("删除所选(1)", local.tip_delete_text.getText().toString());
        local.findViewById(R.id.cancel).performClick();

        // title_right_bg opens the manager, where the test selects all, deletes and confirms with
        // "确定". The wait holds until the file is gone from disk.
        LocalPictrueManagerActivity manage = MineTab.tap(local, local.findViewById(R.id.title_right_bg), LocalPictrueManagerActivity.class);
        manage.findViewById(R.id.select_all).performClick();
        MineTab.click(manage.findViewById(R.id.tip_delete_text));
        MineTab.answer("确定");
        Wait.until("deleted", () -> !shot.exists());
        assertFalse(shot.exists());
    }

    @Test
    public void downloadedAlarmClipListedBeforeAnyRecording() throws Exception {
        MineTab tab = MineTab.open();
        // no recording made yet, so the recordings folder is not there; one alarm clip was downloaded
        File videos = new File(String.format(Config.VideoSavePath, ""));
        // The folder's files are deleted first because File.delete does not remove a directory
        // that still has files in it.
        if (videos.exists()) {
            for (File f : videos.listFiles()) {
                f.delete();
            }
            videos.delete();
        }
        File alarms = new File(String.format(Config.VideoAlarmSavePath, ""));
        alarms.mkdirs();
        File clip = new File(alarms, "IPC00001_a9.mp4");
        Files.write(clip.toPath(), new byte[4096]);

        LocalVideoPicActivity local = tab.tap(R.id.local_video_rll, LocalVideoPicActivity.class);
        // The bean list is null until loaded and groups videos by day. The wait passes once any
        // day holds a video with the clip's absolute path.
        Wait.until("clip listed", () -> local.localVideoFragment.getBeanList() != null && local.localVideoFragment.getBeanList().stream()
                .anyMatch(day -> day.getLocalVideoBeans().stream().anyMatch(v -> clip.getAbsolutePath().equals(v.getPath()))));
        // Removes the downloaded clip once it has been seen.
        clip.delete();
    }

    /** The first day's grid of a local-files page, once shown. */
    private static RecyclerView grid(View page) {
        // The lambda looks the grid up on each poll and needs at least one child. The lookup is
        // repeated afterwards because the lambda's view is not kept.
        Wait.until("files listed", () -> {
            View g = page.findViewById(R.id.recyclerView);
            return g instanceof RecyclerView && ((RecyclerView) g).getChildCount() > 0;
        });
        return page.findViewById(R.id.recyclerView);
    }
}
