/*
 * Incoming-call screen that drives a TalkClient created with this activity as its ICallView. The
 * client draws video into getVideoLayout and reports back through onAnswer, onRemoteCancel and
 * onUnlockCallback, while the answer, hang-up and unlock buttons call into it. onCreate asks the
 * window to dismiss the keyguard and stay on, holds a proximity wake lock for up to two minutes,
 * and then shows a bottom dialog before requesting camera, microphone and storage permissions.
 * Notifications are cleared on resume and on destroy while the app is in front; destroy also
 * disposes the client and releases the wake lock.
 */
package com.welbefen.called;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.call.api.ICallView;
import com.welbefen.call.api.TalkClient;
import com.welbefen.call.utlis.CommonUtils;
import com.welbefen.call.utlis.OpenPushNoticeUtils;
import com.welbefen.called.databinding.PlusCalledActivityBinding;
import com.an.common.utils.PlusMyLogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class CalledActivity extends AppCompatActivity implements ICallView {
    public final static String className = CalledActivity.class.getName();
    public PlusCalledActivityBinding binding;
    public boolean isAnswered = false;
    public NotificationManager notificationManager = null;
    public Context activityContext = null;
    public RxPermissions permissions;
    public TalkClient talkClient = null;
    public PowerManager.WakeLock wakeLock = null;
    public boolean keepScreenOn = false; // whether the video area keeps the screen on
    public float threshold = 5.0F;
    /**
     * A proximity wake lock turns the screen off while the proximity sensor is covered, as when
     * the phone is held to the ear, and back on when it is uncovered.
     */
    public int wakeLockFlags = PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK;
    public SensorManager sensorManager;
    public Sensor sensor;
    /*
     * permissions requested at runtime for audio/video calls
     */
    public final static String[] requiredPermissions = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    };

    /**
     * RxPermissions emits a single Boolean that is true only when every listed permission is
     * granted. The result is only logged; nothing else here reacts to it.
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        permissions = new RxPermissions(this);
        permissions.request(requiredPermissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        PlusMyLogUtils.ShowMsg("申请权限结果:" + granted);
                    }
                });
    }

    public void addWindowFlags() {
        // translucent navigation bar (and status bar on KitKat)
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlusCalledActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityContext = this;
        // FLAG_DISMISS_KEYGUARD dismisses a non-secure lock screen when this window shows, and
        // FLAG_KEEP_SCREEN_ON keeps the display on while the window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // setupListeners runs before talkClient is assigned. The click handlers read the field
        // only when tapped, and by then onCreate has finished.
        setupListeners();

        talkClient = new TalkClient(this, this);
        showPermissionDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing on every resume removes the full-screen call notification once this screen is
        // actually in front.
        cancelNotifications(getApplicationContext());
    }


    @Override
    public void onDestroy() {
        cancelNotifications(getApplicationContext());
        talkClient.dispose();
        setWakeLockHeld(false);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void onAnswer() {
        // Hides and disables the answer button once the client reports the call answered, so it
        // cannot be pressed again.
        binding.plusCalledOpenBgRel.setVisibility(View.GONE);
        binding.plusCalledOpenBgRel.setEnabled(false);
    }

    @Override
    public void onRemoteCancel() {
        finish();
    }

    @Override
    public RelativeLayout getVideoLayout() {
        return binding.rlytVideoArea;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and replaced by a confirmation dialog. Yes cancels the call through the
        // client instead of finishing the activity; No only closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(getString(android.R.string.dialog_alert_title));
            dialog.setMessage(getString(R.string.call_note_exit));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(android.R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                    talkClient.cancel();
                }
            });
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                }
            });
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies keepScreenOn onto the video area view, which keeps the display on only while that
     * view is visible.
     */
    private void updateKeepScreenOn() {
        RelativeLayout rlytVideoArea = binding.rlytVideoArea;
        if (rlytVideoArea != null) {
            rlytVideoArea.setKeepScreenOn(keepScreenOn);
        }
    }


    // UnLock
    @Override
    public void onUnlockCallback(boolean result) {

        // Shows the door-unlock result as a custom toast pinned near the top at a configured
        // offset, with green text for success and red for failure.
        TextView result_textLabel = new TextView(activityContext);
        if (result) {
            result_textLabel.setTextColor(getResources().getColor(R.color.green));
            result_textLabel.setText(R.string.unlock_true);
        } else {
            result_textLabel.setTextColor(getResources().getColor(R.color.red));
            result_textLabel.setText(R.string.unlock_false);
        }
        result_textLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.toast_door_text_size));
        Toast toast = new Toast(getApplicationContext());
        toast.setView(result_textLabel);
        int offsetY = getResources().getDimensionPixelOffset(R.dimen.toast_door_margin_top);
        toast.setGravity(Gravity.TOP, 0, offsetY);
        toast.show();
    }

    /**
     * cancel all notifications unless the app is in the background.
     */
    private void cancelNotifications(Context context) {
        // The background check always uses the application context, whatever context is passed.
        // The manager is looked up once and cached in the field.
        if (!OpenPushNoticeUtils.isBackground(getApplicationContext())) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
        }else{
            PlusMyLogUtils.ShowMsg("plus call在后台...");
        }
    }

    /**
     * Acquires or releases only when the held state actually changes, and does nothing to the lock
     * when none was created. The 120000 ms timeout releases the lock by itself even if onDestroy
     * never runs. keepScreenOn and the video view follow heldState in either case.
     */
    private void setWakeLockHeld(boolean heldState) {
        if (wakeLock != null) {
            if (heldState && !wakeLock.isHeld()) {
                wakeLock.acquire(120000); // 2 minutes
            } else if (!heldState && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
        keepScreenOn = heldState;
        updateKeepScreenOn();
    }

    /**
     * Shows a bottom explanation dialog before the system prompt. Permissions are requested only
     * when the user taps allow; cancel just dismisses the dialog and nothing is requested.
     */
    private void showPermissionDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialogThemeBottom);
        View messageView = View.inflate(this, R.layout.dialog_plus_call_show, null);
        dialog.setContentView(messageView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_title = dialog.findViewById(R.id.plus_car_lock_title);
        TextView tv_message = dialog.findViewById(R.id.plus_car_lock_message);
        TextView tv_cancel = dialog.findViewById(R.id.plus_car_lock_cancel);
        TextView tv_sure = dialog.findViewById(R.id.plus_car_lock_sure);
        tv_title.setText("申请录音、相机、读写权限");
        tv_message.setText("使用云对讲功能，需要开启录音、相机、读写权限，进行音视频通话功能，是否允许获取该权限？");
        tv_cancel.setText("取消");
        tv_sure.setText("允许");
        PlusMyLogUtils.ShowMsg("弹窗提示:" + "申请录音、相机、读写权限");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Showing a dialog for an activity that is finishing fails with a bad window token, so the
        // dialog is only shown while the activity is live.
        if (!isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();

            }
        }
    }

    /**
     * Builds the wake lock from wakeLockFlags, tagged with the class name; without a PowerManager,
     * wakeLock stays null. Reference counting is off, so one release drops the lock however many
     * acquires came before.
     */
    @SuppressLint("WakelockTimeout")
    public void createWakeLock(Context context, int type) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(wakeLockFlags, CalledActivity.class.getName());
        } else {
            return;
        }
        wakeLock.setReferenceCounted(false);
    }

    private void setupListeners() {
        String buildingId = CommonUtils.getHouseNo(getApplicationContext());
        createWakeLock(getApplicationContext(), 6);
        // The proximity wake lock is created and held before the buttons are wired.
        setWakeLockHeld(true);

        binding.plusCalledOpenBgRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answering clears notifications, hides the answer button and relabels the close
                // button as the end-call action before asking the client to answer.
                cancelNotifications(getApplicationContext());
                binding.plusCalledOpenBgRel.setVisibility(View.GONE);
                binding.plusCalledCloseTxt.setText("结束");
                talkClient.answer();
            }
        });

        binding.plusCalledCloseBgRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabling the button first stops repeated cancel calls while the client hangs
                // up.
                binding.plusCalledCloseBgRel.setEnabled(false);
                talkClient.cancel();
            }
        });

        binding.plusCalledUnlockBgRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                talkClient.unlock();
            }
        });

    }
}
