/*
 * Binds the dialog_plus_car_lock_show layout, exposing its RelativeLayout root and six child
 * views. Both inflate overloads create the root and call bind, which finds each child by ID in
 * constructor order and builds the instance only if all six exist. Two of the children are kept as
 * plain View, so any widget type is accepted at those IDs, while the four text views must be
 * TextViews.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogPlusCarLockShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get just View methods on it, such as click listeners or
   * visibility, whatever widget the layout uses.
   */
  @NonNull
  public final View linkBtn;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView messageText;

  /**
   * Like linkBtn, held as a plain View, so no type beyond View is required at
   * plus_car_lock_message_link.
   */
  @NonNull
  public final View messageLink;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  public DialogPlusCarLockShowBinding(@NonNull RelativeLayout rootView, @NonNull View linkBtn,
      @NonNull TextView cancelText, @NonNull TextView messageText, @NonNull View messageLink,
      @NonNull TextView sureText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.linkBtn = linkBtn;
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.messageLink = messageLink;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlusCarLockShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusCarLockShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_plus_car_lock_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusCarLockShowBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    // The first null result stops the search: a layout without plus_car_lock_cancel gives the
    // message "Missing required view with ID: plusCarLockCancel".
    missingId: {
      missingId = "plusCarLockBtnLink";
      View linkBtn = rootView.findViewById(R.id.plus_car_lock_btn_link);
      if (linkBtn == null) {
        break missingId;
      }

      missingId = "plusCarLockCancel";
      TextView cancelText = rootView.findViewById(R.id.plus_car_lock_cancel);
      if (cancelText == null) {
        break missingId;
      }

      missingId = "plusCarLockMessage";
      TextView messageText = rootView.findViewById(R.id.plus_car_lock_message);
      if (messageText == null) {
        break missingId;
      }

      missingId = "plusCarLockMessageLink";
      View messageLink = rootView.findViewById(R.id.plus_car_lock_message_link);
      if (messageLink == null) {
        break missingId;
      }

      missingId = "plusCarLockSure";
      TextView sureText = rootView.findViewById(R.id.plus_car_lock_sure);
      if (sureText == null) {
        break missingId;
      }

      missingId = "plusCarLockTitle";
      TextView titleText = rootView.findViewById(R.id.plus_car_lock_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new DialogPlusCarLockShowBinding((RelativeLayout) rootView, linkBtn, cancelText,
          messageText, messageLink, sureText, titleText);
    }
    // missingId is set on every path that reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
