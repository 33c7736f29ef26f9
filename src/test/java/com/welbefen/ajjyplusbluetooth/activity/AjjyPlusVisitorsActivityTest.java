/*
 * Robolectric test of creating a visitor QR pass and sharing it. The hub starts the edit screen
 * with a title extra. The edit screen posts the pass and, once it finishes, starts the QR screen
 * with the stored pass. Sharing to the first target with its app missing gives a toast. Sharing to
 * another app goes through a chooser whose inner intent carries the written picture.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.util.Base64;

import com.an.common.bean.PlusMemberResultBean;
import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.CommunityCase;
import testsupport.Wait;

/** Create a visitor pass and share it (no WeChat app on the phone, then to other apps). */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusVisitorsActivityTest extends CommunityCase {
    @Test
    public void createsAVisitorQrCodeAndSharesIt() {
        // The stored membership is cleared so this test does not depend on one left by another
        // test.
        PlusMemberResultBean.getInstance(app).cleanJsonData();
        // Storage permissions are needed so the pass picture can be written before it is shared.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        AjjyPlusVisitorsActivity hub = Robolectric.buildActivity(AjjyPlusVisitorsActivity.class).setup().get();
        hub.binding.plusVisitorQrCodeRel.performClick();
        Intent toEdit = shadowOf(app).getNextStartedActivity();
        assertEquals("邀请码", toEdit.getStringExtra("title"));
        AjjyPlusVisitorsEditActivity edit = Robolectric.buildActivity(AjjyPlusVisitorsEditActivity.class, toEdit).setup().get();
        edit.binding.plusVisitorNameEditMsg.setText("王访客");
        edit.binding.plusVisitorCarEditMsg.setText("粤B88888");
        edit.binding.plusVisitorIdCardEditMsg.setText("440300199001011234");
        // Submitting posts the pass; the screen finishes once the server answers.
        edit.binding.plusVisitorSureQrCodeBtn.performClick();
        Wait.until("the condition", edit::isFinishing);

        JsonObject pass = state.passes().get(0);
        // This flow stores the pass with isQRCode 2.
        assertEquals(2, pass.get("isQRCode").getAsInt());
        // The ID number is stored as Base64 without line breaks; decoding it gives back the typed
        // text.
        assertEquals("440300199001011234",
                new String(Base64.decode(pass.get("identityCard").getAsString(), Base64.NO_WRAP)));
        AjjyPlusVisitorQrCodeActivity qr = Robolectric.buildActivity(AjjyPlusVisitorQrCodeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("王访客", qr.binding.plusVisitorQrCodeUserName.getText().toString());
        assertEquals(pass.get("expiryDate").getAsString(), qr.binding.plusVisitorQrCodeEffectiveTime.getText().toString());
        assertNotNull(qr.binding.plusVisitorQrCodeShowImg.getDrawable());

        qr.binding.plusVisitorQrCodeShareWeixinLay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
        // With the app missing, confirming the share dialog ends in the not-installed toast
        // "您还未安装微信客户端".
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // other apps get the picture of this pass, written before it is shared
        qr.binding.plusVisitorQrCodeShareQqLay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
        // The started intent is a chooser that wraps the real share intent in EXTRA_INTENT. The
        // picture travels in that inner intent's EXTRA_STREAM.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
