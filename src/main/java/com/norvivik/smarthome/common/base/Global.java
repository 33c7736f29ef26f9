/*
 * Process-wide static helpers backed by fields that init fills from a Context: the application
 * context, the display density and the screen size in pixels. dp2px, inflate and showToast read
 * these fields, so init must run before them. Before init, inflate has no context to work with and
 * dp2px multiplies by zero, while showToast simply returns. The status bar helpers use only the
 * Activity or Context passed in and need no init.
 */
package com.norvivik.smarthome.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 全局工具：应用上下文、屏幕尺寸、布局加载、Toast 和状态栏设置。init 在 Application 启动时调用一次。
 */
public class Global {
    public static Context mContext;
    public static float mDensity;
    public static float mScreenWidth;
    public static float mScreenHeight;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Prefers the application context so the static field does not keep an Activity alive, and
        // falls back to the given context when it has none.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mDensity = dm.density;
        // Sizes are captured once; a later rotation or window resize is not reflected unless init
        // runs again.
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    public static float getmScreenWidth() {
        return mScreenWidth;
    }

    public static float getmScreenHeight() {
        return mScreenHeight;
    }

    public static int dp2px(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which casts
        // to 28.
        return (int) (dp * mDensity + 0.5f);
    }

    public static View inflate(int layoutResId) {
        return inflate(layoutResId, null);
    }

    /** 加载布局，parent 只用于计算布局参数，不添加进去 */
    public static View inflate(int layoutResId, ViewGroup parent) {
        // attachToRoot is false, so the view comes back detached; with a null parent the root's
        // XML layout params are dropped.
        return LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
    }

    /** 可在任意线程调用 */
    public static void showToast(final String msg) {
        if (mContext == null || msg == null) {
            return;
        }
        // Toasts must be shown on the main thread, so calls from other threads are posted through
        // the main-looper handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(() -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Looks up the framework dimen by name and returns 0 when the platform has no such
        // resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 内容延伸到状态栏下，状态栏透明 */
    public static void setNoStatusBarFullMode(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lets content lay out under the status bar while keeping insets stable;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** dark 为 true 时状态栏使用深色文字 */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so flags set
        // elsewhere (for example by setNoStatusBarFullMode) are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
