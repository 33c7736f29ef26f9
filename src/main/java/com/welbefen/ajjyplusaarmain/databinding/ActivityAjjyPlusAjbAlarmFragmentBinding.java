/*
 * Wraps the alarm fragment layout, whose only bound view is its root RelativeLayout. Because of
 * this, bind needs no id lookups and only checks the root for null before wrapping it.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusAjbAlarmFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    public ActivityAjjyPlusAjbAlarmFragmentBinding(@NonNull RelativeLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step so that the inflated root, rather than parent, is
        // what gets bound. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_ajb_alarm_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmFragmentBinding bind(@NonNull View rootView) {
        // There is no child lookup that could report a missing id, so a null root is the only case
        // caught here, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless the layout's top element is a RelativeLayout.
        return new ActivityAjjyPlusAjbAlarmFragmentBinding((RelativeLayout) rootView);
    }
}
