/*
 * Binds the activity_ajjy_plus_month_expense_list layout: a RelativeLayout root, a WebView and the
 * included header. inflate produces the tree and bind resolves the WebView first and the header
 * second, throwing NullPointerException with the name of the first one absent. The returned object
 * only exposes these views and does nothing with them itself.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * 月度费用账单
 *
 */
public final class ActivityAjjyPlusMonthExpenseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under the id plus_car_pay_month_list_web; this binding neither configures nor loads it.
   */
  @NonNull
  public final WebView plusCarPayMonthListWeb;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  public ActivityAjjyPlusMonthExpenseListBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView plusCarPayMonthListWeb, @NonNull PlusPropertyHeadBinding plusPropertyHead) {
    this.rootView = rootView;
    this.plusCarPayMonthListWeb = plusCarPayMonthListWeb;
    this.plusPropertyHead = plusPropertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusMonthExpenseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusMonthExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_month_expense_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusMonthExpenseListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingView;
    missingId: {
      missingView = "plusCarPayMonthListWeb";
      WebView plusCarPayMonthListWeb = rootView.findViewById(R.id.plus_car_pay_month_list_web);
      if (plusCarPayMonthListWeb == null) {
        break missingId;
      }

      missingView = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      // The header view found here is handed to PlusPropertyHeadBinding.bind, and the resulting
      // binding, not the raw view, is what gets stored.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      return new ActivityAjjyPlusMonthExpenseListBinding((RelativeLayout) rootView,
          plusCarPayMonthListWeb, binding_plusPropertyHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
