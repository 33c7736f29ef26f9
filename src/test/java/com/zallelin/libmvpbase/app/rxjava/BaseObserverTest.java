/*
 * Tests the three callbacks of BaseObserver. A login through the RetrofitFactory client against
 * the community host yields onSuccess for the right password and onFail for a refused one. An
 * Observable that errors with ConnectException yields onError. The Recorder subclass writes which
 * callback ran into one string, which each test compares.
 */
package com.zallelin.libmvpbase.app.rxjava;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.util.Base64;

import com.an.common.bean.LoginBean;
import com.an.common.utils.MD5CipherUtils;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import testsupport.Hosts;

/** The envelope's three outcomes, through the real Retrofit client and the community stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * Touches the community host before any test so the Retrofit client has a server to reach.
     */
    @BeforeClass
    public static void hosts() {
        Hosts.community();
    }

    /** Records which callback ran. */
    static class Recorder extends BaseObserver<LoginBean> {
        /**
         * Stays null until a callback runs, and each callback overwrites it.
         */
        String outcome;

        @Override
        public void onSuccess(LoginBean bean) {
            outcome = "success:" + bean.getAccessToken();
        }

        @Override
        public void onError(String errorMsg) {
            outcome = "error:" + errorMsg;
        }

        @Override
        public void onFail(int errCode, String errorMsg) {
            outcome = "fail:" + errCode + ":" + errorMsg;
        }
    }

    private static Recorder login(String password) {
        // The phone goes as Base64 without line breaks and the password as its MD5 hash, the form
        // the login request is sent in.
        String phone = Base64.encodeToString("13800000001".getBytes(), Base64.NO_WRAP);
        String json = "{\"phone\":\"" + phone + "\",\"password\":\"" + MD5CipherUtils.md5(password) + "\"}";
        Recorder recorder = new Recorder();
        // The outcome is read right after subscribe with no wait, so the tests rely on the
        // callback having run by the time subscribe returns.
        RetrofitFactory.getInstance()
                .login(RequestBody.Companion.create(json, MediaType.Companion.parse("application/json;charset=utf-8")))
                .subscribe(recorder);
        return recorder;
    }

    @Test
    public void successDeliversTheData() {
        Recorder recorder = login("123456");
        assertNotNull(recorder.outcome);
        // Only the prefix is fixed, because the access token differs on each login; the length
        // check ensures a token follows.
        assertEquals("success:", recorder.outcome.substring(0, 8));
        assertEquals(true, recorder.outcome.length() > 8);
    }

    @Test
    public void serverRefusalDeliversCodeAndMessage() {
        // A refused password arrives as code 1203 with the server's message.
        assertEquals("fail:1203:密码错误", login("654321").outcome);
    }

    @Test
    public void transportErrorDeliversTheMessage() {
        Recorder recorder = new Recorder();
        // No request is made here; the error goes straight to onError, which passes on the
        // exception's message.
        Observable.<BaseEntity<LoginBean>>error(new ConnectException("Failed to connect")).subscribe(recorder);
        assertEquals("error:Failed to connect", recorder.outcome);
    }
}
