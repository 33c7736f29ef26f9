/*
 * Installs itself as the process-wide handler for uncaught exceptions and reports each crash to a
 * server before letting the previous handler run. init must be called with a context before any
 * crash. It stores the application context, creates the presenter and reads the saved token that
 * uploadExceptionToServer uses. On a crash, the report is built from the exception's text, its
 * first two stack frames, the app version and device details, then handed to MessageInfoPresenter.
 */
package com.norvivik.smarthome.ui.util;

import android.content.Context;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.AppExceptionLogBean;
import com.norvivik.smarthome.presenter.MessageInfoPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler,BaseView {
    public static final String TAG = "CrashHandler";
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    public static CrashHandler sInstance = new CrashHandler();

    public Thread.UncaughtExceptionHandler mDefaultCrashHandler;

    public Context mContext;
    public static final String FILE_NAME = "crash";
    public MessageInfoPresenter presenter;
    public String tocken;

    public CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return sInstance;
    }

    public void init(Context context) {
        // The previous default handler is read before this one replaces it; a second init keeps it.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Holding the application context rather than the given one avoids keeping an activity
        // alive for the life of the process.
        mContext = context.getApplicationContext();
        presenter=new MessageInfoPresenter(this);
        // The token is read once here, so a value saved after init is not used by later reports.
        tocken = SharedPreUtil.getString(mContext, "tocket", "");
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // A failure while building or sending the report is caught, so the previous handler still
        // runs afterwards.
        try {
            uploadExceptionToServer(t, e);
        } catch (Exception pE) {
            pE.printStackTrace();
        }
        e.printStackTrace();
        if (mDefaultCrashHandler != null) {
            // The report is sent in the background; it gets time to leave before the process ends.
            SystemClock.sleep(2000);
            mDefaultCrashHandler.uncaughtException(t, e);
        }
    }

    private void uploadExceptionToServer(Thread t, Throwable e) {
        AppExceptionLogBean logBean = new AppExceptionLogBean();
        long currentTimeMillis = System.currentTimeMillis();

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dates = format.format(new Date(currentTimeMillis));
        String exception = e + "";
        StackTraceElement[] stackTrace = e.getStackTrace();
        // Only the top two frames are appended. Each is guarded by the array length because a
        // throwable can carry an empty trace.
        if (stackTrace.length>=1){
            exception+=stackTrace[0].toString();
        }
        if (stackTrace.length>=2){
            exception+=stackTrace[1].toString();
        }
        logBean.setSystype(1);
        logBean.setAppversion(mContext.getResources().getString(R.string.version_name));
        logBean.setCreateDate(dates);
        logBean.setException(exception);
        logBean.setHappendate(dates);
        logBean.setMobileno(SharedPreUtil.getString(mContext, "phone",""));
        logBean.setPhonemodel(Build.MODEL);
        logBean.setPhonevendor(Build.MANUFACTURER);
        logBean.setSysversion(Build.VERSION.RELEASE+"_"+Build.VERSION.SDK_INT);
        presenter.appExceptionLog(tocken, logBean);
        Logger.s("errer",dates+exception);
    }

    /**
     * The outcome of the upload is not acted on; both callbacks are empty.
     */
    @Override
    public void onHttpError(int action, String msg) {

    }

    @Override
    public void onHttpSuccess(int action, Message objData) {

    }
}
