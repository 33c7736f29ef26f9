/*
 * Binds the alarm list fragment layout. inflate turns the layout resource into a view tree, bind
 * finds the RecyclerView by id, and the constructor keeps it beside the root. If the RecyclerView
 * is missing, bind throws a NullPointerException naming it instead of returning a binding with a
 * null field.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Both arguments are expected to be non-null; bind calls this only after the RecyclerView
     * lookup has succeeded.
     */
    public ActivityAjjyPlusAjbAlarmListFragmentBinding(@NonNull RelativeLayout root,
            @NonNull RecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmListFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmListFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the returned view as the inflated root. Attaching, if requested,
        // happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_ajb_alarm_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusAjbAlarmListFragmentBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "plusAlarmListRecycler";
            // With only one lookup, the message can only name plusAlarmListRecycler. A view of
            // another class under this id throws ClassCastException instead.
            RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.plus_alarm_list_recycler);
            if (recycler == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityAjjyPlusAjbAlarmListFragmentBinding((RelativeLayout) rootView,
                    recycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
