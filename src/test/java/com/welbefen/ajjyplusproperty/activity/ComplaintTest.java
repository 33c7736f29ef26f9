/*
 * Tests the complaint list and the add-complaint screen against the community stub's complaints.
 * The list shows the seeded complaint and its reply, and a description that is too short is
 * refused. A real JPEG is then picked through the permission note, source dialog and document
 * picker. Submitting stores a record with one photo URL, which the stub then serves over HTTP.
 */
package com.welbefen.ajjyplusproperty.activity;

import static com.welbefen.ajjyplusproperty.Resident.clickRow;
import static com.welbefen.ajjyplusproperty.Resident.fetch;
import static com.welbefen.ajjyplusproperty.Resident.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import testsupport.CommunityCase;
import testsupport.Wait;

/** My complaints with the replies, and a new one with a photo from the gallery (multipart upload). */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest extends CommunityCase {
    @Test
    public void listMineThenAddOneWithAPhoto() throws Exception {
        AjjyPlusPropertyListActivity list = Robolectric.buildActivity(AjjyPlusPropertyListActivity.class).setup().get();
        // The stub starts with one complaint, whose first reply the next line checks.
        Wait.until("a reply", () -> list.items.size() == 1);
        assertEquals("已安排维修人员，今天下午处理", list.items.get(0).getReplyList().get(0).getReplyContent());
        list.binding.addButton.performClick();

        AjjyPlusAddComplaintActivity add = next(AjjyPlusAddComplaintActivity.class);
        // An empty description is refused with the minimum-length toast before anything is sent.
        add.binding.sureButton.performClick();
        assertEquals("内容描述不能少于10个字...", ShadowToast.getTextOfLatestToast());

        // Add a photo: the cell, the permission note, the gallery, and the picked file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // clickRow lays the recycler out at 1080x1920 so row 0 exists before its add-image view is
        // clicked.
        clickRow(add.binding.complaintList, 0, R.id.plus_add_img);
        // The first dialog is the permission note; the second one chooses the picture source.
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_user_img_picture).performClick();
        ShadowActivity screen = shadowOf(add);
        // The recorded picker intent is answered through receiveResult with the same intent, so
        // the activity's result handler sees its own request.
        Intent picker = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        File photo = Files.createTempFile("complaint", ".jpg").toFile();
        // A real 640x480 JPEG is written, so the app has an image it can actually decode and
        // upload.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        screen.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // imageList holds 2 entries after one pick, while the stored complaint ends up with
        // exactly one URL.
        assertEquals(2, add.imageList.size());

        add.binding.complaintMsg.setText("小区南门路灯不亮，晚上出行不便");
        add.binding.sureButton.performClick();
        Wait.until("a reply", add::isFinishing);
        // The new complaint is the last one in the stub's list.
        JsonObject stored = state.complaints().get(state.complaints().size() - 1);
        assertEquals("小区南门路灯不亮，晚上出行不便", stored.get("complainContent").getAsString());
        assertEquals(1, stored.getAsJsonArray("complainUrl").size());
        // fetch prefixes the body with the status code, so "200 " shows the stub serves the
        // uploaded photo.
        assertTrue(fetch(stored.getAsJsonArray("complainUrl").get(0).getAsString()).startsWith("200 "));

        AjjyPlusPropertyListActivity again = Robolectric.buildActivity(AjjyPlusPropertyListActivity.class).setup().get();
        // A fresh list screen now shows two complaints, with the new one first.
        Wait.until("a reply", () -> again.items.size() == 2);
        assertEquals("小区南门路灯不亮，晚上出行不便", again.items.get(0).getComplainContent());
        assertEquals(1, again.items.get(0).getComplainUrl().length);
    }
}
