package com.norvivik.smarthome.devices;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.activity.AddRgbwCfgActivity;
import com.norvivik.smarthome.ui.util.ColorPickView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.DeviceHome;
import testsupport.SmarthomeSession;
import testsupport.Wait;

/** An RGBW light panel shows its state from the gateway and is switched off from its screen. */
@RunWith(RobolectricTestRunner.class)
public class RgbwTest {
    private static final String MAC = "00124B0000000292";

    @After
    public void leave() {
        DeviceHome.close();
    }

    @Test
    public void switchTheRgbwPanelOff() throws InterruptedException {
        View root = DeviceHome.open("RGBW调光面板");
        DeviceHome.on(root, "RGBW调光面板", R.id.rl_wan).performClick();
        AddRgbwCfgActivity rgbw = DeviceHome.next(AddRgbwCfgActivity.class);
        TextView state = rgbw.findViewById(R.id.swithText);
        Wait.until("state from the gateway", () -> "打开".contentEquals(state.getText()));
        assertEquals(80, ((SeekBar) rgbw.findViewById(R.id.id_seek_bar)).getProgress());
        // a drag past the wheel's right edge picks the colour at that edge
        ColorPickView wheel = rgbw.findViewById(R.id.color_picker_view);
        double colour = DeviceHome.held(MAC, 1, 42);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.bigCircle * 2 + 10, wheel.bigCircle, 0));
        Wait.until("colour at the gateway", () -> DeviceHome.held(MAC, 1, 42) != colour);
        Thread.sleep(320); // the screen takes no second command within 300 ms of the last

        rgbw.findViewById(R.id.swithBtn).performClick();
        Wait.until("off at the gateway", () -> DeviceHome.held(MAC, 1, 0) == 0);
        Wait.until("the report shows it", () -> "关闭".contentEquals(state.getText()));
    }
}
