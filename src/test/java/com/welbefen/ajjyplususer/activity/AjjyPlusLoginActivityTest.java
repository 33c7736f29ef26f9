/*
 * Robolectric tests for the login screen, each run against the community server state that
 * CommunityCase exposes as state. Each test builds and sets up the activity, acts on it, then
 * waits with Wait.until for the asynchronous reply. A successful login is recognised by the
 * activity finishing. The tests then check on the server that the stored tokens map to the
 * expected user. A refused login is recognised by a toast, with the activity still open. Two tests
 * first seed UserInfoBean with tokens so the screen tries the stored refresh token on its own.
 */
package com.welbefen.ajjyplususer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.an.common.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.host.community.State;
import testsupport.Accounts;
import testsupport.CommunityCase;
import testsupport.Wait;

/** Log in with phone and password, or automatically with the stored refresh token. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusLoginActivityTest extends CommunityCase {
    /**
     * Supplies the server-side state the tests start from, here the one Accounts.fresh() builds.
     */
    @Override
    protected State signedIn() {
        return Accounts.fresh();
    }

    /**
     * Builds and sets up the login activity, then hands it to Accounts.logIn with the given phone
     * and password and returns what that gives back.
     */
    private static AjjyPlusLoginActivity logIn(String phone, String password) {
        return Accounts.logIn(Robolectric.buildActivity(AjjyPlusLoginActivity.class).setup().get(), phone, password);
    }

    @Test
    public void phoneAndPasswordStartASession() {
        AjjyPlusLoginActivity login = logIn("13800000001", "123456");
        // The login reply arrives asynchronously, and the screen finishes only on success, so
        // finishing is the signal to wait for.
        Wait.until("a reply", login::isFinishing);
        UserInfoBean user = UserInfoBean.getInstance(login);
        // Resolving the stored access token on the server proves the session is real, not just a
        // token held locally.
        assertEquals("13800000001", state.userByAccessToken(user.getToken()).phone);
        assertEquals("测试住户", user.getNickName());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        logIn("13800000001", "");
        // Read without waiting, so the empty-field check must toast before any request is made.
        assertEquals("手机号码或者密码不能为空...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefused() {
        AjjyPlusLoginActivity login = logIn("13800000001", "654321");
        // A refused login leaves the screen open, so the refusal toast is the only reply to wait
        // for.
        Wait.until("a reply", () -> "失败：密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(UserInfoBean.getInstance(login).getToken());
    }

    @Test
    public void storedRefreshTokenLogsInAgainWithNewTokens() {
        // The session is created on the server and its tokens are written into UserInfoBean before
        // the activity starts, so the screen finds them when it is created.
        State.Session old = state.login(state.user("13800000001"));
        UserInfoBean user = UserInfoBean.getInstance(RuntimeEnvironment.getApplication());
        user.setPhone("13800000001");
        user.setToken(old.accessToken);
        user.setRefreshToken(old.refreshToken);

        AjjyPlusLoginActivity login = Robolectric.buildActivity(AjjyPlusLoginActivity.class).setup().get();
        Wait.until("a reply", login::isFinishing);
        // Renewing must rotate the refresh token, not reuse the old one.
        assertNotEquals(old.refreshToken, user.getRefreshToken());
        assertEquals("13800000001", state.userByAccessToken(user.getToken()).phone);
        // The server forgets the old access token once the refresh succeeds.
        assertNull(state.userByAccessToken(old.accessToken));

        // the next start reads the stored session and renews it with the new refresh token
        String renewed = user.getToken();
        // Dropping the cached singleton means the next screen cannot reuse the in-memory object
        // from the first run.
        UserInfoBean.mInstance = null;
        AjjyPlusLoginActivity next = Robolectric.buildActivity(AjjyPlusLoginActivity.class).setup().get();
        Wait.until("a reply", next::isFinishing);
        // The second renewal ends the token the first renewal issued.
        assertNull(state.userByAccessToken(renewed));
    }

    @Test
    public void agreementLinkOpensTheServiceAgreement() {
        AjjyPlusLoginActivity login = Robolectric.buildActivity(AjjyPlusLoginActivity.class).setup().get();
        // The click only records a started intent; that intent is replayed into a new controller
        // to get the agreement screen.
        login.binding.loginUserAgreement.performClick();
        AjjyPlusAgreementActivity agreement = Robolectric
                .buildActivity(AjjyPlusAgreementActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("软件许可以及服务协议", agreement.binding.userHead.headTopCenterText.getText().toString());
        assertTrue(shadowOf(agreement.binding.userAgreement).getLastLoadedUrl().endsWith("protocolServiceHtml.html"));
    }

    @Test
    public void refusedRefreshTokenAsksForANewLogin() {
        UserInfoBean user = UserInfoBean.getInstance(RuntimeEnvironment.getApplication());
        user.setPhone("13800000001");
        user.setToken("ended-access-token");
        user.setRefreshToken("ended-refresh-token");

        AjjyPlusLoginActivity login = Robolectric.buildActivity(AjjyPlusLoginActivity.class).setup().get();
        // A refused refresh token shows up as the stored access token being cleared to the empty
        // string.
        Wait.until("a reply", () -> "".equals(user.getToken()));
        assertEquals("账号已退出登录,请重新登录...", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // The phone stays in the user name field so only the password needs retyping.
        assertTrue(login.binding.loginUserName.getText().toString().equals("13800000001"));
    }
}
