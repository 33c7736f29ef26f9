/*
 * Binds the activity_ajjy_plus_visitor_list layout to an object that holds its RelativeLayout
 * root, the shared header binding and one RecyclerView for the history list. inflate creates the
 * tree and passes it to bind. bind checks the header and then the list, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusVisitorListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final PlusOpenHeadBinding openHeadBinding;

    /**
     * Bound to R.id.plus_visitor_history_list. Only the view is held here; the caller must supply
     * its adapter and layout manager.
     */
    @NonNull
    public final RecyclerView visitorHistoryList;

    public ActivityAjjyPlusVisitorListBinding(@NonNull RelativeLayout rootLayout,
                                              @NonNull PlusOpenHeadBinding openHeadBinding, @NonNull RecyclerView visitorHistoryList) {
        this.rootLayout = rootLayout;
        this.openHeadBinding = openHeadBinding;
        this.visitorHistoryList = visitorHistoryList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAjjyPlusVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorListBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that a non-null parent can supply layout parameters.
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorListBinding bind(@NonNull View rootView) {
        // Holds the name of the view currently looked up, reported if it is missing.
        String missingId;
        // Because missingId is set before each lookup, a missing header reports "plusOpenHead" and
        // a missing list reports "plusVisitorHistoryList".
        missingView: {
            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingView;
            }
            PlusOpenHeadBinding openHeadBinding = PlusOpenHeadBinding.bind(plusOpenHead);

            missingId = "plusVisitorHistoryList";
            RecyclerView visitorHistoryList = rootView.findViewById(R.id.plus_visitor_history_list);
            if (visitorHistoryList == null) {
                break missingView;
            }

            // Built only after both lookups succeed. The cast throws a ClassCastException if the
            // root is not a RelativeLayout.
            return new ActivityAjjyPlusVisitorListBinding((RelativeLayout) rootView,
                    openHeadBinding, visitorHistoryList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
