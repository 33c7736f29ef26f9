/*
 * Helps decide whether an image request may start by checking that the activity behind a context
 * is still alive.
 */
package com.norvivik.smarthome.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {

    /**
     * 判断当前上下文Acticity 是否销毁
     * @param context
     * @return
     */
    public static boolean assertValidRequest(Context context){
        Activity activity =null;
        if (context instanceof Activity){
            activity = (Activity)context;
            return !isDestroy(activity);
        }else if (context instanceof ContextWrapper){
            // Only one level of wrapping is unwrapped. A context that is neither an activity nor
            // directly wraps one, such as the application context, counts as valid.
            if (((ContextWrapper) context).getBaseContext() instanceof  Activity){
                activity = (Activity)((ContextWrapper) context).getBaseContext();
                return !isDestroy(activity);
            }

        }
        return true;
    }

    public static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        }

        // isDestroyed is checked alongside isFinishing, so an activity already torn down is
        // rejected as well as one that is closing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }



}
