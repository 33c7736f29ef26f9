/*
 * Robolectric tests for two settings screens. The alarm ringtone screen, reached from the mine
 * tab, stores the choice in the stub cloud and in shared preferences. The push settings screen
 * sets the do-not-disturb hours with two wheel pickers in a popup.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.ui.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import testsupport.IntelligenceTabHost;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** The alarm ringtone chosen on the "mine" tab is kept in the cloud; the do-not-disturb hours are picked on the push settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AppAlarmMusicSetActivityTest extends SmarthomeCase {
    private String userId;

    @Before
    public void readUserId() {
        // Read before each test because the cloud stub keeps the ringtone under this user id.
        userId = SharedPreUtil.getString(RuntimeEnvironment.getApplication(), "userId", "");
    }

    @Test
    public void chosenRingtoneIsSavedInTheCloud() throws InterruptedException {
        IntelligenceTabHost host = IntelligenceTabHost.open(new MineFragment());
        host.tabFragment.getView().findViewById(R.id.local_alarm_rll).performClick();
        AppAlarmMusicSetActivity ring = SmarthomeSession.next(host, AppAlarmMusicSetActivity.class);
        // iv_alarm_0 selected shows the screen has loaded the current choice, ringtone 0, before a
        // new one is tapped.
        Wait.until("current ringtone shown", () -> ring.iv_alarm_0.isSelected());

        // Every source given to a MediaPlayer shadow gets a 300 ms duration and no preparation
        // delay, so playing a ringtone preview completes.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(300, 0)); // the ringtones are short clips
        Thread.sleep(500); // the screen takes no second tap within half a second
        ring.rl_alarm_3.performClick();
        // Null is checked first because alarmRing has no record until the app has sent one for
        // this user.
        Wait.until("ringtone in the cloud", () -> smarthome.cloud.alarmRing(userId) != null
                && "3".equals(smarthome.cloud.alarmRing(userId).get("alarmRing").getAsString()));
        assertTrue(ring.iv_alarm_3.isSelected());
        // The same choice, 3, is also kept locally under alarmMusicType.
        assertEquals(3, SharedPreUtil.getInt(ring, "alarmMusicType", 0));
    }

    @Test
    public void doNotDisturbHoursArePicked() {
        // opened directly, as the message centre opens it
        MessagePushSettingActivity push = Robolectric.buildActivity(MessagePushSettingActivity.class).setup().get();

        // The switch is turned on before the time row is tapped, and the last assert checks it is
        // still selected after the wheels are used.
        push.botherSwichImage.performClick();
        push.botherTimeText.performClick();
        // The hour picker is a popup window, not a dialog, so it is found through the
        // application's shadow.
        View wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Indices 22 and 7 show as 22:00 and 07:00: the wheel index is the hour, and the span may
        // cross midnight.
        pick(wheels.findViewById(R.id.startTime), 22);
        pick(wheels.findViewById(R.id.endTime), 7);
        assertEquals("22:00-07:00", push.botherTimeText.getText().toString());
        assertTrue(push.botherSwichImage.isSelected());
    }

    /**
     * setCurrentItem alone only moves the wheel. The ACTION_CANCEL touch ends a gesture, which
     * makes the wheel settle and report its item, and that report is what updates botherTimeText.
     */
    private static void pick(WheelView wheel, int index) {
        wheel.setCurrentItem(index);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }
}
