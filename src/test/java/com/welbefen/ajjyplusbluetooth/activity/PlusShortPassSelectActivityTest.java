/*
 * Robolectric test of creating a short password pass. The select screen starts the edit screen
 * with a title extra. The edit screen refuses day counts outside 1 to 7, then accepts 3 and
 * finishes. The password screen built from the next intent shows the name, the code digit by digit
 * and the expiry. Sharing with the app missing gives a toast.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.CommunityCase;
import testsupport.Wait;

/** Create a short-term password pass and share it (no WeChat app on the phone). */
@RunWith(RobolectricTestRunner.class)
public class PlusShortPassSelectActivityTest extends CommunityCase {
    @Test
    public void createsAPasswordPassForThreeDaysAndSharesIt() {
        PlusShortPassSelectActivity select = Robolectric.buildActivity(PlusShortPassSelectActivity.class).setup().get();
        select.binding.plusShortPassPasswordRel.performClick();
        Intent toEdit = shadowOf(app).getNextStartedActivity();
        assertEquals("通行证密码", toEdit.getStringExtra("title"));

        PlusShortPassEditActivity edit = Robolectric.buildActivity(PlusShortPassEditActivity.class, toEdit).setup().get();
        edit.binding.plusShortPassNameEdit.setText("孙八");
        // A value of 8 is over the limit and gets the "请输入1~7内的天数..." toast (enter 1 to 7 days).
        edit.binding.plusShortDayEdit.setText("8");
        edit.binding.plusShortPassSureBtn.performClick();
        assertEquals("请输入1~7内的天数...", ShadowToast.getTextOfLatestToast());
        // This value is too large for an int, and it must get the same toast rather than an error.
        edit.binding.plusShortDayEdit.setText("30000000000");
        edit.binding.plusShortPassSureBtn.performClick();
        assertEquals("请输入1~7内的天数...", ShadowToast.getTextOfLatestToast());
        edit.binding.plusShortDayEdit.setText("3");
        edit.binding.plusShortPassSureBtn.performClick();
        Wait.until("the condition", edit::isFinishing);

        JsonObject pass = state.passes().get(0);
        String code = pass.get("doorCode").getAsString();
        PlusShortPassWordActivity word = Robolectric.buildActivity(PlusShortPassWordActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("孙八", word.binding.userName.getText().toString());
        // Each digit has its own box. digitN shows character N−1 of the code, so box 1 shows index
        // 0 and box 6 shows index 5.
        assertEquals(code.substring(0, 1), word.binding.passwordDigit1.getText().toString());
        assertEquals(code.substring(5, 6), word.binding.passwordDigit6.getText().toString());
        assertEquals(pass.get("expiryDate").getAsString(), word.binding.effectiveTime.getText().toString());

        word.binding.shareWeixinLayout.performClick();
        // With the app missing, the share ends in the not-installed toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
