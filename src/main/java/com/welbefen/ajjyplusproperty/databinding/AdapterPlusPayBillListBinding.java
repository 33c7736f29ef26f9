/*
 * Binds the pay-bill-list row layout, keeping the RelativeLayout root, the inner plus_pay_bill_lay
 * container and the money and time text views as final fields. inflate produces the root view and
 * delegates to bind. bind resolves all three children by id and either builds the binding or
 * throws, naming the first view that is absent.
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

public final class AdapterPlusPayBillListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout payBillLay;
    @NonNull
    public final TextView payBillMoney;
    @NonNull
    public final TextView payBillTime;

    public AdapterPlusPayBillListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout payBillLay, @NonNull TextView payBillMoney, @NonNull TextView payBillTime) {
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
    public static AdapterPlusPayBillListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlusPayBillListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view afterwards means root is always the inflated
        // layout's root, however the caller asked to attach it.
        View root = inflater.inflate(R.layout.adapter_plus_pay_bill_list, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlusPayBillListBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // findViewById searches rootView and its descendants. Each lookup runs only after the
        // previous one succeeded, so the exception names exactly one view: the earliest missing
        // one in the order plus_pay_bill_lay, plus_pay_bill_money, plus_pay_bill_time.
        RelativeLayout payBillLay = (RelativeLayout) rootView.findViewById(R.id.plus_pay_bill_lay);
        if (payBillLay != null) {
            TextView payBillMoney = (TextView) rootView.findViewById(R.id.plus_pay_bill_money);
            if (payBillMoney != null) {
                TextView payBillTime = (TextView) rootView.findViewById(R.id.plus_pay_bill_time);
                if (payBillTime != null) {
                    return new AdapterPlusPayBillListBinding((RelativeLayout) rootView, payBillLay, payBillMoney, payBillTime);
                }
                missingId = "plusPayBillTime";
            } else {
                missingId = "plusPayBillMoney";
            }
        } else {
            missingId = "plusPayBillLay";
        }
        // The message carries the camel-case form of the missing id, such as plusPayBillLay for
        // plus_pay_bill_lay.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
