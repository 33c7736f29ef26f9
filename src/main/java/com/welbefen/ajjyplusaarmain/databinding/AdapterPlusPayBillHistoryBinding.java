/*
 * Wraps the adapter_plus_pay_bill_history layout so its RelativeLayout row and two TextViews can
 * be reached through final fields. inflate loads the layout and calls bind; bind finds the three
 * children by ID in order. It returns a holder only when all are found, and otherwise throws
 * naming the first missing field. The field set matches AdapterPlusPayBillListBinding, but the
 * layout inflated here is a separate resource.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
  public final RelativeLayout plusPayBillLay;

  @NonNull
  public final TextView plusPayBillMoney;

  @NonNull
  public final TextView plusPayBillTime;

  public AdapterPlusPayBillHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout plusPayBillLay, @NonNull TextView plusPayBillMoney,
      @NonNull TextView plusPayBillTime) {
    this.rootView = rootView;
    this.plusPayBillLay = plusPayBillLay;
    this.plusPayBillMoney = plusPayBillMoney;
    this.plusPayBillTime = plusPayBillTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root; no lookup repeats.
    return rootView;
  }

  @NonNull
  public static AdapterPlusPayBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusPayBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back; parent only shapes
    // LayoutParams.
    View root = inflater.inflate(R.layout.adapter_plus_pay_bill_history, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusPayBillHistoryBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup sets missingId and breaks past the return to the throw, so later lookups are
    // skipped.
    missingId: {
      RelativeLayout plusPayBillLay = (RelativeLayout) rootView.findViewById(R.id.plus_pay_bill_lay);
      if (plusPayBillLay == null) {
        missingId = "plusPayBillLay";
        break missingId;
      }

      // Example: if the money TextView is missing, the row lookup passes, missingId becomes
      // plusPayBillMoney, and the time view is never searched.
      TextView plusPayBillMoney = (TextView) rootView.findViewById(R.id.plus_pay_bill_money);
      if (plusPayBillMoney == null) {
        missingId = "plusPayBillMoney";
        break missingId;
      }

      TextView plusPayBillTime = (TextView) rootView.findViewById(R.id.plus_pay_bill_time);
      if (plusPayBillTime == null) {
        missingId = "plusPayBillTime";
        break missingId;
      }

      // Runs only once all three views are found; a non-RelativeLayout root throws
      // ClassCastException.
      return new AdapterPlusPayBillHistoryBinding((RelativeLayout) rootView, plusPayBillLay,
          plusPayBillMoney, plusPayBillTime);
    }
    // Reports the field name, e.g. Missing required view with ID: plusPayBillTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
