/*
 * Binds the call list fragment layout, a RelativeLayout root holding one RecyclerView, and exposes
 * both as final fields. Inflating goes through inflate, which hands the new root to bind. bind
 * finds the RecyclerView, builds the binding, or throws naming the view that is absent.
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

public final class ActivityAjjyPlusCallListFragmentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView callListRecycler;

    public ActivityAjjyPlusCallListFragmentBinding(@NonNull RelativeLayout rootLayout,
                                                   @NonNull RecyclerView callListRecycler) {
        this.rootLayout = rootLayout;
        this.callListRecycler = callListRecycler;
    }

    @NonNull
    public static ActivityAjjyPlusCallListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusCallListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater: the root is added to parent below only when attachToParent
        // is true, which then requires a non-null parent. Passing parent still gives the root
        // matching layout params.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_call_list_fragment, parent, false);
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
    public static ActivityAjjyPlusCallListFragmentBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // A lookup that fails breaks out of this block to the throw, which reports missingId. The
        // return inside the block is the only successful exit.
        missingId:
        {
            missingId = "plusCallListRecycler";
            RecyclerView callListRecycler = (RecyclerView) rootView.findViewById(R.id.plus_call_list_recycler);
            if (callListRecycler == null) {
                break missingId;
            }

            // The cast to RelativeLayout is not guarded, so a root of another class surfaces as
            // ClassCastException rather than as a missing view.
            return new ActivityAjjyPlusCallListFragmentBinding((RelativeLayout) rootView,
                    callListRecycler);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
