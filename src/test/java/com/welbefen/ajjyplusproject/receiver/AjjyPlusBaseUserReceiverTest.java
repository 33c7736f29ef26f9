/*
 * Tests session handling through broadcasts with action AjjyPlusApplication.USER_ACTION and a type
 * extra, which Robolectric records on the application. Each test sets up one server answer: an
 * expired token, a session replaced by a new login, a refused refresh, or the home gear click. It
 * waits for the matching broadcast, then checks the token stored in UserInfoBean and the next
 * activity the application started.
 */
package com.welbefen.ajjyplusproject.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.an.common.bean.UserInfoBean;
import com.an.common.utils.AppBaseUtils;
import com.welbefen.ajjyplusproject.app.AjjyPlusApplication;
import com.welbefen.ajjyplusproject.fragment.AjjyPlusHomeFragment;
import com.welbefen.ajjyplususer.activity.AjjyPlusLoginActivity;
import com.welbefen.ajjyplususer.activity.AjjyPlusSelectHouseActivity;
import com.welbefen.ajjyplususer.activity.AjjyPlusSettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.host.community.State;
import testsupport.Accounts;
import testsupport.Hosts;
import testsupport.Wait;

/**
 * The server's session answers reach the session receiver as the app's own broadcasts: an expired
 * token is refreshed, a login elsewhere or a refused refresh goes back to login, the home gear opens settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusBaseUserReceiverTest {
    @BeforeClass
    public static void hosts() {
        Hosts.community();
    }

    private static State state() {
        return Hosts.community().state();
    }

    /** Waits for a broadcast to the session receiver of this type; returns it. */
    private static Intent awaitBroadcast(String type) {
        // Each poll rescans every recorded broadcast and keeps the last one of the wanted type;
        // the one-element array lets the lambda set the result.
        Intent[] found = new Intent[1];
        Wait.until("a reply", () -> {
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                if (AjjyPlusApplication.USER_ACTION.equals(i.getAction()) && type.equals(i.getStringExtra("type"))) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String nextStartedByApp() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing more was started, so a mismatch shows up in the assert rather
        // than as an exception here.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void expiredAccessTokenIsRefreshed() {
        State.Session session = Accounts.signIn("13800000001");
        // Expiring the stub's access token makes the select-house screen's first request get the
        // expired answer.
        state().expireAccessToken(session.accessToken);
        Robolectric.buildActivity(AjjyPlusSelectHouseActivity.class).setup();
        awaitBroadcast("TokenOutTimeAction");

        UserInfoBean user = UserInfoBean.getInstance(RuntimeEnvironment.getApplication());
        // A changed refresh token marks a finished refresh; the new access token must still map to
        // the same phone.
        Wait.until("a reply", () -> !session.refreshToken.equals(user.getRefreshToken()));
        assertEquals("13800000001", state().userByAccessToken(user.getToken()).phone);
        // Clearing the singleton makes getInstance reload from storage, which shows the refreshed
        // token was persisted.
        UserInfoBean.mInstance = null;
        assertEquals(user.getRefreshToken(), UserInfoBean.getInstance(RuntimeEnvironment.getApplication()).getRefreshToken());
    }

    @Test
    public void loginElsewhereEndsThisSession() {
        Accounts.signIn("13800000001");
        // The stub drops this session and starts a new login for the same user, so the app's token
        // is no longer valid.
        state().kickSessions(state().user("13800000001"));
        state().login(state().user("13800000001"));
        Robolectric.buildActivity(AjjyPlusSelectHouseActivity.class).setup();
        assertEquals("账号已在其他设备登录,请重新登录", awaitBroadcast("AjjyPlusLoginActivity").getStringExtra("info"));

        // The wait ends once the stored token has been cleared by the receiver's logout.
        Wait.until("a reply",
                () -> "".equals(UserInfoBean.getInstance(RuntimeEnvironment.getApplication()).getToken()));
        assertEquals(AjjyPlusLoginActivity.class.getName(), nextStartedByApp());
        assertEquals("账号已在其他设备登录,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedRefreshGoesBackToLogin() {
        Accounts.signIn("13800000001");
        // A refresh token the stub does not know makes the refresh triggered on the next line
        // fail.
        UserInfoBean.getInstance(RuntimeEnvironment.getApplication()).setRefreshToken("ended-refresh-token");
        AppBaseUtils.tokenOutTimeAction();
        awaitBroadcast("AjjyPlusLoginActivity");
        Wait.until("a reply",
                () -> "".equals(UserInfoBean.getInstance(RuntimeEnvironment.getApplication()).getToken()));
        assertEquals(AjjyPlusLoginActivity.class.getName(), nextStartedByApp());
    }

    @Test
    public void homeGearOpensSettings() {
        Accounts.signIn("13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AjjyPlusHomeFragment home = AjjyPlusHomeFragment.newInstance("1", "11");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The gear sends a broadcast instead of starting settings itself; the receiver then starts
        // it from the application.
        home.binding.plusHomeFragmentIncludeBinding.homeHeadTopLeftImg.performClick();
        awaitBroadcast("AjjyPlusSettingActivity");

        Wait.until("a reply", () -> AjjyPlusSettingActivity.class.getName().equals(nextStartedByApp()));
    }
}
