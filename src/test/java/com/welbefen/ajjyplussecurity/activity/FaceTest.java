/*
 * Covers face registration through the router intent for AjjyPlusFaceActivity: taking a photo,
 * uploading it, seeing the registered state and deleting it. It also covers a community that has
 * no face devices. Camera and storage permissions are granted before each test. The button label
 * is the main sign of the screen's state, while the faces list in shared state shows what was
 * stored or removed.
 */
package com.welbefen.ajjyplussecurity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.chenenyu.router.Router;
import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.camera.Camera;
import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.Wait;

/** Register my face with a photo from the camera, see it registered, and delete it. */
@RunWith(RobolectricTestRunner.class)
public class FaceTest extends CommunityCase {
    @Before
    public void allowCamera() {
        // These are granted on the Robolectric application before every test, so no permission
        // request stands between the confirm dialog and the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private AjjyPlusFaceActivity open() {
        return Robolectric.buildActivity(AjjyPlusFaceActivity.class,
                Router.build("home/AjjyPlusFaceActivity").getIntent(app)).setup().get();
    }

    private static String button(AjjyPlusFaceActivity face) {
        return face.binding.noRegisterSure.getText().toString();
    }

    @Test
    public void registerViewAndDeleteMyFace() throws Exception {
        AjjyPlusFaceActivity face = open();
        // The label shows the take-photo text once the reply has arrived, and the first tap opens
        // a confirm dialog before the camera.
        Wait.until("a reply", () -> button(face).equals("拍照注册"));
        face.binding.noRegisterSure.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
        // After Camera.takePicture returns true, the label switches to the upload text and the
        // preview layout becomes visible.
        assertTrue(Camera.takePicture(face));
        assertEquals("上传照片", button(face));
        assertEquals(View.VISIBLE, face.binding.noRegisterShowLay.getVisibility());
        face.binding.noRegisterSure.performClick();
        // The upload finishes the screen and stores one face with the resident's phone.
        Wait.until("a reply", face::isFinishing);
        assertEquals("人脸注册成功...", ShadowToast.getTextOfLatestToast());
        JsonObject stored = state.list("faces").get(0);
        assertEquals(Resident.PHONE, stored.get("phone").getAsString());

        // A second screen opened on the same state shows the success layout and the community
        // name. Deleting from its header, after confirming, empties the faces list.
        AjjyPlusFaceActivity again = open();
        Wait.until("a reply", () -> button(again).equals("返回首页"));
        assertEquals(View.VISIBLE, again.binding.successLay.getVisibility());
        assertEquals("阳光花园", again.binding.successAboutCommunityName.getText().toString());
        again.binding.securityHead.topRightText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_top_sure_btn).performClick();
        Wait.until("a reply", again::isFinishing);
        assertEquals("人脸信息删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(state.list("faces").isEmpty());
    }

    @Test
    public void communityWithoutFaceServerSaysSoAndHidesTheButton() {
        // Clearing faceDevices before the screen opens makes it show the no-server text and hide
        // the register button.
        state.list("faceDevices").clear();
        AjjyPlusFaceActivity face = open();
        Wait.until("a reply", () -> face.binding.noServerLay.getVisibility() == View.VISIBLE);
        assertEquals("未找到该小区服务器！", face.binding.noServerDescription.getText().toString());
        assertEquals(View.GONE, face.binding.noRegisterSure.getVisibility());
    }
}
