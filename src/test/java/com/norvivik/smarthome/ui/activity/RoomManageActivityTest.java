package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SmarthomeCase;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Manage rooms; a room added on the room screen is kept in the cloud and listed. */
@RunWith(RobolectricTestRunner.class)
public class RoomManageActivityTest extends SmarthomeCase {
    private static boolean cloudHasRoom(String name) {
        for (JsonElement r : smarthome.cloud.home("h1").getAsJsonArray("rooms")) {
            if (name.equals(r.getAsJsonObject().get("roomname").getAsString())) {
                return true;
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
}
