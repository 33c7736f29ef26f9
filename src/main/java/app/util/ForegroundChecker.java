/*
 * Reports whether the app's process is in the foreground, choosing between two platform queries by
 * API level and returning false if a query throws before a result is assigned.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

//app状态管理类
public class ForegroundChecker {
    /**
     * Newer APIs: true only for foreground importance. Older APIs: true when the top task belongs
     * to this package or when no task is reported.
     */
    public static boolean isAppForeground(Context context) {
        boolean topActivityState = false;
        try {
            ActivityManager am = (ActivityManager) context
                    .getSystemService(context.ACTIVITY_SERVICE);

            if (Build.VERSION.SDK_INT > 16) // above for API 16, call getMyMemoryState
            {
                ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
                // Fills the passed object with this process's state; only importance is read
                // afterwards.
                ActivityManager.getMyMemoryState(myProcess);
                topActivityState = (myProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            } else {
                // Requests just the topmost task, so one entry is enough for the comparison.
                List<ActivityManager.RunningTaskInfo> tasks = am
                        .getRunningTasks(1);
                if (!tasks.isEmpty()) {
                    ActivityManager.RunningTaskInfo topActivity = tasks.get(0);
                    String currentTopActivityPackageName = topActivity.topActivity
                            .getPackageName();
                    topActivityState = currentTopActivityPackageName
                            .equals(context.getPackageName());
                } else {
                    // An empty task list is treated as foreground.
                    topActivityState = true;
                }
            }
        } catch (Exception ex) {
        }
        return topActivityState;
    }


}
