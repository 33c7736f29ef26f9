/*
 * Loads the remote door-opening list against a stub community state and opens a door through its
 * confirm dialog. With five opens left, opening the first door drops the count to four and shows
 * the success toast. It also writes an open log with the door's position and the resident's phone,
 * and the header's right button starts the history screen. With the house's count set to 0,
 * opening the second door is refused with a toast and no log is written.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.Wait;

/** Open an online door remotely, counted against the house's opens for the day. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusAllowOpenDoorListActivityTest extends CommunityCase {
    /**
     * Set by openList, which must run before open() uses it.
     */
    private AjjyPlusAllowOpenDoorListActivity activity;

    private void openList(String opensLeft) {
        activity = Robolectric.buildActivity(AjjyPlusAllowOpenDoorListActivity.class).setup().get();
        // Two doors must be listed and the remaining count shown before any tap, so the later
        // check compares against a loaded value.
        Wait.until("the condition", () -> activity.doorListAdapter.getItemCount() == 2
                && activity.binding.plusAllowNumber.getText().toString().equals(opensLeft));
    }

    /** Taps the door in the list and confirms in the dialog. */
    private void open(int position) {
        // row is taken from CommunityCase; plus_device_door_rel is the clickable part of each door
        // row.
        row(activity.binding.plusAllowDoorRecycler, position).findViewById(R.id.plus_device_door_rel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming in the dialog sends the open request.
        confirm.findViewById(R.id.dialog_plus_top_sure_btn).performClick();
    }

    @Test
    public void opensTheDoorAndCountsTheOpen() {
        openList("5");
        open(0);
        // Traced: 5 left, one open, 4 shown.
        Wait.until("the condition", () -> activity.binding.plusAllowNumber.getText().toString().equals("4"));

        assertEquals("开门成功...", ShadowToast.getTextOfLatestToast());
        // The first entry of the stub state's open logs, the one written by this open.
        JsonObject log = state.list("doorOpenLogs").get(0);
        assertEquals("1栋1单元门口", log.get("position").getAsString());
        assertEquals(Resident.PHONE, log.get("phone").getAsString());
        activity.binding.plusOpenHead.headTopRightImgLay.performClick();
        // Robolectric records the started activity, so its class name can be checked without the
        // screen opening.
        assertEquals(PlusDeviceDoorHistoryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noOpensLeftIsRefused() {
        // The count is set to 0 before the list loads, so the list shows "0".
        state.house("100001", "01010201").addProperty("openDigitalDeviceNumber", 0);
        openList("0");
        open(1);
        Wait.until("the condition", () -> "今日一键开门次数已用完".equals(ShadowToast.getTextOfLatestToast()));

        // A refused open must leave the open log empty.
        assertEquals(0, state.list("doorOpenLogs").size());
    }
}
