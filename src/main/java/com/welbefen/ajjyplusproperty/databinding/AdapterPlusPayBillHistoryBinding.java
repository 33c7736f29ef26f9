/*
 * Wraps the inflated pay-bill-history row layout and keeps direct references to its container and
 * two text views, so callers avoid repeated lookups. Callers get an instance through inflate,
 * which inflates the layout and hands its root to bind, or they call bind on a view they already
 * inflated. Either way, bind checks every required child before the constructor runs, so a
 * returned instance never holds a null view.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusPayBillHistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout payBillLay;
    @NonNull
    public final TextView payBillMoney;
    @NonNull
    public final TextView payBillTime;

    public AdapterPlusPayBillHistoryBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout payBillLay, @NonNull TextView payBillMoney, @NonNull TextView payBillTime) {
        this.rootView = rootView;
        this.payBillLay = payBillLay;
        this.payBillMoney = payBillMoney;
        this.payBillTime = payBillTime;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPlusPayBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlusPayBillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root
        // rather than the parent. The parent, when given, only supplies layout parameters, and
        // attaching is done by hand on the next lines.
        View root = inflater.inflate(R.layout.adapter_plus_pay_bill_history, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlusPayBillHistoryBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // Children are looked up in a fixed order, and the first one not found stops the search.
        // For example, a missing plus_pay_bill_money gives "Missing required view with ID:
        // plusPayBillMoney", and plus_pay_bill_time is never looked up.
        RelativeLayout payBillLay = (RelativeLayout) rootView.findViewById(R.id.plus_pay_bill_lay);
        if (payBillLay != null) {
            TextView payBillMoney = (TextView) rootView.findViewById(R.id.plus_pay_bill_money);
            if (payBillMoney != null) {
                TextView payBillTime = (TextView) rootView.findViewById(R.id.plus_pay_bill_time);
                if (payBillTime != null) {
                    // The root cast requires the layout's root element to be a RelativeLayout; any
                    // other type throws ClassCastException.
                    return new AdapterPlusPayBillHistoryBinding((RelativeLayout) rootView, payBillLay, payBillMoney, payBillTime);
                }
                missingId = "plusPayBillTime";
            } else {
                missingId = "plusPayBillMoney";
            }
        } else {
            missingId = "plusPayBillLay";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
