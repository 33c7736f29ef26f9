/*
 * Looks up a child view by resource id, either in an activity or under a given view, and returns
 * it typed as whatever the caller assigns it to; every overload is a plain findViewById call.
 */
package com.norvivik.smarthome;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

public class ViewUtils {
    public static <T extends View> T findRequiredViewAsType(
            AppCompatActivity source, @IdRes int id, String who,
            Class<T> cls) {
        return source.findViewById(id);
    }
    /**
     * The cast to T is erased to View, so a wrong expected type is not caught here but surfaces as
     * a ClassCastException at the caller's assignment.
     */
    public static <T extends View> T findRequiredViewAsType(AppCompatActivity source,
                                                            @IdRes int id) {
        View view = source.findViewById(id);
        return (T) view;
    }

    public static <T extends View> T findRequiredViewAsType(
            View source, @IdRes int id, String who,
            Class<T> cls) {
        return source.findViewById(id);
    }

    public static <T extends View> T findRequiredViewAsType(View source, @IdRes int id,
                                                            String who) {
        View view = source.findViewById(id);
        return (T) view;
    }

    public static <T extends View> T findRequiredViewAsType(View source, @IdRes int id) {
        View view = source.findViewById(id);
        return (T) view;
    }
}
