/*
 * Shows short, centered toasts through one static Toast reused across calls. Once it exists, only
 * its text is replaced before show, so a new message takes the place of the current one instead of
 * queueing. The Toast is built from the application context.
 */
package com.norvivik.smarthome.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.Toast;

public class ToaskUtil {

	public static Toast toast;

	public static void show(Context context, String msg) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}

	public static void show(Context context, int msgId) {
		// Resolves the string resource, then goes through the same reuse path as the String
		// overload.
		Resources res = context.getResources();
		String msg = res.getString(msgId);
		show(context,msg);
	}
}
