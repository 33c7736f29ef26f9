/*
 * Keeps a process-wide stack of live activities in a static Stack reached through one instance.
 * The top of the stack is the activity added last.
 */
package com.norvivik.smarthome.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * 页面栈：addActivity 入栈，finishActivity 出栈，currentActivity 为栈顶。
 */
public class ActivityManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final ActivityManager instance = new ActivityManager();

    public static ActivityManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Removing first moves a re-added activity to the top instead of listing it twice.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** 出栈并关闭（已在关闭中的只出栈） */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed even when already finishing, so the stack never holds a page that is
            // closing.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** 关闭除栈顶外的所有页面 */
    public void finishExceptCurActivity() {
        Activity cur = currentActivity();
        // Iterates over a copy because finishActivity removes from the stack, and walking the
        // stack directly would throw ConcurrentModificationException. An empty stack leaves
        // nothing to close.
        for (Activity a : new java.util.ArrayList<>(activityStack)) {
            if (a != cur) {
                finishActivity(a);
            }
        }
    }
}
