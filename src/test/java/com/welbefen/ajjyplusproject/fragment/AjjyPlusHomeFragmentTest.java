/*
 * Tests one load of the home fragment against the community stub. The load fills the house name,
 * notices, banners, the unread-call badge and prompt, the membership data, and the push
 * registration with its tags. The test seeds one unread call, empties the membership JSON and
 * registers the push service. It then attaches the fragment to a bare activity and waits for all
 * results at once, since the replies can arrive in any order.
 */
package com.welbefen.ajjyplusproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.an.common.bean.PlusMemberResultBean;
import com.google.gson.JsonObject;
import com.welbefen.ajjyplusproject.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import stubs.host.community.State;
import testsupport.Accounts;
import testsupport.Hosts;
import testsupport.Wait;

/** The community home shows the current house, banners, notices, unread calls and membership. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusHomeFragmentTest {

    @BeforeClass
    public static void hosts() {
        Hosts.community();
    }

    @Test
    public void homeLoadsHouseNoticesCallsMembershipAndPushSetup() {
        Accounts.signIn("13800000001");
        State state = Hosts.community().state();
        JsonObject call = new JsonObject();
        call.addProperty("communityCode", "100001");
        call.addProperty("roomCode", "01010201");
        call.addProperty("id", "C9");
        call.addProperty("read", false);
        call.addProperty("deleted", false);
        // The call list is cleared before the one unread record is added, so the prompt reports
        // exactly 1 call.
        state.list("callRecords").clear();
        state.list("callRecords").add(call);
        // Emptying the membership JSON lets the wait detect when the fragment has loaded it again.
        PlusMemberResultBean.jsonData = "";
        CloudPushService push = PushServiceFactory.getCloudPushService();
        // The push service is registered first so a device id exists. The test later expects that
        // id to be stored as the pushId.
        push.register(RuntimeEnvironment.getApplication(), null);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AjjyPlusHomeFragment home = AjjyPlusHomeFragment.newInstance("1", "11");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        // One wait covers every reply, because a check that runs early on one part could fail
        // before another reply arrives.
        Wait.until("a reply", () -> home.communityList.size() == 2
                && home.binding.plusHomeFragmentIncludeBinding.redTigBg.getVisibility() == View.VISIBLE
                && !state.list("pushIds").isEmpty() && home.bannerItems.size() == 1
                && !PlusMemberResultBean.jsonData.isEmpty());
        assertEquals("阳光花园", home.binding.plusHomeFragmentIncludeBinding.headTopCenterText.getText().toString());
        assertEquals("电梯年检", home.communityList.get(0).getNoticeTitle());
        assertEquals("社区便民服务日", home.bannerItems.get(0).title);
        assertEquals(push.getDeviceId(), state.list("pushIds").get(0).get("pushId").getAsString());

        // The call prompt and the membership dialog are searched among all shown dialogs, since
        // either one may be the latest.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertTrue(dialogs.stream().anyMatch(d -> d.findViewById(R.id.dialog_plus_top_msg) != null
                && "您有1个,新的呼叫进来...".contentEquals(((TextView) d.findViewById(R.id.dialog_plus_top_msg)).getText())));
        assertTrue(dialogs.stream().anyMatch(d -> d.findViewById(R.id.plus_app_member_to_pay) != null));

        String[] tags = new String[1];
        // Each poll sends a new listTags request; the callback stores the comma-separated reply in
        // the array.
        Wait.until("a reply", () -> {
            push.listTags(CloudPushService.DEVICE_TARGET, new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    tags[0] = response;
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                }
            });
            // The house tag joins the community code and room code: 100001 + 01010201 gives
            // 10000101010201.
            return tags[0] != null && Arrays.asList(tags[0].split(",")).contains("10000101010201");
        });
        assertTrue(Arrays.asList(tags[0].split(",")).containsAll(List.of("13800000001", "100001")));
    }
}
