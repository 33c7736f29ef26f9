/*
 * One Robolectric test takes a home through the home management screens: it lists the homes, adds
 * one with an extra room, renames it from its settings and deletes it. Each step is checked
 * against the stub cloud's records.
 */
package com.norvivik.smarthome.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.host.smarthome.SmarthomeCloud;
import testsupport.Hosts;
import testsupport.MineTab;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** Add a home with its rooms, rename it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class FamilymanagementActivityTest {
    @Test
    public void addRenameAndDeleteAHome() {
        MineTab tab = MineTab.open();
        SmarthomeCloud cloud = Hosts.smarthome().cloud;
        FamilymanagementActivity homes = tab.tap(R.id.home_rll, FamilymanagementActivity.class);
        View list = homes.getWindow().getDecorView();
        // The list is ready only when both homes the stub cloud starts with are shown.
        Wait.until("homes listed", () -> SmarthomeSession.shows(list, "我的家") && SmarthomeSession.shows(list, "父母家"));

        AddFamilymanageActivity add = MineTab.tap(homes, homes.findViewById(R.id.rl_addpepo), AddFamilymanageActivity.class);
        ((EditText) add.findViewById(R.id.add_f_ed)).setText("新家");
        // Ticking 餐厅 adds that room to the ones the new home is created with.
        SmarthomeSession.rowOf(add.getWindow().getDecorView(), "餐厅", R.id.cb_item).performClick();
        add.findViewById(R.id.title_tv_right).performClick();
        Wait.until("home added", add::isFinishing);
        MineTab.back(homes, add);
        Wait.until("new home listed", () -> SmarthomeSession.shows(list, "新家"));
        JsonObject home = null;
        // The record is found by name; if several match, the last one is kept.
        for (JsonObject h : cloud.homes()) {
            if (h.get("homename").getAsString().equals("新家")) {
                home = h;
            }
        }
        // Five rooms are expected, a count that includes the 餐厅 ticked above.
        assertEquals(5, home.getAsJsonArray("rooms").size());

        FamilySettingsActivity settings = MineTab.tap(homes, SmarthomeSession.rowOf(list, "新家", R.id.rl_family), FamilySettingsActivity.class);
        FamilyNameActivity name = MineTab.tap(settings, settings.findViewById(R.id.rl_familsetting_name), FamilyNameActivity.class);
        ((EditText) name.findViewById(R.id.f_ed)).setText("海边的家");
        name.findViewById(R.id.title_tv_right).performClick();
        MineTab.back(settings, name);
        // This is a final copy for the lambda. The wait reads this same cloud record, so it passes
        // only when the stub changes the record in place.
        JsonObject renamed = home;
        Wait.until("renamed", () -> renamed.get("homename").getAsString().equals("海边的家"));

        settings.findViewById(R.id.tv_dele).performClick();
        MineTab.answer("确定");
        Wait.until("deleted", settings::isFinishing);
        // After deletion, the cloud finds no home under that id.
        assertNull(cloud.home(home.get("id").getAsString()));
    }
}
