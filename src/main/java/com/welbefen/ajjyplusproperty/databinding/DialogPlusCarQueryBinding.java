/*
 * Binds the car-query dialog, a LinearLayout root with six TextViews for cancel, in/out and four
 * pay-related entries. inflate builds the tree from the dialog layout and defers to bind. bind
 * resolves the six views by ID in declaration order. Any absent view stops the process with a
 * NullPointerException naming its resource, so a returned binding has every field set.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogPlusCarQueryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView inOut;

  @NonNull
  public final TextView payAction;

  @NonNull
  public final TextView payHistory;

  @NonNull
  public final TextView payMonth;

  @NonNull
  public final TextView payMonthHistory;

  /**
   * Assigns fields without validation; callers that skip bind must supply non-null views
   * themselves.
   */
  public DialogPlusCarQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView inOut, @NonNull TextView payAction, @NonNull TextView payHistory,
      @NonNull TextView payMonth, @NonNull TextView payMonthHistory) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.inOut = inOut;
    this.payAction = payAction;
    this.payHistory = payHistory;
    this.payMonth = payMonth;
    this.payMonthHistory = payMonthHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Adding it afterward only when requested keeps one inflate path for both cases.
    View root = inflater.inflate(R.layout.dialog_plus_car_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusCarQueryBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block turns six null checks into a single exit: each break skips the remaining
    // lookups and the return, landing on the throw with missingId already set.
    missingId: {
      missingId = "dialogPlusCarCancel";
      TextView cancel = (TextView) rootView.findViewById(R.id.dialog_plus_car_cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "dialogPlusCarInOut";
      TextView inOut = (TextView) rootView.findViewById(R.id.dialog_plus_car_in_out);
      if (inOut == null) {
        break missingId;
      }

      missingId = "dialogPlusCarPayAction";
      TextView payAction = (TextView) rootView.findViewById(R.id.dialog_plus_car_pay_action);
      if (payAction == null) {
        break missingId;
      }

      // This resource name also appears in the pay-tip binding. findViewById searches only this
      // root and its descendants, so the view found here comes from this layout's tree.
      missingId = "dialogPlusCarPayHistory";
      TextView payHistory = (TextView) rootView.findViewById(R.id.dialog_plus_car_pay_history);
      if (payHistory == null) {
        break missingId;
      }

      missingId = "dialogPlusCarPayMonth";
      TextView payMonth = (TextView) rootView.findViewById(R.id.dialog_plus_car_pay_month);
      if (payMonth == null) {
        break missingId;
      }

      missingId = "dialogPlusCarPayMonthHistory";
      TextView payMonthHistory = (TextView) rootView.findViewById(R.id.dialog_plus_car_pay_month_history);
      if (payMonthHistory == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast fails with ClassCastException if
      // the view is not a LinearLayout.
      return new DialogPlusCarQueryBinding((LinearLayout) rootView, cancel, inOut, payAction,
          payHistory, payMonth, payMonthHistory);
    }
    // The message carries the camel-case resource name, not the field name, such as
    // dialogPlusCarPayMonth for payMonth.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
