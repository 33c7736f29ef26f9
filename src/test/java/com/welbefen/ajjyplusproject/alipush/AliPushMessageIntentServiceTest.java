/*
 * Tests how pushes enter the app. A push intent carrying the SDK's extras runs through the
 * service's start command, and a vendor popup activity gets an intent with its own extras. The
 * test then reads PushData's static fields and the activity the application started. The first
 * test goes on to the main screen, which consumes PushData.pushType and opens the newest stub
 * notice. It then repeats this for a main screen already running in the background.
 */
package com.welbefen.ajjyplusproject.alipush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.an.common.bean.CommunityBean;
import com.google.gson.JsonObject;
import com.welbefen.ajjyplusnotice.activity.AjjyPlusCommunityDetailActivity;
import com.welbefen.ajjyplusproject.R;
import com.welbefen.ajjyplusproject.fragment.AjjyPlusHomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.data.PushData;
import testsupport.Accounts;
import testsupport.Hosts;
import testsupport.Wait;

/** A push reaches the app's push service, which keeps it and opens the main screen to act on it. */
@RunWith(RobolectricTestRunner.class)
public class AliPushMessageIntentServiceTest {
    static final String MAIN = "com.welbefen.ajjyplusproject.activity.AjjyPlusMainActivity";

    @BeforeClass
    public static void hosts() {
        Hosts.community();
    }

    private static void deliver(String kind, String title, String summary, String extraMap) {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), AliPushMessageIntentService.class)
                .putExtra(AliyunMessageIntentService.EXTRA_KIND, kind)
                .putExtra(AliyunMessageIntentService.EXTRA_TITLE, title)
                .putExtra(AliyunMessageIntentService.EXTRA_SUMMARY, summary)
                .putExtra(AliyunMessageIntentService.EXTRA_MAP, extraMap);
        // create() followed by startCommand(flags 0, startId 1) runs the service's start handling
        // synchronously, so PushData is filled when deliver returns.
        Robolectric.buildService(AliPushMessageIntentService.class, push).create().startCommand(0, 1);
    }

    @Test
    public void noticePushIsKeptAndTheMainScreenOpensTheNewestNotice() {
        deliver(AliyunMessageIntentService.KIND_NOTIFICATION, "社区公告", "停水通知", "{\"type\":\"NT\"}");
        // pushType comes from the type key of the extra map, and content from the summary.
        assertEquals("NT", PushData.pushType);
        assertEquals("停水通知", PushData.content);
        assertEquals("{\"type\":\"NT\"}", PushData.extras);

        // The service starts the main screen from the application context, so the intent is
        // recorded on the application's shadow.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MAIN, open.getComponent().getClassName());
        AjjyPlusHomeFragment.visible = false;
        // A signed-in account lets the home load the notices it picks the newest from.
        Accounts.signIn("13800000001");
        ActivityController<? extends Activity> main = Robolectric.buildActivity(Accounts.activityClass(MAIN), open).setup();
        // After setup the main screen has consumed the push, leaving pushType empty.
        assertEquals("", PushData.pushType);
        // the home opens the newest notice once its notices are loaded
        assertEquals("电梯年检", openedNotice());

        // with the main screen on its 我的 tab and behind that notice, a newer notice is pushed: the running main screen
        // comes back to its home, which opens it
        ((RadioGroup) main.get().findViewById(R.id.plus_main_radio_group_lay)).check(R.id.plus_main_radio_group_button_user);
        // Pausing and stopping puts the main screen in the background while it stays on 我的.
        main.pause().stop();
        // deepCopy keeps the original notice unchanged. The later publishTime makes the copy the
        // newest notice in the stub.
        JsonObject newer = Hosts.community().state().find("notices", "noticeTitle", "电梯年检").deepCopy();
        newer.addProperty("noticeTitle", "消防演练");
        newer.addProperty("publishTime", "2024-03-10 10:00:00");
        Hosts.community().state().list("notices").add(newer);
        deliver(AliyunMessageIntentService.KIND_NOTIFICATION, "社区公告", "消防演练", "{\"type\":\"NT\"}");
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MAIN, back.getComponent().getClassName());
        // newIntent hands the second push's intent to the existing instance, and restart and
        // resume bring it to the front.
        main.newIntent(back).restart().resume();
        assertEquals("消防演练", openedNotice());
    }

    /** The title of the notice whose detail screen the app opens next. */
    private static String openedNotice() {
        // A one-element array holds the result because the lambda cannot assign a local. Each poll
        // takes the next started intent and drops any that are not the detail screen.
        Intent[] detail = new Intent[1];
        Wait.until("the newest notice", () -> {
            detail[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return detail[0] != null && detail[0].getComponent() != null
                    && AjjyPlusCommunityDetailActivity.class.getName().equals(detail[0].getComponent().getClassName());
        });
        return ((CommunityBean) detail[0].getSerializableExtra("communityDetailData")).getNoticeTitle();
    }

    @Test
    public void vendorChannelPopupPassesThePushToTheMainScreen() {
        String popup = "com.welbefen.cloudhome.push.PopupPushActivity";
        // The popup reads title, summary and extMap extras instead of the service's SDK extras.
        Intent notice = new Intent().putExtra("title", "分机报警").putExtra("summary", "客厅分机紧急求助")
                .putExtra("extMap", "{\"type\":\"extension\"}");
        Robolectric.buildActivity(Accounts.activityClass(popup), notice).setup();
        assertEquals("extension", PushData.pushType);
        assertEquals(MAIN, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedNotificationCarriesTheSmartHomeDeviceType() {
        deliver(AliyunMessageIntentService.KIND_OPENED, "Calling", "Calling",
                "{\"houseNo\":\"10000101010201\",\"deviceType\":\"IPC\"}");
        assertEquals("Calling", PushData.pushType);
        assertEquals("IPC", PushData.deviceType);
    }
}
