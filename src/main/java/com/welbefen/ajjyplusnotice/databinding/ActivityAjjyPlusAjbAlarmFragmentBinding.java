/*
 * Wraps the alarm fragment layout in a binding that exposes only its RelativeLayout root. Both
 * inflate overloads inflate the layout and end in bind, and bind can also take a view that was
 * inflated elsewhere.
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

public final class ActivityAjjyPlusAjbAlarmFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityAjjyPlusAjbAlarmFragmentBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Attaching is
        // done by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_ajb_alarm_fragment, parent, false);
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
    public static ActivityAjjyPlusAjbAlarmFragmentBinding bind(@NonNull View rootView) {
        // Checked despite @NonNull: casting null to RelativeLayout succeeds, so without this test
        // a Java caller could get a binding whose root is null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityAjjyPlusAjbAlarmFragmentBinding((RelativeLayout) rootView);
    }
}
