/*
 * Drives thermostat panels whose screen lists each part in a RecyclerView row that opens a dialog.
 * The parts helper opens a named card's screen and waits for the expected number of rows. In the
 * first test the air row's dialog switches it on, and the row, redrawn from the adapter data, must
 * still open a dialog with the same temperature. The floor-heating row must then reach the gateway
 * with property 15 at 22. The second test uses the fourth generation, whose air state is one
 * object in a single property value. There on_off is read inside that object at the gateway and in
 * the app's stored map.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.listbean.TemperatureControllerBean;
import com.norvivik.smarthome.ui.activity.TempearatureControllerActivity;
import com.norvivik.smarthome.ui.activity.TempearatureControllerActivityNew21;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.host.smarthome.DeviceTypes;
import testsupport.DeviceHome;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A thermostat panel's air conditioner and floor heating are switched on from its screen. */
@RunWith(RobolectricTestRunner.class)
public class ThermostatTest {
    /**
     * The first panel; its air conditioner is endpoint 1 and its floor heating endpoint 3.
     */
    private static final String MAC = "00124B0000000300";
    /**
     * The fourth-generation panel; its air state is the object held in endpoint index 0, property
     * index 0.
     */
    private static final String MAC4 = "00124B0000000310";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void switchOnAirAndFloorHeating() {
        // Three rows are expected: air at 0, fresh air at 1 and floor heating at 2.
        RecyclerView parts = parts("智能温控面板", TempearatureControllerActivity.class, 3); // air, fresh air and floor heating

        parts.getChildAt(0).performClick();
        Dialog air = ShadowDialog.getLatestDialog();
        assertEquals("25", ((TextView) air.findViewById(R.id.temperatureText)).getText().toString());
        air.findViewById(R.id.swithImage).performClick();
        // On this panel the air state is read through DeviceTypes.panelOf and its on_off field,
        // not through held.
        Wait.until("air on at the gateway", () -> DeviceTypes.panelOf(MAC, 1).get("on_off").getAsInt() == 1);
        Wait.until("dialog shows it", () -> air.findViewById(R.id.swithImage).isSelected());
        air.dismiss();
        // The adapter's data row 0 must carry on_off 1, which shows that the reported state
        // rewrote the row's data after the dialog closed.
        Wait.until("the report redrew the air row", () -> ((TemperatureControllerBean) ((RVBaseAdapter<?>) parts.getAdapter()).getData().get(0)).getOn_off() == 1);
        // After the redraw the row must still open the air dialog, here checked by its 25
        // setpoint.
        parts.getChildAt(0).performClick(); // the redrawn row still opens the air dialog
        assertEquals("25", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.temperatureText)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        SmarthomeSession.pause();
        parts.getChildAt(2).performClick();
        Dialog floor = ShadowDialog.getLatestDialog();
        assertEquals("室内温度: 20℃", ((TextView) floor.findViewById(R.id.temperatureText3)).getText().toString());
        floor.findViewById(R.id.swithImage).performClick();
        Wait.until("floor heating on at the gateway", () -> DeviceHome.held(MAC, 3, 0) == 1);
        // Switching on must leave property 15 of endpoint 3 at 22, compared with zero tolerance.
        assertEquals(22, DeviceHome.held(MAC, 3, 15), 0);
        // The app's copy is compared as the Double 1, so an Integer 1 would not match.
        Wait.until("the app holds it", () -> Double.valueOf(1).equals(DeviceHome.value(MAC, 3, 0)));
    }

    /** The fourth generation sends and reports the air conditioner's whole state as one property value (an object). */
    @Test
    public void switchFourthGenerationAirOnAndOff() {
        // The fourth generation lists two rows: air at 0 and floor heating at 1.
        parts("温控面板四代", TempearatureControllerActivityNew21.class, 2).getChildAt(0).performClick(); // air and floor heating
        View swith = ShadowDialog.getLatestDialog().findViewById(R.id.swithImage);
        swith.performClick();
        // on_off is read inside the object value at the gateway; a plain number there makes
        // getAsJsonObject throw.
        Wait.until("air on at the gateway", () -> fourthAir().get("on_off").getAsInt() == 1);
        Wait.until("dialog shows it", swith::isSelected);
        // The app stores the whole value as a Map, and on_off must equal 1.0 as a Double.
        Wait.until("the app holds it", () -> ((java.util.Map<?, ?>) DeviceHome.stored(MAC4, 1, 33)).get("on_off").equals(1.0));
        // A second tap on the same view must turn the air off again, so the switch toggles.
        swith.performClick();
        Wait.until("air off at the gateway", () -> fourthAir().get("on_off").getAsInt() == 0);
        Wait.until("dialog shows it off", () -> !swith.isSelected());
    }

    /**
     * Returns the object held in the first property of the first endpoint of the fourth-generation
     * panel's gateway record.
     */
    private static com.google.gson.JsonObject fourthAir() {
        return DeviceHome.gateway().device(MAC4).getAsJsonArray("endpoints").get(0)
                .getAsJsonObject().getAsJsonArray("properties").get(0).getAsJsonObject().getAsJsonObject("value");
    }

    /** Opens the named panel's screen from its card and waits until it lists its parts. */
    private static RecyclerView parts(String device, Class<? extends android.app.Activity> screen, int count) {
        // Opens the home tab at the named card and taps its rl_wan area to start the given screen.
        View root = DeviceHome.open(device);
        DeviceHome.on(root, device, R.id.rl_wan).performClick();
        RecyclerView parts = DeviceHome.next(screen).findViewById(R.id.recyclerView);
        // Waits for exactly count laid-out rows; tests then tap rows by child index, which relies
        // on this count.
        Wait.until(count + " parts listed", () -> parts.getChildCount() == count);
        return parts;
    }
}
