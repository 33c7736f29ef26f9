// Stand-in for the com.chenenyu.router library (not served): one navigation request.
package com.chenenyu.router;

import android.content.Context;
import android.content.Intent;

public interface IRouter {
    /** Adds an intent extra; values are Strings, numbers, booleans or Serializable beans. */
    IRouter with(String key, Object value);

    /** The explicit intent for the route, or null when no declared activity carries it. */
    Intent getIntent(Context context);

    /** Starts the route's activity; an unknown route is logged and ignored. */
    void go(Context context);
}
