package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.MineTab;
import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Manage rooms; a room added on the room screen is kept in the cloud and listed. */
@RunWith(RobolectricTestRunner.class)
public class RoomManageActivityTest extends SmarthomeCase {
    private static boolean cloudHasRoom(String name) {
        // the cloud adds rooms on its own threads, under this lock
        synchronized (smarthome.cloud.homes()) {
            for (JsonElement r : smarthome.cloud.home("h1").getAsJsonArray("rooms")) {
                if (name.equals(r.getAsJsonObject().get("roomname").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void addRoomToMyHome() {
        // the home tab first (it stores the home's devices, whose count each room shows)
        SmarthomeSession.openHomeTab();
        // as FamilySettingsActivity opens it
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RoomManageActivity.class);
        open.putExtra("homeid", "h1");
        RoomManageActivity rooms = SmarthomeSession.open(RoomManageActivity.class, open);
        View root = rooms.getWindow().getDecorView();
        // the screen opens in edit mode; "完成" leads to the room list
        root.findViewById(R.id.title_tv_right).performClick();
        Wait.until("rooms listed", () -> SmarthomeSession.shows(root, "客厅") && SmarthomeSession.shows(root, "卧室"));

        root.findViewById(R.id.rl_addpepo).performClick();
        AddRoomActivity add = SmarthomeSession.next(rooms, AddRoomActivity.class);
        ((EditText) add.findViewById(R.id.et_familyname)).setText("书房");
        add.findViewById(R.id.title_right_bg).performClick();

        Wait.until("room in the cloud", () -> cloudHasRoom("书房"));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }

    @Test
    public void renameRoomWithoutDevices() {
        SmarthomeSession.openHomeTab();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RoomManageActivity.class);
        open.putExtra("homeid", "h1");
        RoomManageActivity rooms = SmarthomeSession.open(RoomManageActivity.class, open);
        View root = rooms.getWindow().getDecorView();
        root.findViewById(R.id.title_tv_right).performClick();
        Wait.until("rooms listed", () -> SmarthomeSession.shows(root, "卧室"));

        // the bedroom holds no device, so saving it sends nothing to the gateway
        MineTab.click(MineTab.item(root.findViewById(R.id.rv_roommang1), "卧室"));
        // as on a device, the setting screen gets its own copy of the room
        Parcel parcel = Parcel.obtain();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RoomSettingActivity setting = SmarthomeSession.open(RoomSettingActivity.class, Intent.CREATOR.createFromParcel(parcel));
        RoomRenameActivity rename = MineTab.tap(setting, setting.findViewById(R.id.rl_rename), RoomRenameActivity.class);
        ((EditText) rename.findViewById(R.id.et_name)).setText("次卧");
        rename.findViewById(R.id.title_right_bg).performClick();
        MineTab.back(setting, rename);
        setting.findViewById(R.id.title_right_bg).performClick();
        MineTab.back(rooms, setting);

        Wait.until("renamed in the cloud", () -> cloudHasRoom("次卧"));
        assertTrue(SmarthomeSession.shows(root, "次卧"));
    }
}
