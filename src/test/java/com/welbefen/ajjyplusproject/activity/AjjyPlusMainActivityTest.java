/*
 * Drives a login through to the main activity, using the intent the login screen started. It then
 * checks the main screen's notification permission request, its four-page pager, and the sync
 * between radio buttons and pager. It also checks that the update offered on the 我的 tab downloads
 * from the smart-home stub host. The main activity is named by string and resolved through
 * Accounts.activityClass instead of being imported.
 */
package com.welbefen.ajjyplusproject.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.norvivik.smarthome.ui.dialog.TipCommonSetDialog;
import com.welbefen.ajjyplusproject.R;
import com.welbefen.ajjyplusproject.fragment.AjjyPlusHomeFragment;
import com.welbefen.ajjyplususer.activity.AjjyPlusLoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import testsupport.Accounts;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/**
 * After login the main screen opens with the community home and the three smart-home tabs;
 * the smart-home part gets the session and its file host (我的 downloads the offered update).
 */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusMainActivityTest {
    static final String MAIN = "com.welbefen.ajjyplusproject.activity.AjjyPlusMainActivity";

    @BeforeClass
    public static void hosts() {
        Hosts.smarthome();
    }

    @Test
    public void loginOpensTheMainScreenWithFourTabs() {
        Accounts.fresh();
        // Starts from a fresh account state, so the login goes through the stub server rather than
        // a saved session.
        AjjyPlusLoginActivity login = Accounts.logIn(Robolectric.buildActivity(AjjyPlusLoginActivity.class).setup().get(), "13800000001", "123456");
        // The login screen finishes only after the server reply, so the main-screen intent is read
        // after that.
        Wait.until("a reply", login::isFinishing);
        Intent toMain = shadowOf(login).getNextStartedActivity();
        assertEquals(MAIN, toMain.getComponent().getClassName());

        // The MQTT service binding is prepared before the main activity is built, since the
        // smart-home part gets its session there.
        SmarthomeSession.bindMqttService();
        // Storage write is granted up front; the update is later written to the public Downloads
        // directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Robolectric.buildActivity(Accounts.activityClass(MAIN), toMain).setup().get();
        // the user answers the notification prompt (denies it); the main screen reads its channel
        assertEquals(1001, shadowOf(main).getLastRequestedPermission().requestCode);
        // Robolectric does not answer permission requests, so the denial is fed back by hand with
        // the same permissions the activity asked for.
        main.onRequestPermissionsResult(1001, shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ViewPager2 pager = main.findViewById(R.id.plus_main_tab_viewPage2);
        assertEquals(4, pager.getAdapter().getItemCount());
        // ViewPager2 attaches its fragments after setup, so the test waits until the home fragment
        // is in the fragment manager.
        Wait.until("a reply", () -> ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AjjyPlusHomeFragment));
        ((RadioGroup) main.findViewById(R.id.plus_main_radio_group_lay)).check(R.id.plus_main_radio_group_button_user);
        // Checking the user radio button moves the pager to index 3, the last of the four pages.
        assertEquals(3, pager.getCurrentItem());
        // 我的 offers the cloud's newer version; 确定 fetches it from the file host handed on with the session
        Wait.until("update offered", () -> ShadowDialog.getLatestDialog() instanceof TipCommonSetDialog);
        MineTab.answer("确定");
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        // The download counts as complete once the file's length equals the bytes the stub serves
        // at files/app.apk.
        Wait.until("update downloaded", () -> apk.length() == Hosts.smarthome().files.get("files/app.apk").length);
        // This checks the other direction: moving the pager to page 0 checks the home radio
        // button.
        pager.setCurrentItem(0);
        assertEquals(true, ((RadioButton) main.findViewById(R.id.plus_main_radio_group_button_home)).isChecked());
        assertEquals(View.VISIBLE, main.findViewById(R.id.plus_main_home_blue_open_lay).getVisibility());
    }
}
