/*
 * Binds the activity_ajjy_plus_elevator_detail layout with only its RelativeLayout root and no
 * child view fields, so neither inflate nor bind requires any particular view inside the layout.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusElevatorDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public ActivityAjjyPlusElevatorDetailBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusElevatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusElevatorDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ajjy_plus_elevator_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusElevatorDetailBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, the only check is on the root itself; a null root is
        // reported as a NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new ActivityAjjyPlusElevatorDetailBinding((RelativeLayout) rootView);
    }
}
