/*
 * Binds activity_ajjy_plus_car_month_expense: a WebView and an included header, the latter wrapped
 * in its own PlusPropertyHeadBinding. inflate builds the layout and passes the root to bind. bind
 * resolves the WebView first and the header second, and builds the binding only when both are
 * present.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusCarMonthExpenseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView plusCarPayMonthWeb;

  /**
   * Holds the nested header binding produced in bind, not the header view itself.
   */
  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  public ActivityAjjyPlusCarMonthExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView plusCarPayMonthWeb, @NonNull PlusPropertyHeadBinding plusPropertyHead) {
    this.rootView = rootView;
    this.plusCarPayMonthWeb = plusCarPayMonthWeb;
    this.plusPropertyHead = plusPropertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarMonthExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarMonthExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so inflate returns the layout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_month_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarMonthExpenseBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the lookup in progress. If the WebView is present but plus_property_head is
    // not, the exception text ends with plusPropertyHead.
    missingId: {
      missingId = "plusCarPayMonthWeb";
      WebView plusCarPayMonthWeb = (WebView) rootView.findViewById(R.id.plus_car_pay_month_web);
      if (plusCarPayMonthWeb == null) {
        break missingId;
      }

      missingId = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      // Runs only after the header view was found, so the nested bind gets a non-null view.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      // The root is cast to RelativeLayout without a check and throws ClassCastException if it is
      // another type.
      return new ActivityAjjyPlusCarMonthExpenseBinding((RelativeLayout) rootView,
          plusCarPayMonthWeb, binding_plusPropertyHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
