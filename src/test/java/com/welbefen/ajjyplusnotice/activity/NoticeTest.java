/*
 * Tests the notice module's screens under Robolectric against the community stub state that
 * CommunityCase provides. Each test builds a screen from a routed or captured intent and waits for
 * the stub's replies to fill its list. It then clicks a row, builds the detail activity from the
 * intent that click started, and checks the bound views and the records left in the stub state.
 */
package com.welbefen.ajjyplusnotice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.an.common.bean.CommunityBean;
import com.an.common.utils.PlusUpdateUtils;
import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusnotice.fragment.AjjyPlusAjbAlarmListFragment;
import com.welbefen.ajjyplusnotice.fragment.AjjyPlusCallListFragment;
import com.welbefen.ajjyplusnotice.fragment.AjjyPlusProtectionListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.Wait;

/** A community notice, my intercom call records, the alarm and protection logs. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends CommunityCase {
    @Test
    public void readACommunityNoticeFromTheHomeList() {
        CommunityBean notice = new CommunityBean();
        notice.setNoticeTitle("停水通知");
        notice.setNoticeContent("3月6日9:00-12:00停水检修。");
        notice.setPublishTime("2024-03-05 10:00:00");
        notice.setCommunityName("阳光花园");
        notice.setImageUrl1("");
        notice.setImageUrl2("");
        // Router turns the route path and the serializable bean extra into an intent for the app
        // context. setup() runs the lifecycle through resume, so the binding is filled before the
        // asserts read it.
        AjjyPlusCommunityDetailActivity detail = Robolectric.buildActivity(AjjyPlusCommunityDetailActivity.class,
                Router.build("notice/AjjyPlusCommunityDetailActivity").with("communityDetailData", notice).getIntent(app))
                .setup().get();
        assertEquals("停水通知", detail.binding.titleText.getText().toString());
        assertEquals("3月6日9:00-12:00停水检修。", detail.binding.messageText.getText().toString());
        assertEquals(View.GONE, detail.binding.messageImage1.getVisibility());
    }

    @Test
    public void myCallRecordsMarkReadDetailAndDeleteAll() {
        PlusUpdateUtils.plusNewCall = true;
        AjjyPlusNoticeActivity notices = Robolectric.buildActivity(AjjyPlusNoticeActivity.class,
                Router.build("notice/AjjyPlusNoticeActivity").getIntent(app)).setup().get();
        AjjyPlusCallListFragment calls = notices.tabAdapter.callListFragment;
        // There are two separate waits: first for the stub's two call records to reach the list,
        // then for every stored record to be flagged read. The read marking can land after the
        // list reply.
        Wait.until("a reply", () -> calls.callList.size() == 2);
        Wait.until("a reply", () -> state.list("callRecords").stream().allMatch(r -> r.get("read").getAsBoolean()));

        // Clicking the row's container starts the call detail screen. Robolectric only records
        // that start, so the next line takes the recorded intent and builds the activity itself.
        row(calls.binding.callListRecycler, 0).findViewById(R.id.adapter_ajjy_plus_call_rel).performClick();
        AjjyPlusCallDetailActivity detail = Robolectric.buildActivity(AjjyPlusCallDetailActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        assertEquals("30s", detail.binding.longTime.getText().toString());
        assertEquals("已开锁", detail.binding.openDoor.getText().toString());

        // The top-right header text opens a confirm dialog, and its sure button sends the delete.
        // The activity finishes only once the reply arrives, which is why the test waits on
        // isFinishing.
        notices.binding.noticeHead.headTopRightText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_top_sure_btn).performClick();
        Wait.until("a reply", notices::isFinishing);
        // The stored records are flagged deleted, not removed from the list.
        assertTrue(state.list("callRecords").stream().allMatch(r -> r.get("deleted").getAsBoolean()));
    }

    /** No screen hosts the two log fragments; a bare activity does here. */
    private static <F extends Fragment> F host(F fragment) {
        // Each call builds its own FragmentActivity, so the alarm and protection fragments live in
        // separate hosts. commitNow attaches synchronously, so the fragment's binding exists when
        // this returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void alarmLogAndProtectionLogWithTheirDetails() {
        JsonObject armed = new JsonObject();
        armed.addProperty("communityCode", "100001");
        armed.addProperty("roomCode", "01010201");
        armed.addProperty("phone", Resident.PHONE);
        armed.addProperty("roomName", "1栋1单元201");
        armed.addProperty("type", "2");
        armed.addProperty("dateTime", "2024-03-05 23:00:00");
        // The arm log is added to the stub state before the fragment exists, so the first load
        // returns exactly this one entry.
        state.list("armLogs").add(armed);

        AjjyPlusAjbAlarmListFragment alarms = host(AjjyPlusAjbAlarmListFragment.newInstance("1", "1"));
        Wait.until("a reply", () -> alarms.alarmList.size() == 1);
        row(alarms.binding.alarmListRecycler, 0).findViewById(R.id.adapter_ajjy_plus_alarm_rel).performClick();
        // The detail intent is started from the fragment's host activity, so that activity's
        // shadow records it.
        Activity host = alarms.requireActivity();
        AjjyPlusAlarmDetailActivity alarm = Robolectric.buildActivity(AjjyPlusAlarmDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("门磁报警", alarm.binding.titleText.getText().toString());

        AjjyPlusProtectionListFragment logs = host(AjjyPlusProtectionListFragment.newInstance("1", "1"));
        Wait.until("a reply", () -> logs.protectionList.size() == 1);
        row(logs.binding.plusProtectionListRecycler, 0).findViewById(R.id.adapter_ajjy_plus_alarm_rel).performClick();
        AjjyPlusProtectionDetailActivity protection = Robolectric.buildActivity(AjjyPlusProtectionDetailActivity.class,
                shadowOf(logs.requireActivity()).getNextStartedActivity()).setup().get();
        // The expected message contains the seeded roomName, which shows the protection list reads
        // the same armLogs record as the alarm list.
        assertEquals("手机端启用1栋1单元201房,休息布防", protection.binding.plusAlarmMsgText.getText().toString());
    }
}
