/*
 * Binds the allowed-door list screen's layout. inflate builds the view tree from the layout
 * resource, bind finds a RecyclerView, a RelativeLayout, two text views and an included header by
 * id, and the constructor keeps them as fields. Lookups run in that order, and bind throws at the
 * first one that returns null, naming the view in the message. The header view is wrapped by
 * PlusOpenHeadBinding.bind before it is stored, so callers get a binding for it rather than a
 * view.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView recycler;

    /**
     * A RelativeLayout found by id inside the layout, held separately from root.
     */
    @NonNull
    public final RelativeLayout doorRel;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView numberTig;

    @NonNull
    public final PlusOpenHeadBinding openHead;

    /**
     * bind passes its arguments positionally, so swapping the two TextView parameters here would
     * still compile but put each view in the wrong field.
     */
    public ActivityAjjyPlusAllowOpenDoorListBinding(@NonNull RelativeLayout root,
            @NonNull RecyclerView recycler, @NonNull RelativeLayout doorRel,
            @NonNull TextView number, @NonNull TextView numberTig,
            @NonNull PlusOpenHeadBinding openHead) {
        this.root = root;
        this.recycler = recycler;
        this.doorRel = doorRel;
        this.number = number;
        this.numberTig = numberTig;
        this.openHead = openHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAjjyPlusAllowOpenDoorListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAllowOpenDoorListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the inflated root. Attaching, when requested, is
        // done below and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_allow_open_door_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusAllowOpenDoorListBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // A break leaves this block with missingId set to the view just searched. For example, an
        // absent number view gives "Missing required view with ID: plusAllowNumber" after recycler
        // and doorRel were found.
        missingId: {
            missingId = "plusAllowDoorRecycler";
            RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.plus_allow_door_recycler);
            if (recycler == null) {
                break missingId;
            }

            missingId = "plusAllowDoorRel";
            // The cast throws ClassCastException if the element under this id is not a
            // RelativeLayout.
            RelativeLayout doorRel = (RelativeLayout) rootView.findViewById(R.id.plus_allow_door_rel);
            if (doorRel == null) {
                break missingId;
            }

            missingId = "plusAllowNumber";
            TextView number = (TextView) rootView.findViewById(R.id.plus_allow_number);
            if (number == null) {
                break missingId;
            }

            missingId = "plusAllowNumberTig";
            TextView numberTig = (TextView) rootView.findViewById(R.id.plus_allow_number_tig);
            if (numberTig == null) {
                break missingId;
            }

            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingId;
            }
            // Reached only after plusOpenHead was found non-null.
            PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

            // rootView must be a RelativeLayout, or the cast fails.
            return new ActivityAjjyPlusAllowOpenDoorListBinding((RelativeLayout) rootView, recycler,
                    doorRel, number, numberTig, binding_plusOpenHead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
