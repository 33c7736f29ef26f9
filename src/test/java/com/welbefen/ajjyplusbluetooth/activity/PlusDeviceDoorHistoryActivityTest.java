/*
 * Robolectric test of the house's remote-open history. One open entry is seeded straight into the
 * state's doorOpenLogs. The test waits for it to be listed and checks its status text. It then
 * clears the history through the header button and confirm dialog, after which the screen finishes
 * and the log is empty.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.Wait;

/** View the house's remote-open history and clear it. */
@RunWith(RobolectricTestRunner.class)
public class PlusDeviceDoorHistoryActivityTest extends CommunityCase {
    @Test
    public void showsTheOpensAndClearsThem() {
        // The entry is added straight to the state, so the screen's first load finds it.
        JsonObject open = new JsonObject();
        open.addProperty("communityCode", "100001");
        open.addProperty("roomCode", "01010201");
        open.addProperty("phone", Resident.PHONE);
        open.addProperty("position", "小区东大门");
        open.addProperty("time", "2024-05-01 08:30:00");
        open.addProperty("status", true);
        state.list("doorOpenLogs").add(open);

        PlusDeviceDoorHistoryActivity activity =
                Robolectric.buildActivity(PlusDeviceDoorHistoryActivity.class).setup().get();
        Wait.until("the condition", () -> activity.adapter.getItemCount() == 1);
        TextView status = row(activity.binding.allowDoorRecycler, 0).findViewById(R.id.plus_device_status);
        // An entry with status true is shown as "已开门" (opened).
        assertEquals("已开门", status.getText().toString());

        // The top-right header button asks to clear the history, and the dialog's confirm button
        // sends the delete.
        activity.binding.openHead.headTopRightImgLay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_plus_top_sure_btn).performClick();
        Wait.until("the condition", activity::isFinishing);
        // The screen finishes after the delete, with the toast "删除成功..." (deleted).
        assertEquals("删除成功...", ShadowToast.getTextOfLatestToast());
        assertTrue(state.list("doorOpenLogs").isEmpty());
    }
}
