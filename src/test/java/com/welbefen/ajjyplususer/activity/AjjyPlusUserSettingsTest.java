/*
 * Robolectric tests for the account screens: settings with avatar upload and log out, personal
 * data with nickname change and account deletion, house choice, and push settings. Unlike the
 * other screen tests, this class does not extend CommunityCase. It reaches the shared community
 * host through Hosts.community() and reads its state after each action. Each test signs a phone in
 * with Accounts.signIn, opens a screen with open, performs clicks or delivers results, then waits
 * for the server state, a toast or a broadcast. Some tests also check static flags in
 * PlusUpdateUtils that the screens set after a change.
 */
package com.welbefen.ajjyplususer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusUpdateUtils;
import com.an.common.utils.PreferenceHelper;
import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproject.app.AjjyPlusApplication;
import com.welbefen.ajjyplusproject.fragment.AjjyPlusHomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.host.community.State;
import testsupport.Accounts;
import testsupport.Hosts;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Settings and avatar, log out, nickname and account deletion, current house, push switch. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusUserSettingsTest {

    /**
     * Touches the community host once before any test, so it exists before the first activity
     * makes a request.
     */
    @BeforeClass
    public static void hosts() {
        Hosts.community();
    }

    /**
     * Reads the server state through the same host each time.
     */
    private static State state() {
        return Hosts.community().state();
    }

    /**
     * Builds the screen, runs it through create, start and resume with setup, and returns the
     * activity.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Waits for a broadcast that asks the session receiver for the login screen. */
    private static void awaitSentToLogin() {
        // Matches any USER_ACTION broadcast whose type extra names the login screen, including
        // ones sent earlier in the test.
        Wait.until("a reply", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> AjjyPlusApplication.USER_ACTION.equals(i.getAction())
                        && "AjjyPlusLoginActivity".equals(i.getStringExtra("type"))));
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() throws Exception {
        Accounts.signIn("13800000001");
        AjjyPlusSettingActivity setting = open(AjjyPlusSettingActivity.class);
        assertEquals("名字:测试住户", setting.binding.userName.getText().toString());
        // The header shows the signed-in user's nickname and current house before any change.
        assertEquals("阳光花园01010201号房", setting.binding.houseMsg.getText().toString());

        setting.binding.userImg.performClick();
        // The avatar click opens a dialog, and its picture entry launches the gallery pick for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_user_img_picture).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picture = new File(setting.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 120 by 90 JPEG is written so the returned file decodes as a picture.
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the gallery reply as if the user had chosen the file.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Wait.until("a reply", () -> "头像上传成功成功...".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the uploaded avatar under its own base URL plus /files/head/.
        assertTrue(state().user("13800000001").headImagePath.startsWith(Hosts.community().baseUrl() + "/files/head/"));
    }

    /**
     * Native graphics mode makes bitmap decoding read the file's real bytes, so the text content
     * below does not yield a picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoPictureIsRefused() throws Exception {
        Accounts.signIn("13800000001");
        AjjyPlusSettingActivity setting = open(AjjyPlusSettingActivity.class);
        setting.binding.userImg.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_user_img_picture).performClick();
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        File notes = new File(setting.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("no picture".getBytes());
        }
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // Read without waiting, so the refusal toast appears while the result is handled.
        assertEquals("获取图片失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAsksTheSessionReceiverForTheLoginScreen() {
        Accounts.signIn("13800000001");
        // Only the broadcast is checked; the session receiver itself decides what to do with it.
        open(AjjyPlusSettingActivity.class).binding.exitLogin.performClick();
        awaitSentToLogin();
    }

    @Test
    public void nicknameIsChanged() {
        Accounts.signIn("13800000001");
        AjjyPlusPersonalActivity personal = open(AjjyPlusPersonalActivity.class);
        personal.binding.nowNameInput.setText("张先生");
        personal.binding.nowNameButton.performClick();
        Wait.until("a reply", personal::isFinishing);
        assertEquals("张先生", state().user("13800000001").nickName);
        assertEquals("张先生", UserInfoBean.getInstance(personal).getNickName());
        // Besides the server and UserInfoBean, the change sets the static plusUpdatePerson flag.
        assertTrue(PlusUpdateUtils.plusUpdatePerson);
    }

    @Test
    public void accountIsDeletedAfterThreeConfirmations() {
        Accounts.signIn("13800000001");
        AjjyPlusPersonalActivity personal = open(AjjyPlusPersonalActivity.class);
        // The delete entry is found by its visible text in the window's view tree.
        View delete = SmarthomeSession.find(personal.getWindow().getDecorView(), "注销账号");
        delete.performClick();
        // Two countdown dialogs come before the final confirmation. Setting countdownSeconds to 1
        // before each one makes its sure button enable after a second.
        for (int round = 0; round < 2; round++) {
            personal.countdownSeconds = 1;
            TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_top_sure_btn);
            // The sure button stays disabled until the countdown ends.
            Wait.until("a reply", sure::isEnabled);
            sure.performClick();
        }
        Dialog last = ShadowDialog.getLatestDialog();
        assertEquals("最终确定？您确定立即注销该账号？",
                ((TextView) last.findViewById(R.id.dialog_plus_top_msg)).getText().toString());
        last.findViewById(R.id.dialog_plus_top_sure_btn).performClick();
        // Deletion is confirmed on the server first; the login broadcast follows.
        Wait.until("a reply", () -> state().user("13800000001") == null);
        awaitSentToLogin();
    }

    @Test
    public void currentHouseIsChosenAndTheHomeShowsIt() {
        Accounts.signIn("13800000002");
        // A bare FragmentActivity hosts the home fragment, created with the arguments "1" and
        // "11".
        ActivityController<FragmentActivity> main = Robolectric.buildActivity(FragmentActivity.class).setup();
        AjjyPlusHomeFragment home = AjjyPlusHomeFragment.newInstance("1", "11");
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Banner items appear once the first home load is done, so the later check sees a reload.
        Wait.until("the home", () -> !home.bannerItems.isEmpty());
        // Pausing the host lets the later resume act as a return to the home screen.
        main.pause();
        AjjyPlusSelectHouseActivity select = open(AjjyPlusSelectHouseActivity.class);
        // The list must hold both houses and have the second row bound before it can be clicked.
        Wait.until("a reply", () -> select.binding.houseRecycler.getAdapter().getItemCount() == 2
                && select.binding.houseRecycler.findViewHolderForAdapterPosition(1) != null);
        select.binding.houseRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second row is room 10000202010101, and the server must record it as the default.
        Wait.until("a reply", () -> "10000202010101".equals(state().user("13800000002").defaultRoom));
        assertEquals("翠湖苑", HouseInfoBean.getInstance(select).getCommunityName());
        Wait.until("a reply", () -> "设置默认住宅成功...".equals(ShadowToast.getTextOfLatestToast()));
        // The choice also sets the static plusUpdateHouse flag.
        assertTrue(PlusUpdateUtils.plusUpdateHouse);

        main.resume();
        // After resume, the home reloads the chosen house, whose community code is 100002.
        Wait.until("the home of the chosen house", () -> "100002".equals(home.houseInfo.getCommunityCode()));
        assertEquals("翠湖苑", home.binding.plusHomeFragmentIncludeBinding.headTopCenterText.getText().toString());
    }

    @Test
    public void pushIsSwitchedOff() {
        Accounts.signIn("13800000001");
        // Registering the push service first makes the switch start in the checked state.
        PushServiceFactory.getCloudPushService().register(RuntimeEnvironment.getApplication(), null);
        AjjyPlusPushSetActivity pushSet = open(AjjyPlusPushSetActivity.class);
        assertTrue(pushSet.binding.openPushSwitch.isChecked());
        pushSet.binding.openPushSwitch.performClick();
        // Switching off writes true under SetPushStatus in the PushDataF preferences.
        assertTrue(PreferenceHelper.readBoolean(pushSet, "PushDataF", "SetPushStatus"));
        String[] status = new String[1];
        // Each poll asks the push service again. The callback stores the response or the error
        // code in a one-element array, because a lambda cannot assign a local, and the wait ends
        // when the answer is "off".
        Wait.until("a reply", () -> {
            PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    status[0] = response;
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    status[0] = errorCode;
                }
            });
            return "off".equals(status[0]);
        });
    }
}
