/*
 * Binds the dialog_plus_call_show layout: a RelativeLayout root with four TextViews and two plain
 * Views, found by ID. inflate builds the layout and passes its root to bind; bind looks the six
 * children up in declaration order and builds the object only when all are present, otherwise
 * throwing with the first missing name.
 */
package com.welbefen.called.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogPlusCallShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for
   * plusCarLockMessageLink.
   */
  @NonNull
  public final View plusCarLockBtnLink;

  @NonNull
  public final TextView plusCarLockCancel;

  @NonNull
  public final TextView plusCarLockMessage;

  @NonNull
  public final View plusCarLockMessageLink;

  @NonNull
  public final TextView plusCarLockSure;

  @NonNull
  public final TextView plusCarLockTitle;

  /**
   * Stores the references as given with no checks; bind is the path that guarantees they are
   * non-null.
   */
  public DialogPlusCallShowBinding(@NonNull RelativeLayout rootView,
      @NonNull View plusCarLockBtnLink, @NonNull TextView plusCarLockCancel,
      @NonNull TextView plusCarLockMessage, @NonNull View plusCarLockMessageLink,
      @NonNull TextView plusCarLockSure, @NonNull TextView plusCarLockTitle) {
    this.rootView = rootView;
    this.plusCarLockBtnLink = plusCarLockBtnLink;
    this.plusCarLockCancel = plusCarLockCancel;
    this.plusCarLockMessage = plusCarLockMessage;
    this.plusCarLockMessageLink = plusCarLockMessageLink;
    this.plusCarLockSure = plusCarLockSure;
    this.plusCarLockTitle = plusCarLockTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlusCallShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusCallShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's layout params here; adding happens below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_plus_call_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusCallShowBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // findViewById matches rootView itself and searches its descendants; each missingId assignment
    // comes before its lookup so a break names exactly the view that failed, e.g. a missing
    // plus_car_lock_sure gives "plusCarLockSure" and plus_car_lock_title is never searched.
    missingId: {
      missingId = "plusCarLockBtnLink";
      View plusCarLockBtnLink = rootView.findViewById(R.id.plus_car_lock_btn_link);
      if (plusCarLockBtnLink == null) {
        break missingId;
      }

      missingId = "plusCarLockCancel";
      TextView plusCarLockCancel = rootView.findViewById(R.id.plus_car_lock_cancel);
      if (plusCarLockCancel == null) {
        break missingId;
      }

      missingId = "plusCarLockMessage";
      TextView plusCarLockMessage = rootView.findViewById(R.id.plus_car_lock_message);
      if (plusCarLockMessage == null) {
        break missingId;
      }

      missingId = "plusCarLockMessageLink";
      View plusCarLockMessageLink = rootView.findViewById(R.id.plus_car_lock_message_link);
      if (plusCarLockMessageLink == null) {
        break missingId;
      }

      missingId = "plusCarLockSure";
      TextView plusCarLockSure = rootView.findViewById(R.id.plus_car_lock_sure);
      if (plusCarLockSure == null) {
        break missingId;
      }

      missingId = "plusCarLockTitle";
      TextView plusCarLockTitle = rootView.findViewById(R.id.plus_car_lock_title);
      if (plusCarLockTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogPlusCallShowBinding((RelativeLayout) rootView, plusCarLockBtnLink,
          plusCarLockCancel, plusCarLockMessage, plusCarLockMessageLink, plusCarLockSure,
          plusCarLockTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
