/*
 * Gives typed access to the activity_ajjy_plus_month_expense_list layout: a WebView and an
 * included header wrapped in its own PlusPropertyHeadBinding. inflate inflates the layout, adds it
 * to a parent only on request, and passes the root to bind. bind finds the WebView and the header
 * root by id and binds the header before building this object. A missing view stops bind with a
 * NullPointerException that names the field.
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

public final class ActivityAjjyPlusMonthExpenseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView plusCarPayMonthListWeb;

  /**
   * Nested binding, not a View. The header's own views are reached through it, and bind builds it
   * from the view found under R.id.plus_property_head.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusMonthExpenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the returned view is the layout root. Attaching, if
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_month_expense_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusMonthExpenseListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.plus_car_pay_month_list_web;
      WebView plusCarPayMonthListWeb = rootView.findViewById(id);
      if (plusCarPayMonthListWeb == null) {
        missingId = "plusCarPayMonthListWeb";
        break missingId;
      }

      id = R.id.plus_property_head;
      View plusPropertyHead = rootView.findViewById(id);
      if (plusPropertyHead == null) {
        missingId = "plusPropertyHead";
        break missingId;
      }
      // Delegates the header's own lookups to PlusPropertyHeadBinding.bind, which runs only after
      // the header root itself was found.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      return new ActivityAjjyPlusMonthExpenseListBinding((RelativeLayout) rootView,
          plusCarPayMonthListWeb, binding_plusPropertyHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
