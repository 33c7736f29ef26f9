package com.norvivik.smarthome.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.Hosts;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** The application installs the crash handler; an uncaught exception is reported to the cloud. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @Test
    public void uncaughtExceptionIsReported() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        SmarthomeSession.signIn();
        // the handler reads the session once, when the application starts: start again with the saved session
        CrashHandler.getInstance().init(RuntimeEnvironment.getApplication());
        List<JsonObject> reports = Hosts.smarthome().media.crashReports();
        int before = reports.size();
        Thread t = new Thread(() -> {
            throw new IllegalStateException("测试崩溃");
        });
        t.start();
        t.join();
        Wait.until("report received", () -> reports.size() > before);
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("1", report.get("userId").getAsString());
        assertTrue(report.get("exception").getAsString().startsWith("java.lang.IllegalStateException: 测试崩溃"));
        assertEquals("13800000001", report.get("mobileno").getAsString());
    }
}
