/*
 * Keeps the application Context in a static field so strings and resources can be read without
 * passing a Context. init must run first; until then getContext, getResource and getString throw
 * NullPointerException.
 */
package com.norvivik.smarthome.common.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourcesUtils {

	public static Context context;

	public ResourcesUtils() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}

	/**
	 * 初始化工具类
	 *
	 * @param context
	 *            上下文
	 */
	public static void init(Context context) {
		// Keeps the application context rather than the one passed in, so the static field does
		// not hold on to an Activity.
		ResourcesUtils.context = context.getApplicationContext();
	}

	/**
	 * 获取ApplicationContext
	 *
	 * @return ApplicationContext
	 */
	public static Context getContext() {
		if (context != null)
			return context;
		throw new NullPointerException("u should init first");
	}

	public static Resources getResource() {
		return getContext().getResources();
	}

	public static String getString(int id) {
		return getResource().getString(id);
	}

}
