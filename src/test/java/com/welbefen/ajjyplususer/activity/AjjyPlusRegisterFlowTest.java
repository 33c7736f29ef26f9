/*
 * Robolectric tests for registration and password reset, which share the path login link, then
 * captcha and SMS request screen, then SMS code screen, then password screen. Each screen is
 * reached by replaying the intent the previous one started into a new activity controller. The
 * captcha and SMS codes are read back from the server state by phone, so the tests type the real
 * values. Success is judged on the server, where the password is stored as an MD5 hash. After
 * that, a broadcast asks the session receiver for a new login.
 */
package com.welbefen.ajjyplususer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.an.common.utils.MD5CipherUtils;
import com.welbefen.ajjyplusproject.app.AjjyPlusApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.host.community.State;
import testsupport.Accounts;
import testsupport.CommunityCase;
import testsupport.Wait;

/** Register, or reset a forgotten password, with an image captcha and an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusRegisterFlowTest extends CommunityCase {
    /**
     * Supplies the server-side state the tests start from, here the one Accounts.fresh() builds.
     */
    @Override
    protected State signedIn() {
        return Accounts.fresh();
    }

    /** From the login screen's link to the SMS code screen: phone typed, captcha fetched and typed. */
    private AjjyPlusVerifyActivity toVerify(String phone, boolean register) {
        AjjyPlusLoginActivity login = Robolectric.buildActivity(AjjyPlusLoginActivity.class).setup().get();
        login.binding.loginUserName.setText(phone);
        (register ? login.binding.loginUserNoUserReg : login.binding.loginUserRepassword).performClick();
        AjjyPlusRegisterActivity reg = Robolectric
                .buildActivity(AjjyPlusRegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The same register screen serves both flows; only its title tells them apart.
        assertEquals(register ? "注册" : "忘记密码", reg.binding.regTitle.getText().toString());
        reg.binding.regCodeImage.performClick();
        // The image-code prompt is gone once the captcha image has loaded, and only then does the
        // server hold a captcha for this phone.
        Wait.until("a reply", () -> reg.binding.regGetImageCode.getVisibility() == View.GONE);
        reg.binding.regCode.setText(state.captcha(phone));
        // The check box is ticked before the request, as the flow expects.
        reg.binding.regSelect.setChecked(true);
        reg.binding.regGetButton.performClick();
        // The register screen finishes once the SMS code request is accepted, and it starts the
        // verify screen.
        Wait.until("a reply", reg::isFinishing);
        return Robolectric.buildActivity(AjjyPlusVerifyActivity.class, shadowOf(reg).getNextStartedActivity())
                .setup().get();
    }

    /**
     * Puts one character into each of the six boxes and presses next. For example, "123456" gives
     * "1" to number1 through "6" to number6. A code shorter than six characters throws
     * StringIndexOutOfBoundsException.
     */
    private static void type(AjjyPlusVerifyActivity verify, String code) {
        verify.binding.number1.setText(code.substring(0, 1));
        verify.binding.number2.setText(code.substring(1, 2));
        verify.binding.number3.setText(code.substring(2, 3));
        verify.binding.number4.setText(code.substring(3, 4));
        verify.binding.number5.setText(code.substring(4, 5));
        verify.binding.number6.setText(code.substring(5, 6));
        verify.binding.next.performClick();
    }

    /** From the SMS code screen through the password screen; returns when the server holds the password. */
    private void setPassword(AjjyPlusVerifyActivity verify, String phone, String password) {
        // The real SMS code comes from the server state for this phone.
        type(verify, state.smsCode(phone));
        Wait.until("a reply", verify::isFinishing);
        AjjyPlusSetPassActivity setPass = Robolectric
                .buildActivity(AjjyPlusSetPassActivity.class, shadowOf(verify).getNextStartedActivity()).setup().get();
        setPass.binding.msg.setText(password);
        setPass.binding.sureBtn.performClick();
        // The server stores the MD5 hash, so the hash of the typed password is compared. The null
        // check covers registration, where the user exists only after the request is handled.
        Wait.until("a reply",
                () -> state.user(phone) != null && MD5CipherUtils.md5(password).equals(state.user(phone).password));
    }

    /** A broadcast to the session receiver asks for a new login. */
    private static void assertSentToLogin() {
        // Matches any USER_ACTION broadcast whose type extra names the login screen. The shadow
        // keeps every broadcast sent, so one sent earlier in the test also counts.
        Wait.until("a reply", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> AjjyPlusApplication.USER_ACTION.equals(i.getAction())
                        && "AjjyPlusLoginActivity".equals(i.getStringExtra("type"))));
    }

    @Test
    public void registerGivesTheHousesThePropertyOfficeHolds() {
        setPassword(toVerify("13900000003", true), "13900000003", "abc12345!");
        // The new account receives exactly the one room the property office holds for this phone.
        assertEquals(List.of("10000101010301"), state.user("13900000003").rooms);
        assertSentToLogin();
    }

    @Test
    public void forgottenPasswordIsReplacedAndOldSessionsEnd() {
        State.Session old = state.login(state.user("13800000001"));
        setPassword(toVerify("13800000001", false), "13800000001", "new-pass1");
        // Resetting the password ends sessions opened before it.
        assertNull(state.userByAccessToken(old.accessToken));
        assertSentToLogin();
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        AjjyPlusVerifyActivity verify = toVerify("13900000003", true);
        // Picks a code that differs from the real one: if the real code is "000000" it types
        // "111111", otherwise "000000".
        String wrong = state.smsCode("13900000003").equals("000000") ? "111111" : "000000";
        type(verify, wrong);
        Wait.until("a reply", () -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code shows the inline error as well as the toast.
        assertEquals(View.VISIBLE, verify.binding.numberError.getVisibility());
        assertFalse(verify.isFinishing());
        // A refused code leaves the phone unregistered on the server.
        assertNull(state.user("13900000003"));
    }
}
