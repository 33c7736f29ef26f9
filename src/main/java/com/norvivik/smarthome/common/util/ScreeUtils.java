/*
 * Converts dp to pixels using the system density, rounding half up: 10 dp at density 2.75 gives
 * 28.
 */
package com.norvivik.smarthome.common.util;

import android.content.res.Resources;

public class ScreeUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
