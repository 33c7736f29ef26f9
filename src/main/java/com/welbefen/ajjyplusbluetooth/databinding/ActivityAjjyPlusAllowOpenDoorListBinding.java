/*
 * Binds the views of the allow-open-door list layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds each required child by id, wraps the shared head include in its own binding,
 * and builds the instance. getRoot returns the RelativeLayout root for use as a content view. A
 * binding is only ever built after every lookup has succeeded, so none of its fields is null.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusAllowOpenDoorListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView plusAllowDoorRecycler;

    @NonNull
    public final RelativeLayout plusAllowDoorRel;

    @NonNull
    public final TextView plusAllowNumber;

    @NonNull
    public final TextView plusAllowNumberTig;

    /**
     * Holds the binding for the included head layout, not its root view, so the head's own
     * children are reached through it.
     */
    @NonNull
    public final PlusOpenHeadBinding plusOpenHead;

    /**
     * bind passes the views to this constructor by position, so any reordering of these parameters
     * needs the matching change in bind.
     */
    public ActivityAjjyPlusAllowOpenDoorListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView plusAllowDoorRecycler, @NonNull RelativeLayout plusAllowDoorRel,
            @NonNull TextView plusAllowNumber, @NonNull TextView plusAllowNumberTig,
            @NonNull PlusOpenHeadBinding plusOpenHead) {
        this.rootView = rootView;
        this.plusAllowDoorRecycler = plusAllowDoorRecycler;
        this.plusAllowDoorRel = plusAllowDoorRel;
        this.plusAllowNumber = plusAllowNumber;
        this.plusAllowNumberTig = plusAllowNumberTig;
        this.plusOpenHead = plusOpenHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusAllowOpenDoorListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // something adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAllowOpenDoorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from that parent without attaching it; attaching is done by hand below. With
        // attachToParent true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_allow_open_door_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusAllowOpenDoorListBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so the exception reports the first missing one.
        String missingId;
        missingId: {
            missingId = "plusAllowDoorRecycler";
            RecyclerView plusAllowDoorRecycler = rootView.findViewById(R.id.plus_allow_door_recycler);
            if (plusAllowDoorRecycler == null) {
                break missingId;
            }

            missingId = "plusAllowDoorRel";
            RelativeLayout plusAllowDoorRel = rootView.findViewById(R.id.plus_allow_door_rel);
            if (plusAllowDoorRel == null) {
                break missingId;
            }

            missingId = "plusAllowNumber";
            TextView plusAllowNumber = rootView.findViewById(R.id.plus_allow_number);
            if (plusAllowNumber == null) {
                break missingId;
            }

            missingId = "plusAllowNumberTig";
            TextView plusAllowNumberTig = rootView.findViewById(R.id.plus_allow_number_tig);
            if (plusAllowNumberTig == null) {
                break missingId;
            }

            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingId;
            }
            // The head include is found as a plain View and its children are bound by
            // PlusOpenHeadBinding, which here runs only after the four other lookups have
            // succeeded.
            PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // raises ClassCastException here.
            return new ActivityAjjyPlusAllowOpenDoorListBinding((RelativeLayout) rootView, plusAllowDoorRecycler,
                    plusAllowDoorRel, plusAllowNumber, plusAllowNumberTig, binding_plusOpenHead);
        }
        // Reached only through a break, so missingId names the first view whose lookup returned
        // null; a layout lacking plus_allow_number_tig, for example, yields "Missing required view
        // with ID: plusAllowNumberTig".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
