/*
 * Receives broadcasts and opens one of two screens. One is the incoming-call screen, given the
 * call's host address, ports and ssrc; the other is the monitor screen, given a house number,
 * title and address. On API 29 and up, when the app is not in front, the call screen is reached
 * through a full-screen notification rather than a direct start, because Android 10 and later
 * restrict activity starts from the background.
 */
package com.welbefen.called;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welbefen.call.utlis.OpenPushNoticeUtils;

public class AjbCallReceiver extends BroadcastReceiver {

    /**
     * Both action strings are compared exactly with the broadcast's action; any other action is
     * ignored.
     */
    public String callingAction = "com.welbefen.call.action.CALLING.Receiver";
    public String MonitorAction = "com.welbefen.call.action.MonitorActivity";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(callingAction)) {

            String HOST_IP = intent.getStringExtra("HOST_IP");
            // Missing extras fall back to 6081 for PORT, 9091 for UDP_PORT and 0 for ssrc.
            int PORT = intent.getIntExtra("PORT", 6081);
            int UDP_PORT = intent.getIntExtra("UDP_PORT", 9091);
            int ssrc = intent.getIntExtra("ssrc", 0);
            Intent mCalledIntent = new Intent(context, CalledActivity.class);
            mCalledIntent.setAction("com.welbefen.call.action.CALLING");
            // NEW_TASK is required because the receiver's context is not an activity.
            mCalledIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mCalledIntent.addCategory(context.getPackageName());
            mCalledIntent.addCategory(Intent.CATEGORY_DEFAULT);
            mCalledIntent.putExtra("HOST_IP", HOST_IP);
            mCalledIntent.putExtra("PORT", PORT);
            mCalledIntent.putExtra("UDP_PORT", UDP_PORT);
            mCalledIntent.putExtra("ssrc", ssrc);
            // The PendingIntent uses request code 0 and FLAG_UPDATE_CURRENT, so a later call
            // replaces the extras of an earlier pending call intent for CalledActivity instead of
            // creating a second one.
            if (Build.VERSION.SDK_INT >= 29 && OpenPushNoticeUtils.isBackground(context)) {
                OpenPushNoticeUtils.createNoticeActivity(context, OpenPushNoticeUtils.CHANNEL_ID,
                        android.R.drawable.sym_call_incoming, "提醒！", "有新的呼叫进来，请查看！",
                        PendingIntent.getActivity(context, 0, mCalledIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE),
                        OpenPushNoticeUtils.initImportance(true), 1, true);
            } else {
                context.startActivity(mCalledIntent);
            }
        } else if (intent.getAction().equals(MonitorAction)) {

            String houseNo =  intent.getStringExtra("houseNo");
            String title =  intent.getStringExtra("title");
            String address =  intent.getStringExtra("address");

            Intent mCalledIntent = new Intent(context, MonitorActivity.class);
            mCalledIntent.putExtra("houseNo", houseNo);
            mCalledIntent.putExtra("title", title);
            mCalledIntent.putExtra("address", address);

            mCalledIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mCalledIntent.addCategory(context.getPackageName());

            context.startActivity(mCalledIntent);
        }
    }
}
