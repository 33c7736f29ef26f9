/*
 * Robolectric tests for an incoming door station call, from the push message to the end of the
 * call. A "Calling" push goes to KeepAliveService.handlePushMsg, which starts the service, and the
 * test then runs that service. The service in turn shows CalledActivity, either as a started
 * activity or, when the process is in the background, as a full-screen notification. The
 * CallServer from Hosts.intercom() holds a JSON record for each ring, and the tests read its
 * fields after each click to see answer, unlock and hang-up. Each test destroys the screen and the
 * service at the end.
 */
package com.welbefen.called;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welbefen.call.service.KeepAliveService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubs.host.intercom.CallServer;
import testsupport.Hosts;
import testsupport.Wait;

/** A door station rings the house; the app answers, opens the door and hangs up. */
@RunWith(RobolectricTestRunner.class)
public class IntercomCallTest {
    /**
     * Shared by both tests and set once before any of them.
     */
    private static CallServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void hosts() {
        server = Hosts.intercom();
    }

    @Before
    public void ringtonePlays() {
        // Reports every media source as 1000 ms long and ready at once. ShadowMediaPlayer rejects
        // data sources it has no media info for, so the ringtone could not play without this.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** What AjjyPlusMainActivity does with a "Calling" push, then the service the push starts. */
    private ServiceController<KeepAliveService> push(String extras) {
        // Starts from the same entry point the main activity uses for the push. The intent it
        // started is then used to create the service and deliver one start command with flags 0
        // and startId 1.
        KeepAliveService.handlePushMsg(app, "Calling", extras);
        return Robolectric.buildService(KeepAliveService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
    }

    private Intent nextStartedActivity() {
        Intent[] started = new Intent[1];
        // Polls until an activity intent has been started, keeping it in a one-element array
        // because the lambda cannot assign a local.
        Wait.until("the condition", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void ringAnswerOpenTheDoorAndHangUp() {
        // The returned record is read again after each action below, where its fields show the
        // answer state, the lock and the end time.
        JsonObject call = server.ring("44030500010203");
        // This push names the house with the targetHouseNo key.
        ServiceController<KeepAliveService> service = push("{\"targetHouseNo\":\"44030500010203\"}");

        Intent calling = nextStartedActivity();
        assertEquals(CalledActivity.class.getName(), calling.getComponent().getClassName());
        ActivityController<CalledActivity> screen = Robolectric.buildActivity(CalledActivity.class, calling).setup();
        CalledActivity activity = screen.get();

        activity.binding.plusCalledOpenBgRel.performClick();
        Wait.until("the condition", () -> call.get("answerState").getAsInt() == 1);
        // The call controller only starts once the call is answered.
        assertTrue(activity.talkClient.callController.started);
        // The media SSRC is 0x10000 plus the call id. For example, call id 5 gives 65541.
        assertEquals(0x10000 + call.get("id").getAsInt(), activity.talkClient.callController.ssrc);
        assertEquals("结束", activity.binding.plusCalledCloseTxt.getText().toString());

        activity.binding.plusCalledUnlockBgRel.performClick();
        Wait.until("the condition", () -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom TextView, so its text is read from the view rather than with
        // getTextOfLatestToast.
        assertEquals("开门成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals(1, call.get("lock").getAsInt());

        activity.binding.plusCalledCloseBgRel.performClick();
        // Hanging up finishes the screen and makes the server record an end time.
        Wait.until("the condition", () -> activity.isFinishing() && !call.get("endTime").getAsString().isEmpty());
        screen.destroy();
        service.destroy();
    }

    @Test
    public void inTheBackgroundTheCallIsANotificationAndTheDoorStationMayHangUpFirst() {
        // The only process listed for the app is marked as cached. This is the background case, in
        // which the call becomes a notification rather than a started activity.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[0]);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        JsonObject call = server.ring("44030500010204");
        // This push names the house with houseNo and gives the server address explicitly.
        ServiceController<KeepAliveService> service =
                push("{\"houseNo\":\"44030500010204\",\"address\":\"" + server.address() + "\"}");

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the call notification carries a full-screen intent, which singles it out among
        // others the service may post.
        Wait.until("the condition", () -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> n.fullScreenIntent != null));
        Notification notice = shadowOf(notifications).getAllNotifications().stream()
                .filter(n -> n.fullScreenIntent != null).findFirst().get();
        assertEquals("有新的呼叫进来，请查看！", shadowOf(notice).getContentText().toString());
        // The intent saved in the notification's PendingIntent is the one the screen is built
        // from.
        Intent calling = shadowOf(notice.fullScreenIntent).getSavedIntent();
        assertEquals(CalledActivity.class.getName(), calling.getComponent().getClassName());

        ActivityController<CalledActivity> screen = Robolectric.buildActivity(CalledActivity.class, calling).setup();
        // The door station hangs up before anyone answers, so the screen must close on its own.
        server.hangUp("44030500010204");
        Wait.until("the condition", () -> screen.get().isFinishing());
        // The answer state stays 0 because the call was never answered, yet an end time is still
        // recorded.
        assertEquals(0, call.get("answerState").getAsInt());
        assertFalse(call.get("endTime").getAsString().isEmpty());
        screen.destroy();
        service.destroy();
    }
}
