/*
 * Handles a push notification tapped through the Alibaba push popup path by waking the screen,
 * asking for the lock screen to be dismissed, passing the title, summary and extras to
 * PushNoticeHelper, and then replacing itself with the main activity. Both onCreate and
 * onSysNoticeOpened queue the same unlock message on the handler and then forward the notice.
 * onResume runs right after creation, so the main activity starts and this popup finishes almost
 * at once. The window flags added while unlocking are cleared again in onDestroy.
 */
package com.welbefen.cloudhome.push;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.welbefen.ajjyplusproject.activity.AjjyPlusMainActivity;
import com.welbefen.call.utlis.OpenPushNoticeUtils;
import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusJsonUtils;
import com.an.common.utils.PlusMyLogUtils;

import app.push.PushNoticeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 普通通道的推送消息弹出页面：唤醒并解锁屏幕后转发推送内容，再打开主页面
 */
public class PopupPushActivity extends AndroidPopupActivity {
    /**
     * The only message code the handler reacts to; it must match the value passed to
     * HandleUtils.sendHandle.
     */
    public final int unlockMessageWhat  = 1001;

    public static final String PUSH_TAG = "阿里推送";
    
    public Handler handler  = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages with any other code are ignored, so the window flags and the keyguard
            // request only happen for 1001.
            if(msg.what==unlockMessageWhat){
                getWindow().addFlags( WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                dismissKeyguard();
                OpenPushNoticeUtils.testPowerManager(getApplicationContext());
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unlock request is queued on the handler rather than run inline, and this happens
        // before the intent extras are read.
        HandleUtils.sendHandle(handler,unlockMessageWhat,"");
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extMapString = intent.getStringExtra("extMap");
        PlusMyLogUtils.ShowMsg("普通推送通道弹出:"+title);
        // A notice is forwarded only when both title and summary are present; a missing or empty
        // extMap extra still forwards, with an empty map.
        if (title != null && summary != null) {
            Map<String, String> extMap = new HashMap<>();
            if (extMapString != null && !extMapString.equals("")) {
                // The JSON string from the "extMap" extra replaces the empty map only when it is
                // non-empty.
                extMap = PlusJsonUtils.jsonToMap(extMapString);
            }
            forwardSysNotice(title, summary, extMap);
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the four flags added when the unlock message is handled.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the popup never stays visible.
        openMainActivity(getApplicationContext());
    }

    @Override
    public void onSysNoticeOpened(String title, String content, Map<String, String> extMap) {
        // Library callback for an opened notice; it repeats the wake and unlock step and forwards
        // the same way as onCreate.
        HandleUtils.sendHandle(handler,unlockMessageWhat,"");
        forwardSysNotice( title, content, extMap);
    }

    private void forwardSysNotice(String title, String content, Map<String, String> extMap) {
        // 处理收到的推送信息
        PushNoticeHelper.handlePushMessage(getApplicationContext(),title,content,extMap);
    }
    /**
     * 消息通知：唤醒屏幕，解锁屏幕
     */
    public void dismissKeyguard() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        // requestDismissKeyguard exists only from API 26, so older devices rely on the
        // FLAG_DISMISS_KEYGUARD window flag alone; the callbacks below only log the result.
        if (Build.VERSION.SDK_INT >= 26 ) {
            // 给 WindowManager 设置 标识了显示在锁屏上后
            keyguardManager.requestDismissKeyguard(this,new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissCancelled() {
                    super.onDismissCancelled();
                    PlusMyLogUtils.ShowMsg("解锁取消onDismissCancelled");
                }

                @Override
                public void onDismissError() {
                    super.onDismissError();
                    PlusMyLogUtils.ShowMsg("解锁失败onDismissError");
                }

                @Override
                public void onDismissSucceeded() {
                    super.onDismissSucceeded();
                    PlusMyLogUtils.ShowMsg("解锁成功onDismissSucceeded");
                }
            });
        }
    }

    private void openMainActivity(Context context){
        Intent mainIntent = new Intent(context, AjjyPlusMainActivity.class);
        // NEW_TASK with CLEAR_TASK clears any existing task first, so the main activity becomes
        // the new root.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
        // Finishing here triggers onDestroy, which removes the screen-on and lock-screen flags.
        finish();
    }



}
