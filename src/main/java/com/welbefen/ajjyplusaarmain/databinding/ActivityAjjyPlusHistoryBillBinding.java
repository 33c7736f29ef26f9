/*
 * Wraps the history-bill layout's view tree in typed final references to its recycler list, a
 * linear layout and a nested property header binding. Inflate overloads create the tree and hand
 * it to bind, which can also bind a tree built elsewhere. bind checks each required id in order
 * and either returns an instance with every field filled or throws naming the first absent view.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * 历史账单
 */
public final class ActivityAjjyPlusHistoryBillBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView plusPayHistoryRecyclerList;

    @NonNull
    public final LinearLayout plusPayNeedBillNoLay;

    /**
     * Holds the binding built from the view found by the plus_property_head id rather than the
     * bare View, so header children are reached through it.
     */
    @NonNull
    public final PlusPropertyHeadBinding plusPropertyHead;

    public ActivityAjjyPlusHistoryBillBinding(@NonNull RelativeLayout rootView,
                                              @NonNull RecyclerView plusPayHistoryRecyclerList,
                                              @NonNull LinearLayout plusPayNeedBillNoLay,
                                              @NonNull PlusPropertyHeadBinding plusPropertyHead) {
        this.rootView = rootView;
        this.plusPayHistoryRecyclerList = plusPayHistoryRecyclerList;
        this.plusPayNeedBillNoLay = plusPayNeedBillNoLay;
        this.plusPropertyHead = plusPropertyHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusHistoryBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusHistoryBillBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false; the root is added
        // below only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_history_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusHistoryBillBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each lookup records its name before calling findViewById, so a break leaves missingId
        // naming the first view not found; a tree holding the recycler but lacking
        // plus_pay_need_bill_no_lay throws "Missing required view with ID: plusPayNeedBillNoLay".
        missingId: {
            id = R.id.plus_pay_history_recycler_list;
            missingId = "plusPayHistoryRecyclerList";
            RecyclerView plusPayHistoryRecyclerList = rootView.findViewById(id);
            if (plusPayHistoryRecyclerList == null) {
                break missingId;
            }

            id = R.id.plus_pay_need_bill_no_lay;
            missingId = "plusPayNeedBillNoLay";
            LinearLayout plusPayNeedBillNoLay = rootView.findViewById(id);
            if (plusPayNeedBillNoLay == null) {
                break missingId;
            }

            id = R.id.plus_property_head;
            missingId = "plusPropertyHead";
            View plusPropertyHead = rootView.findViewById(id);
            if (plusPropertyHead == null) {
                break missingId;
            }
            // The nested binding is built only after its view is found, so a missing header throws
            // here before any nested lookup runs.
            PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

            // The cast requires the bound root to be a RelativeLayout, otherwise
            // ClassCastException is thrown.
            return new ActivityAjjyPlusHistoryBillBinding((RelativeLayout) rootView,
                    plusPayHistoryRecyclerList, plusPayNeedBillNoLay, binding_plusPropertyHead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
