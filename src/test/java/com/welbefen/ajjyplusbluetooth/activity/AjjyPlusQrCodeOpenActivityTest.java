/*
 * Robolectric test of the resident's QR door code screen. It waits for the code image to arrive,
 * decodes the bitmap with ZXing and compares it with the doorCode the state issued. It then
 * advances the main looper's clock past the code's lifetime and checks that the screen swaps its
 * countdown row for the expired row.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.CommunityCase;
import testsupport.Wait;

/** My resident QR code from the server, counted down until it runs out. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusQrCodeOpenActivityTest extends CommunityCase {
    @Test
    public void showsTheIssuedCodeAndCountsItDown() throws Exception {
        AjjyPlusQrCodeOpenActivity activity = Robolectric.buildActivity(AjjyPlusQrCodeOpenActivity.class).setup().get();
        // The image is set only after the server answers, so the test polls until a drawable
        // exists.
        Wait.until("the condition", () -> activity.binding.plusSmartQrCodeShowImg.getDrawable() != null);

        JsonObject issued = state.passes().get(0);
        Bitmap qr = ((BitmapDrawable) activity.binding.plusSmartQrCodeShowImg.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // getPixels gives ARGB ints, which is the format RGBLuminanceSource expects.
        // HybridBinarizer turns them into the black-and-white matrix that QRCodeReader decodes.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(issued.get("doorCode").getAsString(), text);
        assertEquals("有效", activity.binding.plusSmartQrCodeEffectiveTig.getText().toString());
        // Only the start of the countdown text is checked, so the assertion does not depend on how
        // much time passed before it was read.
        assertTrue(activity.binding.plusSmartQrCodeEffectiveTime.getText().toString().startsWith("倒计时:0"));

        // Idling the main looper for 121 seconds runs every pending countdown tick. This carries
        // the code past its end, after which the time row is gone and the expired row is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(View.GONE, activity.binding.plusSmartQrCodeEffectiveTimeRel.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.plusSmartQrCodeEffectiveOffRel.getVisibility());
    }
}
