/*
 * Wraps the notification list layout in a binding that exposes only its RelativeLayout root. The
 * inflate overloads inflate the layout and call bind, which can also wrap a view inflated
 * elsewhere.
 */
package com.welbefen.ajjyplusnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusNotificationListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityAjjyPlusNotificationListBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityAjjyPlusNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent for layout params but never attaches the root. Attaching is
        // manual and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_notification_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAjjyPlusNotificationListBinding bind(@NonNull View rootView) {
        // Without this test a null would pass the cast and produce a binding with a null root. The
        // check makes the failure immediate and names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityAjjyPlusNotificationListBinding((RelativeLayout) rootView);
    }
}
