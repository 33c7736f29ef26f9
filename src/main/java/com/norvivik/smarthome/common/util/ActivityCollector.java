/*
 * Static registry of Activities; a repeat add of the same Activity is skipped.
 */
package com.norvivik.smarthome.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开着的页面列表。
 */
public class ActivityCollector {
    /**
     * Holds strong references, so each Activity stays reachable until removeActivity is called for
     * it.
     */
    public static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
