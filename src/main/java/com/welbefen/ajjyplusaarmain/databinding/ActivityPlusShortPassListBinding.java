/*
 * Binds the activity_plus_short_pass_list layout: a RelativeLayout root, an included head wrapped
 * as a PlusOpenHeadBinding, and a RecyclerView. Inflation goes through bind, which looks up the
 * head first and the list second. It builds the instance only when both views exist, and otherwise
 * throws a NullPointerException naming the first one that is missing.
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

public final class ActivityPlusShortPassListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A binding for the included head layout, not a View; bind creates it from the view with id
     * plus_open_head.
     */
    @NonNull
    public final PlusOpenHeadBinding plusOpenHead;

    @NonNull
    public final RecyclerView plusVisitorHistoryList;

    public ActivityPlusShortPassListBinding(@NonNull RelativeLayout rootView,
            @NonNull PlusOpenHeadBinding plusOpenHead,
            @NonNull RecyclerView plusVisitorHistoryList) {
        this.rootView = rootView;
        this.plusOpenHead = plusOpenHead;
        this.plusVisitorHistoryList = plusVisitorHistoryList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlusShortPassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlusShortPassListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while the layout's own root is returned for bind;
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_plus_short_pass_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlusShortPassListBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name so that a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingId;
            }
            // The head is wrapped before the list is checked, so a missing list still throws after
            // PlusOpenHeadBinding.bind has already run.
            PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

            missingId = "plusVisitorHistoryList";
            RecyclerView plusVisitorHistoryList = rootView.findViewById(R.id.plus_visitor_history_list);
            if (plusVisitorHistoryList == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new ActivityPlusShortPassListBinding((RelativeLayout) rootView,
                    binding_plusOpenHead, plusVisitorHistoryList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
