/*
 * Binds the adapter_plus_pay_bill_list layout to a holder with a RelativeLayout row and two
 * TextViews. Its fields and IDs match AdapterPlusPayBillHistoryBinding, but it inflates a
 * different layout resource. inflate loads the layout and passes the root to bind. bind resolves
 * the three children by ID in order and either returns the holder or throws, naming the first
 * missing one.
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

public final class AdapterPlusPayBillListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout plusPayBillLay;

  @NonNull
  public final TextView plusPayBillMoney;

  @NonNull
  public final TextView plusPayBillTime;

  public AdapterPlusPayBillListBinding(@NonNull RelativeLayout rootView,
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
    // Returns the root captured at construction.
    return rootView;
  }

  @NonNull
  public static AdapterPlusPayBillListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container LayoutParams apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusPayBillListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.adapter_plus_pay_bill_list, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusPayBillListBinding bind(@NonNull View rootView) {
    String missingId;
    // Any null lookup stores its field name and breaks to the throw, skipping the constructor.
    missingId: {
      RelativeLayout plusPayBillLay = (RelativeLayout) rootView.findViewById(R.id.plus_pay_bill_lay);
      if (plusPayBillLay == null) {
        missingId = "plusPayBillLay";
        break missingId;
      }

      TextView plusPayBillMoney = (TextView) rootView.findViewById(R.id.plus_pay_bill_money);
      if (plusPayBillMoney == null) {
        missingId = "plusPayBillMoney";
        break missingId;
      }

      // Example: with only this TextView absent, the first two checks pass and the message ends in
      // plusPayBillTime.
      TextView plusPayBillTime = (TextView) rootView.findViewById(R.id.plus_pay_bill_time);
      if (plusPayBillTime == null) {
        missingId = "plusPayBillTime";
        break missingId;
      }

      // Reached only with all three views present; a root of another class throws
      // ClassCastException at this cast.
      return new AdapterPlusPayBillListBinding((RelativeLayout) rootView, plusPayBillLay,
          plusPayBillMoney, plusPayBillTime);
    }
    // The message names the field rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
