/*
 * Tests the elevator screen reached from the home grid: a floor call, a visit call to another
 * flat, the daily call quota, and the call and visit record lists. openCallScreen marks the
 * membership paid, then walks from the grid cell to the single device. It waits until the screen
 * shows the expected calls left and visitscount is 2, so each test starts from a loaded screen.
 * Sent calls are checked in the elevatorLogs and elevatorVisitLogs lists of the shared state.
 * pastCall seeds one earlier row, and the tests call it before openCallScreen.
 */
package com.welbefen.ajjyplussecurity.activity;

import static com.welbefen.ajjyplusproperty.Resident.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Call the elevator or make a visit call from the home grid's device list, and see the records. */
@RunWith(RobolectricTestRunner.class)
public class ElevatorTest extends CommunityCase {
    /**
     * The home grid's cell (member feature, membership paid) opens the device list; a device opens the call screen
     * with its code, which shows the calls left today.
     */
    private AjjyPlusElevatorActivity openCallScreen(String callsLeft) {
        // Room 01010201 of community 100001 gets a paid membership before the grid cell is tapped,
        // which the cell's member feature needs.
        state.setMembershipPaid("100001", "01010201", true);
        SmarthomeSession.find(home().binding.plusHomeRecycler, "呼叫电梯").performClick();
        AjjyPlusEleDevicesListActivity list = next(AjjyPlusEleDevicesListActivity.class);
        Wait.until("a reply", () -> list.devices.size() == 1);
        row(list.binding.elevatorDeviceRecycler, 0).findViewById(R.id.plus_ele_device_rel).performClick();
        AjjyPlusElevatorActivity call = next(AjjyPlusElevatorActivity.class);
        assertEquals("E1001", call.getIntent().getStringExtra("deviceCode"));
        // Both the calls-left text and visitscount come from replies, so the wait checks both. The
        // callsLeft argument lets the quota test expect 0 instead of 3.
        Wait.until("a reply", () -> callsLeft.equals(call.binding.callTimesText.getText().toString())
                && call.visitscount == 2);
        return call;
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
    }

    @Test
    public void callTheElevatorToMyFloor() {
        AjjyPlusElevatorActivity call = openCallScreen("3");
        // After downImage, the confirmed call is logged with option 0 and the resident's floor 02.
        call.binding.downImage.performClick();
        call.binding.headBinding.topRightText.performClick();
        confirm();
        // A sent call finishes the call screen and opens the success screen, and that screen's
        // back button finishes it in turn.
        Wait.until("a reply", call::isFinishing);
        AjjyPlusElevatorSuccessActivity success = next(AjjyPlusElevatorSuccessActivity.class);
        success.binding.callElevatorBackBtn.performClick();
        assertTrue(success.isFinishing());
        JsonObject log = state.list("elevatorLogs").get(0);
        assertEquals("E1001", log.get("deviceCode").getAsString());
        assertEquals("02", log.get("floor").getAsString());
        assertEquals("0", log.get("option").getAsString());
    }

    @Test
    public void visitCallToAnotherFlat() {
        AjjyPlusElevatorActivity call = openCallScreen("3");
        // Selecting visits sets callMode to 2. The logged target 01010301 is the caller's room
        // code 01010201 with its last four digits replaced by floor 03 and room 01.
        call.binding.visitsRadio.performClick();
        assertEquals(2, call.callMode);
        call.binding.endLayerEdit.setText("3");
        call.binding.endRoomEdit.setText("1");
        call.binding.headBinding.topRightText.performClick();
        confirm();
        Wait.until("a reply", call::isFinishing);
        JsonObject log = state.list("elevatorVisitLogs").get(0);
        assertEquals("01010201", log.get("roomCode").getAsString());
        assertEquals("01010301", log.get("floor").getAsString());
    }

    @Test
    public void usedUpQuotaShowsTheLimitAndSendsNothing() {
        // With the quota set to 1 and one call already logged for today, the screen shows 0 calls
        // left. The next call is refused by a toast, and the log stays at a single row.
        state.list("elevatorQuotas").get(0).addProperty("standard", 1);
        pastCall("elevatorLogs").addProperty("dateTime", java.time.LocalDate.now() + " 07:00:00");
        AjjyPlusElevatorActivity call = openCallScreen("0");
        call.binding.downImage.performClick();
        call.binding.headBinding.topRightText.performClick();
        assertEquals("当天呼叫电梯次数已超过最大限制...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, state.list("elevatorLogs").size());
    }

    /**
     * Adds one finished call for the resident's room and phone to the named list. Elevator logs
     * get floor 02 and visit logs get a room code as their floor. The caller may rewrite dateTime,
     * as the quota test does to place the call today.
     */
    private JsonObject pastCall(String list) {
        JsonObject row = new JsonObject();
        row.addProperty("communityCode", "100001");
        row.addProperty("roomCode", "01010201");
        row.addProperty("houseRoomCode", "01010201");
        row.addProperty("roomName", "1栋1单元201");
        row.addProperty("phone", Resident.PHONE);
        row.addProperty("floor", list.equals("elevatorLogs") ? "02" : "01010502");
        row.addProperty("option", "1");
        row.addProperty("dateTime", "2024-03-05 10:00:00");
        row.addProperty("result", "成功");
        state.list(list).add(row);
        return row;
    }

    @Test
    public void callRecordsByPhoneAndVisitRecordsByRoom() {
        pastCall("elevatorLogs");
        pastCall("elevatorVisitLogs");
        AjjyPlusElevatorActivity call = openCallScreen("3");
        // phoneImage opens the records by phone, which hold only the single seeded call with floor
        // 02.
        call.binding.phoneImage.performClick();
        AjjyPlusElevatorListActivity records = next(AjjyPlusElevatorListActivity.class);
        Wait.until("a reply", () -> records.elevatorList.size() == 1);
        assertEquals("手机号呼梯记录", records.binding.securityHead.topCenterText.getText().toString());
        assertEquals("02", records.elevatorList.get(0).getFloor());

        // With visitsRadio selected, houseImage opens the room's visit records, which show the
        // seeded target 01010502.
        call.binding.visitsRadio.performClick();
        call.binding.houseImage.performClick();
        PlusElevatorVisitsListActivity visits = next(PlusElevatorVisitsListActivity.class);
        Wait.until("a reply", () -> visits.visitsList.size() == 1);
        assertEquals("房号互访记录", visits.binding.plusSecurityHead.topCenterText.getText().toString());
        assertEquals("01010502", visits.visitsList.get(0).getFloor());
    }
}
