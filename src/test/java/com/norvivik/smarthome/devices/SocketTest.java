/*
 * Covers switching sockets and reading a metering socket through the home tab and the gateway
 * stub. A plain socket is switched on from its card's button. The metering socket's screen is
 * opened to check its voltage and state texts, switch it off and open its energy statistics. The
 * statistics screen must show a total, and the gateway must have received a smartplug/recoder_get
 * request for the meter. A second test repeats the path to the statistics under a German default
 * locale and restores the previous locale in a finally block. The text helper reads a TextView's
 * text as a String for the assertions.
 */
package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.ElectricStatsActivity;
import com.norvivik.smarthome.ui.activity.SmartMeasureSocketActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import testsupport.DeviceHome;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** A socket switches from its card; a metering socket shows its readings, switches off and shows its energy. */
@RunWith(RobolectricTestRunner.class)
public class SocketTest {
    /**
     * The plain socket switched on from its card.
     */
    private static final String SOCKET = "00124B0000000216";
    /**
     * The metering socket, expected as the mac of the first record request.
     */
    private static final String METER = "00124B0000000220";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void switchAndMeter() {
        View root = DeviceHome.open("计量插座");
        DeviceHome.on(root, "床头插座", R.id.iv_open_1).performClick();
        // Endpoint 1, property 0 of the plain socket must become 1.
        Wait.until("socket on at the gateway", () -> DeviceHome.held(SOCKET, 1, 0) == 1);

        DeviceHome.on(root, "计量插座", R.id.rl_wan).performClick();
        SmartMeasureSocketActivity meter = DeviceHome.next(SmartMeasureSocketActivity.class);
        // The voltage and state are asserted without a wait, so the screen must fill them before
        // DeviceHome.next returns it.
        assertEquals("220.5~V", text(meter, R.id.voltageText));
        assertEquals("已开启", text(meter, R.id.swithText));
        meter.findViewById(R.id.socketStatusImg).performClick();
        Wait.until("off at the gateway", () -> DeviceHome.held(METER, 1, 0) == 0);
        Wait.until("screen shows it", () -> "已关闭".equals(text(meter, R.id.swithText)));

        meter.findViewById(R.id.electricStatsLayout).performClick();
        ElectricStatsActivity stats = DeviceHome.next(ElectricStatsActivity.class);
        Wait.until("records shown", () -> !text(stats, R.id.total).isEmpty());
        // Only the first smartplug/recoder_get request is checked, and it must carry the meter's
        // mac.
        assertEquals(DeviceHome.gateway().received("smartplug/recoder_get").get(0).get("mac").getAsString(), METER);
    }

    /** On a phone whose locale writes decimals with a comma, the energy bars still draw. */
    @Test
    public void energyUnderACommaLocale() {
        // The default locale is saved first because setDefault is JVM-wide; if it were not put
        // back, later tests would format numbers with a comma.
        Locale locale = Locale.getDefault();
        // Locale.GERMANY writes 1.5 as 1,5, so numbers that are formatted and then parsed again
        // would break here.
        Locale.setDefault(Locale.GERMANY);
        try {
            DeviceHome.on(DeviceHome.open("计量插座"), "计量插座", R.id.rl_wan).performClick();
            DeviceHome.next(SmartMeasureSocketActivity.class).findViewById(R.id.electricStatsLayout).performClick();
            ElectricStatsActivity stats = DeviceHome.next(ElectricStatsActivity.class);
            // A non-empty total means the records were loaded and drawn without failing under this
            // locale.
            Wait.until("records shown", () -> !text(stats, R.id.total).isEmpty());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Reads a TextView's current text as a String; it works for any activity, and the id must name
     * a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
