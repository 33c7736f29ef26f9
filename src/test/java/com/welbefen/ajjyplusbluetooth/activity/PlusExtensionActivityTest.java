/*
 * Robolectric tests of extension login by QR code. Camera permission is granted before each test.
 * scan() clicks the scan button, confirms the camera dialog, then builds the scanner screen from
 * the started intent. It feeds the scanner a QR text and hands the scanner's result back to the
 * first screen. The tests then check the toast and the extension's login phone in the state.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.host.camera.QrCamera;
import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.Wait;

/** Log in to an indoor extension by scanning the QR code on its screen. */
@RunWith(RobolectricTestRunner.class)
public class PlusExtensionActivityTest extends CommunityCase {
    @Before
    public void allowCamera() {
        // The permission is granted before scan() builds the screen that asks for the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Scan button, camera dialog, the scanner screen seeing {@code qr}, its result back to the screen. */
    private void scan(String qr) {
        PlusExtensionActivity activity = Robolectric.buildActivity(PlusExtensionActivity.class).setup().get();
        activity.binding.extensionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        PlusScanActivity scanner = Robolectric.buildActivity(PlusScanActivity.class, request.intent).setup().get();
        // show() returns true when the scanner accepted the text. The scanner must then finish at
        // once, holding its result.
        assertTrue(QrCamera.show(scanner.scannerView, qr));
        assertTrue(scanner.isFinishing());
        ShadowActivity shadowScanner = shadowOf(scanner);
        Intent result = shadowScanner.getResultIntent();
        // The result goes back with the original request intent, as the system would deliver it to
        // the waiting screen.
        shadowOf(activity).receiveResult(request.intent, shadowScanner.getResultCode(), result);
    }

    @Test
    public void theExtensionOfMyHouseLogsMeIn() {
        // The state holds an extension under this exact QR text. A successful login stores the
        // resident's phone on it.
        scan("AJBEXT-100001-01010201-01");
        Wait.until("the condition", () -> "分机登录成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject extension = state.find("extensions", "qr", "AJBEXT-100001-01010201-01");
        assertEquals(Resident.PHONE, extension.get("loginPhone").getAsString());
    }

    @Test
    public void aCodeThatIsNoExtensionIsRefused() {
        // Any text that is not an extension code is refused with the toast "失败:无效的分机二维码" (invalid
        // extension QR code).
        scan("https://example.invalid/not-an-extension");
        Wait.until("the condition", () -> "失败:无效的分机二维码".equals(ShadowToast.getTextOfLatestToast()));
    }
}
