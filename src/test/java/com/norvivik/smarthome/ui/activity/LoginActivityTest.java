/*
 * Robolectric tests of the smart-home's own start, log-in and registration screens, run against
 * the stub accounts and cloud that Hosts.smarthome() provides. freshBus resets process state and
 * points SharedPreUtil at each test's new Application before every test. The guide test checks
 * first-launch consent, then that later launches route on the saved "tocket" session. The log-in
 * test tries a wrong password and then the right one. The register test runs smsFlow twice, first
 * by the register link and then by the forget-password link, and checks the stored MD5 hash each
 * time. startedNext reads the intent queued by the last activity start.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.SharedPreUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.host.smarthome.SmarthomeAccounts;
import testsupport.FreshProcess;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/**
 * The smart-home's own start (consent, then the saved session is checked with the cloud),
 * log-in, and registration / password reset through captcha and SMS code. These screens are declared
 * but have no way in from the community app; they are opened as their intents would open them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void freshBus() {
        FreshProcess.reset();
        // the app points this at its first Application only; each test has a new one (as SmarthomeSession.signIn)
        SharedPreUtil._sContext = RuntimeEnvironment.getApplication();
    }

    @Test
    public void guideChecksTheSavedSessionWithTheCloud() {
        // signIn sets up the session's stored data. The token is then blanked, so the launches
        // below begin without a live session.
        SmarthomeSession.signIn();
        SharedPreUtil.saveString(RuntimeEnvironment.getApplication(), "tocket", "");
        // On the first launch the consent panel is visible. Tapping tv_login stores "is" under
        // "isfirst", so later launches skip the panel.
        GuideActivity first = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_login_first).getVisibility());
        first.findViewById(R.id.tv_login).performClick();
        assertEquals("is", SharedPreUtil.getString(first, "isfirst", ""));

        // next launch: no session -> log-in
        Robolectric.buildActivity(GuideActivity.class).setup();
        // startedNext takes one intent per poll, and the wait passes when the taken intent names
        // LoginActivity.
        Wait.until("log-in opened", () -> startedNext(LoginActivity.class));
        // a live session -> the smart-home's main screen
        SmarthomeSession.signIn();
        Robolectric.buildActivity(GuideActivity.class).setup();
        Wait.until("main opened", () -> startedNext(MainActivity.class));
    }

    @Test
    public void logInKeepsTheSession() {
        Hosts.smarthome();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The wrong password is refused, and tv_show shows "账号或密码错误".
        logIn(login, "13800000001", "654321");
        Wait.until("refused", () -> "账号或密码错误".equals(((TextView) login.findViewById(R.id.tv_show)).getText().toString()));
        logIn(login, "13800000001", "123456");
        // A good log-in stores a "Bearer " token for user "1" and the file host's base URI. The
        // stub cloud maps the token back to user "1", and "pass" stays empty.
        Wait.until("signed in", () -> SharedPreUtil.getString(login, "tocket", "").startsWith("Bearer "));
        assertEquals("1", SharedPreUtil.getString(login, "userId", ""));
        assertEquals(Hosts.smarthome().files.base(), SharedPreUtil.getString(login, "baseAppUri", ""));
        assertEquals("1", Hosts.smarthome().cloud.userOf(SharedPreUtil.getString(login, "tocket", "")));
        assertEquals("", SharedPreUtil.getString(login, "pass", ""));
    }

    @Test
    public void registerThenResetThePassword() {
        SmarthomeAccounts accounts = Hosts.smarthome().accounts;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // After registration the account holds the MD5 of "first123", as SmarthomeAccounts.md5
        // computes it.
        smsFlow(login, R.id.tv_regist, "13700000007", "first123");
        assertEquals(SmarthomeAccounts.md5("first123"), accounts.user("13700000007").get("password").getAsString());
        // The same phone, reset through the forget-password link, has its hash replaced with that
        // of "second12".
        smsFlow(login, R.id.tv_forget_pass, "13700000007", "second12");
        assertEquals(SmarthomeAccounts.md5("second12"), accounts.user("13700000007").get("password").getAsString());
    }

    /** Register (or reset) through the captcha, the SMS code and the new password, ending at log-in. */
    private static void smsFlow(LoginActivity login, int link, String phone, String password) {
        SmarthomeAccounts accounts = Hosts.smarthome().accounts;
        RegisterActivity register = MineTab.tap(login, login.findViewById(link), RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_p)).setText(phone);
        // The stub issues the captcha once the phone is entered; the wait holds until it exists,
        // and then it is typed in.
        Wait.until("captcha", () -> accounts.captcha(phone) != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(accounts.captcha(phone));
        register.findViewById(R.id.cb_r).performClick();
        CodeActivity code = MineTab.tap(register, register.findViewById(R.id.bt_register), CodeActivity.class);
        ((com.norvivik.smarthome.ui.widgets.InputCodeLayout) code.findViewById(R.id.inputCodeLayout)).getmEdtCode()
                .setText(accounts.smsCode(phone));
        // Entering the SMS code alone, with no button tap, leads to SetInitializePasswordActivity.
        SetInitializePasswordActivity set = MineTab.opened(code, SetInitializePasswordActivity.class);
        ((EditText) set.findViewById(R.id.et_p)).setText(password);
        // Setting the password returns to LoginActivity, and the phone is saved under "phone".
        MineTab.tap(set, set.findViewById(R.id.bt_ok), LoginActivity.class);
        assertEquals(phone, SharedPreUtil.getString(set, "phone", ""));
    }

    private static void logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_user)).setText(user);
        ((EditText) login.findViewById(R.id.et_p)).setText(password);
        MineTab.click(login.findViewById(R.id.bt_ok));
    }

    private static boolean startedNext(Class<?> screen) {
        // getNextStartedActivity removes the intent it returns and gives null when none is queued,
        // so each poll looks at a later start.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }
}
