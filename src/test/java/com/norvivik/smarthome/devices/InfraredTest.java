/*
 * Drives the infrared repeater's screens against the gateway stub. The first test adds a TV remote
 * to a repeater with no remotes and learns one key, checking the stored remote and key. The second
 * opens a DVD screen for a remote the repeater does not hold and checks that a tap on a learned
 * key opens a spinner, which the repeater's error reply then closes.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.View;

import com.google.gson.Gson;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.InfraredGetBean;
import com.norvivik.smarthome.ui.activity.AddInfraredDvdActivity;
import com.norvivik.smarthome.ui.activity.AddInfraredRepeaterActivity;
import com.norvivik.smarthome.ui.activity.AddInfraredStuActivity;
import com.norvivik.smarthome.ui.activity.AddInfraredTvActivity;
import com.norvivik.smarthome.ui.activity.AddInfraredVmActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.DeviceTypes;
import testsupport.DeviceHome;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A TV remote is added to the infrared repeater and its power key is learned; a DVD key it no longer holds is sent. */
@RunWith(RobolectricTestRunner.class)
public class InfraredTest {
    /**
     * DeviceTypes.remoteOf reads the repeater's stored remotes under this address.
     */
    private static final String REPEATER = "00124B0000000243";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void addATvRemoteAndLearnAKey() {
        View root = DeviceHome.open("红外转发器");
        DeviceHome.on(root, "红外转发器", R.id.rl_wan).performClick();
        AddInfraredRepeaterActivity repeater = DeviceHome.next(AddInfraredRepeaterActivity.class);
        // The repeater's remote list must be fetched before its screen state is checked.
        Wait.until("the repeater's remotes", () -> repeater.infraredGetBean != null);
        // The no-data tip is shown, so the repeater starts with no remotes.
        assertEquals(View.VISIBLE, repeater.findViewById(R.id.add_infrared_no_data_tip).getVisibility());

        repeater.findViewById(R.id.rl_add_infrared_1).performClick();
        AddInfraredVmActivity kind = DeviceHome.next(AddInfraredVmActivity.class);
        kind.findViewById(R.id.rl_select_infrared_1).performClick();
        SmarthomeSession.pause();
        // Confirming the chosen kind stores a remote at index 0 on the repeater and then opens the
        // TV screen.
        kind.findViewById(R.id.title_right_bg).performClick();
        Wait.until("remote at the repeater", () -> DeviceTypes.remoteOf(REPEATER, 0) != null);
        AddInfraredTvActivity tv = DeviceHome.next(AddInfraredTvActivity.class);
        // The repeater's own screen, still open underneath, must list the new remote.
        Wait.until("repeater lists it", () -> SmarthomeSession.shows(repeater.getWindow().getDecorView(), "电视"));

        tv.findViewById(R.id.rl_infrared_tv_1).performClick();
        // An option in the dialog opened by the TV key leads to the learning screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_infrared_stu_3).performClick();
        AddInfraredStuActivity learn = DeviceHome.next(AddInfraredStuActivity.class);
        learn.findViewById(R.id.rl_infrared_stu_5).performClick();
        // A caught key is shown by tv_infrared_stu_8 becoming visible.
        Wait.until("key caught", () -> learn.findViewById(R.id.tv_infrared_stu_8).getVisibility() == View.VISIBLE);
        // The remote's first stored key must have key_id 0.
        assertEquals(0, DeviceTypes.remoteOf(REPEATER, 0).getAsJsonArray("key_list").get(0).getAsJsonObject().get("key_id").getAsInt());
        learn.findViewById(R.id.tv_infrared_stu_10).performClick();
        // Closing the learning screen must finish it.
        Wait.until("learning closed", learn::isFinishing);
    }

    @Test
    public void aLearnedKeyTheRepeaterNoLongerHoldsClosesTheSpinner() {
        View root = DeviceHome.open("红外转发器");
        DeviceHome.on(root, "红外转发器", R.id.rl_wan).performClick();
        AddInfraredRepeaterActivity repeater = DeviceHome.next(AddInfraredRepeaterActivity.class);
        Wait.until("the repeater's remotes", () -> repeater.infraredGetBean != null);
        // the list still shows a DVD remote with its power key learned, which another phone has since deleted
        InfraredGetBean.InfraredListBean dvd = new Gson().fromJson("{\"infrared_id\":6,\"key_list\":[{\"key_id\":0}]}",
                InfraredGetBean.InfraredListBean.class);
        // These identity fields are copied from the real repeater so the DVD screen addresses the
        // same device.
        dvd.mac = REPEATER;
        dvd.dev_type = repeater.infraredGetBean.dev_type;
        dvd.gwno = repeater.infraredGetBean.gwno;
        dvd.gtype = repeater.infraredGetBean.gtype;
        repeater.startInfraredActivity(dvd, 1);
        AddInfraredDvdActivity screen = DeviceHome.next(AddInfraredDvdActivity.class);

        // The time is taken before the tap so that the spinner's lifetime can be measured.
        long tapped = SystemClock.uptimeMillis();
        screen.findViewById(R.id.rl_infrared_dvd_1).performClick();
        // The tap must open the spinner at once.
        assertNotNull(screen.mPDialog);
        // the repeater's error reply closes the spinner, not its 10 s timeout
        Wait.until("spinner closed", () -> screen.mPDialog == null);
        assertTrue(SystemClock.uptimeMillis() - tapped < 10000);
    }
}
