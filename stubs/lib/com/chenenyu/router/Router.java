// Stand-in for the com.chenenyu.router library (not served). The route table is read from the
// @Route annotations of the activities that the app's manifest declares.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.chenenyu.router.annotation.Route;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class Router {
    private static final String TAG = "Router";
    private static Map<String, Class<?>> routes;

    private Router() {
    }

    public static IRouter build(String path) {
        return new Request(path);
    }

    /** Route path to activity class, built once from the manifest's activities. */
    static synchronized Map<String, Class<?>> routes(Context context) {
        if (routes != null) {
            return routes;
        }
        Map<String, Class<?>> table = new HashMap<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    try {
                        Class<?> type = Class.forName(activity.name, false, Router.class.getClassLoader());
                        Route route = type.getAnnotation(Route.class);
                        if (route != null) {
                            for (String path : route.value()) {
                                table.put(path, type);
                            }
                        }
                    } catch (ClassNotFoundException | LinkageError e) {
                        Log.w(TAG, "declared activity not found: " + activity.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no package info", e);
        }
        routes = table;
        return routes;
    }

    private static final class Request implements IRouter {
        private final String path;
        private final Bundle extras = new Bundle();

        Request(String path) {
            this.path = path;
        }

        @Override
        public IRouter with(String key, Object value) {
            if (value == null || value instanceof String) {
                extras.putString(key, (String) value);
            } else if (value instanceof Integer) {
                extras.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(key, (Boolean) value);
            } else if (value instanceof Parcelable) {
                extras.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                extras.putSerializable(key, (Serializable) value);
            } else {
                // Other value types, such as Double or Float, throw here, while the library's with
                // accepts them.
                throw new IllegalArgumentException("unsupported extra " + key + ": " + value.getClass());
            }
            return this;
        }

        @Override
        public Intent getIntent(Context context) {
            Class<?> target = routes(context).get(path);
            if (target == null) {
                Log.w(TAG, "route not found: " + path);
                return null;
            }
            return new Intent(context, target).putExtras(extras);
        }

        @Override
        public void go(Context context) {
            Intent intent = getIntent(context);
            if (intent == null) {
                return;
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
