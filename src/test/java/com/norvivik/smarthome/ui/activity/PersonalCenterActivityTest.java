/*
 * Walks through PersonalCenterActivity from the mine tab and checks each change against user "1"'s
 * record in the stub accounts. The test changes the nickname, sets the avatar from the album and
 * then from the camera, and changes the password. Each avatar upload is checked by the byte length
 * of the stored file. The test puts the old password and nickname back into the record, then logs
 * out and checks that the token is cleared and a broadcast is sent.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import stubs.host.smarthome.SmarthomeAccounts;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.Wait;

/** My profile from the "mine" tab: nickname, avatar, password, log out. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {
    @Test
    public void editProfileChangePasswordAndLogOut() throws Exception {
        MineTab tab = MineTab.open();
        // The test reads this record after each step and expects it to show what the app saved
        // through the host.
        JsonObject me = Hosts.smarthome().accounts.userById("1");
        PersonalCenterActivity center = tab.tap(R.id.authentication_rll, PersonalCenterActivity.class);
        assertEquals("13800000001", ((TextView) center.findViewById(R.id.tv_me_account)).getText().toString());

        SetNameActivity name = MineTab.tap(center, center.findViewById(R.id.iv_setName), SetNameActivity.class);
        ((EditText) name.findViewById(R.id.et_name)).setText("小王");
        name.findViewById(R.id.title_right_bg).performClick();
        // The name screen finishes once the save is done, and only then does the test go back to
        // the center.
        Wait.until("nickname saved", name::isFinishing);
        MineTab.back(center, name);
        assertEquals("小王", me.get("nickname").getAsString());
        assertEquals("小王", ((TextView) center.findViewById(R.id.iv_setName)).getText().toString());

        // a picture from the album becomes the avatar: uploaded, then kept in the profile
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // rl_header opens a dialog. Its album choice starts an ACTION_PICK for a result, which the
        // shadow holds.
        center.findViewById(R.id.rl_header).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_select).performClick();
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(center.getCacheDir(), "me.jpg");
        // Seven bytes, so the length check below tells this upload apart from the camera's six.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        // The picked file comes back as the result's data Uri.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Wait.until("avatar in the profile", () -> me.has("profilePicture"));
        // The file profilePicture points to in the stub store holds exactly the 7 bytes sent.
        assertEquals(7, Hosts.smarthome().files.get(me.get("profilePicture").getAsString()).length);
        // a photo from the camera too: the camera writes the output it was handed and returns no data
        center.findViewById(R.id.rl_header).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_graph).performClick();
        Intent shot = shadowOf(center).getNextStartedActivityForResult().intent;
        // The camera result carries no data, so the picture must come from the EXTRA_OUTPUT Uri
        // the app handed over; the test writes six bytes there.
        try (OutputStream out = center.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 4, 5, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(center).receiveResult(shot, Activity.RESULT_OK, null);
        // The wait rereads profilePicture on each poll and passes when it points to a file of six
        // bytes.
        Wait.until("photo in the profile", () -> Hosts.smarthome().files.get(me.get("profilePicture").getAsString()).length == 6);

        ChangePasswordActivity password = MineTab.tap(center, center.findViewById(R.id.rl_chagepassword), ChangePasswordActivity.class);
        ((EditText) password.findViewById(R.id.et_oldP)).setText("123456");
        ((EditText) password.findViewById(R.id.et_oldN1)).setText("abc12345");
        ((EditText) password.findViewById(R.id.et_oldN2)).setText("abc12345");
        password.findViewById(R.id.title_right_bg).performClick();
        Wait.until("password changed", password::isFinishing);
        // The account stores the MD5 of the new password.
        assertEquals(SmarthomeAccounts.md5("abc12345"), me.get("password").getAsString());
        // Puts back the original password hash and nickname, so the account is left as it started.
        me.addProperty("password", SmarthomeAccounts.md5("123456"));
        me.addProperty("nickname", "测试住户");

        // log out: confirmed in the dialog, the session ends and the community app is told
        center.findViewById(R.id.tv_logout).performClick();
        // Confirming with "确定" finishes the center and clears "tocket".
        MineTab.answer("确定");
        assertTrue(center.isFinishing());
        assertEquals("", SharedPreUtil.getString(center, "tocket", ""));
        // The first broadcast sent carries type "AjjyPlusLoginActivity" and at least one category.
        Intent told = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("AjjyPlusLoginActivity", told.getStringExtra("type"));
        assertFalse(told.getCategories().isEmpty());
    }
}
