/*
 * Robolectric tests for the live camera screen. The broadcast the security list sends is delivered
 * to AjbCallReceiver by class name, which starts MonitorActivity for the given house number. The
 * screen streams from the CallServer of Hosts.intercom(). It feeds decoded frames to a YUV
 * renderer and finishes when the stream closes, after which the test reads the renderer and the
 * server's list of watched houses.
 */
package com.welbefen.called;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.welbefen.ffmpeg.FfmpegTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import app.video.render.YuvRenderer;
import stubs.host.intercom.CallServer;
import testsupport.Hosts;
import testsupport.Wait;

/** A camera of the security list is watched live until its stream ends. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {
    private static CallServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void hosts() {
        server = Hosts.intercom();
    }

    /** The broadcast AjjyPlusSecurityListActivity sends for a camera, and the screen it opens. */
    private ActivityController<MonitorActivity> watch(String houseNo) {
        Intent intent = new Intent("com.welbefen.call.action.MonitorActivity");
        // The explicit class name sends the broadcast straight to the receiver.
        intent.setClassName(app, "com.welbefen.called.AjbCallReceiver");
        intent.putExtra("address", "");
        intent.putExtra("houseNo", houseNo);
        intent.putExtra("title", "1栋1单元门口");
        app.sendBroadcast(intent);
        // Runs the main looper so the receiver has handled the broadcast before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent monitor = shadowOf(app).getNextStartedActivity();
        assertEquals(MonitorActivity.class.getName(), monitor.getComponent().getClassName());
        return Robolectric.buildActivity(MonitorActivity.class, monitor).setup();
    }

    @Test
    public void framesAreShownUntilTheStreamCloses() {
        // The house number carries a camera suffix; the server records only the leading 14
        // characters.
        ActivityController<MonitorActivity> screen = watch("44030500010203cam01");
        MonitorActivity activity = screen.get();
        assertEquals("1栋1单元门口", activity.binding.plusSecurityHead.headTopCenterText.getText().toString());

        // The screen finishes by itself once the stream ends.
        Wait.until("the condition", activity::isFinishing);
        List<String> monitored = server.monitored();
        assertEquals("44030500010203", monitored.get(monitored.size() - 1));
        YuvRenderer renderer = activity.monitorClient.renderer;
        assertEquals(FfmpegTest.WIDTH, renderer.frameWidth);
        assertEquals(FfmpegTest.HEIGHT, renderer.frameHeight);
        // The first 14 bytes of the Y plane read as the house number in ASCII, which shows the
        // decoded frames were copied into the renderer.
        byte[] y = new byte[14];
        renderer.yPlane.get(0, y);
        assertEquals("44030500010203", new String(y, StandardCharsets.US_ASCII));
        screen.destroy();
    }

    @Test
    public void withoutAHouseNumberNothingIsWatched() {
        // Counted beforehand so the test can show that no new watch request was made.
        int before = server.monitored().size();
        ActivityController<MonitorActivity> screen = watch("");
        assertEquals("未指定监视设备", ShadowToast.getTextOfLatestToast());
        // With no house number, the media thread is never created.
        assertNull(screen.get().monitorClient.mediaThread);
        assertEquals(before, server.monitored().size());
        screen.destroy();
    }
}
