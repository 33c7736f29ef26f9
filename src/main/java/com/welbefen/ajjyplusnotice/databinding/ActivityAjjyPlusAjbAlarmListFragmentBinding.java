/*
 * Binds the alarm list fragment layout, a RelativeLayout root holding a RecyclerView, and exposes
 * both as final fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the RecyclerView and either builds the binding or throws, so a binding returned by bind
 * or inflate never holds a missing view.
 */
package com.welbefen.ajjyplusnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusAjbAlarmListFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView alarmListRecycler;

    public ActivityAjjyPlusAjbAlarmListFragmentBinding(@NonNull RelativeLayout rootLayout,
                                                       @NonNull RecyclerView alarmListRecycler) {
        this.rootLayout = rootLayout;
        this.alarmListRecycler = alarmListRecycler;
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent stays false in the inflater call and the root is added afterwards, only
        // when requested. The inflater still uses parent to create the root's layout params.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_ajb_alarm_list_fragment, parent, false);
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
    public static ActivityAjjyPlusAjbAlarmListFragmentBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // The labeled block lets a failed lookup jump straight to the single throw after it,
        // carrying the name last stored in missingId. Reaching the return means every lookup
        // succeeded.
        missingId:
        {
            missingId = "plusAlarmListRecycler";
            RecyclerView alarmListRecycler = (RecyclerView) rootView.findViewById(R.id.plus_alarm_list_recycler);
            if (alarmListRecycler == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root of another class fails with
            // ClassCastException, not with the missing-view message.
            return new ActivityAjjyPlusAjbAlarmListFragmentBinding((RelativeLayout) rootView,
                    alarmListRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
