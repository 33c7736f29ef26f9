/*
 * Tests the first-start screen: a privacy dialog, then a four-page guide, then the hand-off to
 * login. Boolean flags in the "FirstOpenAppp" preference store decide which path runs. The three
 * cases are agreeing, disagreeing, and a later start with both flags already written.
 */
package com.welbefen.ajjyplusproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.an.common.utils.PreferenceHelper;
import com.welbefen.ajjyplusproject.R;
import com.welbefen.ajjyplusproject.adapter.PlusFirstImageAdapter;
import com.welbefen.ajjyplusproject.app.AjjyPlusApplication;
import com.welbefen.ajjyplususer.activity.AjjyPlusLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Accounts;
import testsupport.Hosts;

/** First start shows the privacy dialog, then the guide; a later start goes straight on. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusFirstStartActivityTest {

    @BeforeClass
    public static void hosts() {
        // Sets up the community stub host once, before any test in the class runs.
        Hosts.community();
    }

    private static boolean pref(String key) {
        // Reads one flag from the "FirstOpenAppp" preferences through PreferenceHelper. After a
        // disagree, the test expects agreePrivacy to read false.
        return PreferenceHelper.readBoolean(RuntimeEnvironment.getApplication(), "FirstOpenAppp", key);
    }

    @Test
    public void firstStartAgreeShowsTheFourPageGuide() {
        // Checks that Robolectric created the app's own Application class, which the startup flow
        // runs under.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AjjyPlusApplication);
        AjjyPlusFirstStartActivity activity = Robolectric.buildActivity(AjjyPlusFirstStartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("声明与政策", ((TextView) dialog.findViewById(R.id.dialog_plus_top_title)).getText().toString());
        // While the dialog is up the guide has no adapter; it is installed only after agreeing.
        assertNull(activity.binding.plusFirstStartViewpager.getAdapter());

        // Agreeing dismisses the dialog, saves both flags and installs the guide adapter, as the
        // next asserts check.
        dialog.findViewById(R.id.dialog_plus_top_sure_btn).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(pref("agreePrivacy"));
        assertTrue(pref("FirstOpenApppStatus"));
        PlusFirstImageAdapter guide = (PlusFirstImageAdapter) activity.binding.plusFirstStartViewpager.getAdapter();
        assertEquals(4, guide.getCount());
        // Pages are zero-based. Clicking index 2 leaves the activity open; only the last of the
        // four pages, index 3, finishes it and starts login.
        activity.onPageClick(2);
        assertFalse(activity.isFinishing());
        activity.onPageClick(3);
        assertTrue(activity.isFinishing());
        assertEquals(AjjyPlusLoginActivity.class.getName(), Accounts.nextStarted(activity));
    }

    @Test
    public void disagreeClosesTheAppAndSavesNothing() {
        AjjyPlusFirstStartActivity activity = Robolectric.buildActivity(AjjyPlusFirstStartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_top_cancel_btn).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(pref("agreePrivacy"));
    }

    @Test
    public void laterStartSkipsDialogAndGuide() {
        // Both flags are written before the activity is created, so its setup sees a returning
        // user. It shows no dialog and goes straight to login.
        PreferenceHelper.write(RuntimeEnvironment.getApplication(), "FirstOpenAppp", "agreePrivacy", true);
        PreferenceHelper.write(RuntimeEnvironment.getApplication(), "FirstOpenAppp", "FirstOpenApppStatus", true);
        AjjyPlusFirstStartActivity activity = Robolectric.buildActivity(AjjyPlusFirstStartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(activity.binding.plusFirstStartViewpager.getAdapter());
        assertTrue(activity.isFinishing());
        assertEquals(AjjyPlusLoginActivity.class.getName(), Accounts.nextStarted(activity));
    }
}
