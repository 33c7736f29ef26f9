/*
 * Holds the pay-tip dialog's root LinearLayout and its three TextViews: cancel, history and next.
 * The inflate overloads create the layout and pass it to bind. bind looks up the three views by ID
 * in that order and either builds the holder or throws with the first missing ID.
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

public final class DialogPlusCarPayTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView history;

  @NonNull
  public final TextView next;

  public DialogPlusCarPayTipBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView history, @NonNull TextView next) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.history = history;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlusCarPayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusCarPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached separately below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_plus_car_pay_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusCarPayTipBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its resource name first, so a break leaves missingId naming the view
    // that was not found. If history is absent, next is never searched.
    missingId: {
      missingId = "dialogPlusCarPayCancel";
      TextView cancel = (TextView) rootView.findViewById(R.id.dialog_plus_car_pay_cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "dialogPlusCarPayHistory";
      TextView history = (TextView) rootView.findViewById(R.id.dialog_plus_car_pay_history);
      if (history == null) {
        break missingId;
      }

      missingId = "dialogPlusCarPayNext";
      TextView next = (TextView) rootView.findViewById(R.id.dialog_plus_car_pay_next);
      if (next == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind must receive the layout's LinearLayout
      // root.
      return new DialogPlusCarPayTipBinding((LinearLayout) rootView, cancel, history, next);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
