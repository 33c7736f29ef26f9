/*
 * Maps the stored front-light preference to an enum value and writes it back, falling back to AUTO
 * when nothing is stored.
 */
package com.king.zxing.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Enumerates settings of the preference controlling the front light.
 */
public enum FrontLightMode {
    ON, AUTO, OFF;

    public static FrontLightMode parse(String modeString) {
        // Null gives AUTO; any other string must match a constant name exactly, because valueOf
        // throws IllegalArgumentException otherwise.
        return modeString == null ? AUTO : valueOf(modeString);
    }

    public static void put(Context context, FrontLightMode value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("preferences_front_light_mode", value.toString()).commit();
    }

    public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
        return parse(sharedPrefs.getString("preferences_front_light_mode", AUTO.toString()));

    }

}
