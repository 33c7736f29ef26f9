package app.base;

import com.norvivik.smarthome.base.BaseView;

/**
 * No-op defaults: both methods ignore the view they are given and show or hide nothing.
 */
public final class BaseViewDefaults {

    public static void showLoading(BaseView view) {
        // Default empty implementation
    }

    public static void hideLoading(BaseView view) {
        // Default empty implementation
    }
}
