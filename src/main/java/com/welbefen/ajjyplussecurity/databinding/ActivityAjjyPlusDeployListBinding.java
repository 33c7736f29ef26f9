/*
 * Binds the activity_ajjy_plus_deploy_list layout to its RelativeLayout root, the RecyclerView
 * with id plus_security_deploy_list_recycler, and a nested PlusSecurityHeadBinding for the
 * included head. The inflate overloads create the layout and pass its root to bind. bind finds the
 * RecyclerView and then the head view, wrapping the head in its own binding; if either is absent,
 * it throws a NullPointerException naming the first one not found.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusDeployListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView deployListRecycler;

    @NonNull
    public final PlusSecurityHeadBinding headBinding;

    public ActivityAjjyPlusDeployListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView deployListRecycler, @NonNull PlusSecurityHeadBinding headBinding) {
        this.rootView = rootView;
        this.deployListRecycler = deployListRecycler;
        this.headBinding = headBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusDeployListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusDeployListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the root rather than the parent; addView then
        // attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_deploy_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusDeployListBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view before checking it, so a missing one can be reported.
        String missingId;
        // A break out of this block bypasses the return, so the throw is reached only after a
        // failed lookup.
        missingId: {
        View view = rootView;
        missingId = "plusSecurityDeployListRecycler";
        // If that id belongs to something other than a RecyclerView, the cast throws
        // ClassCastException before the null check runs.
        RecyclerView deployListRecycler = (RecyclerView) view.findViewById(R.id.plus_security_deploy_list_recycler);
        if (deployListRecycler == null) {
          break missingId;
        }

        missingId = "plusSecurityHead";
        View headOne = view.findViewById(R.id.plus_security_head);
        if (headOne == null) {
          break missingId;
        }
        // The head's own children are bound inside PlusSecurityHeadBinding.bind.
        PlusSecurityHeadBinding headBinding = PlusSecurityHeadBinding.bind(headOne);

        // The root must itself be a RelativeLayout for this cast to hold.
        return new ActivityAjjyPlusDeployListBinding((RelativeLayout) rootView, deployListRecycler,
            headBinding);
        }
        // Example: a layout lacking the recycler stops at the first lookup and throws "Missing
        // required view with ID: plusSecurityDeployListRecycler" without ever searching for the
        // head.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
