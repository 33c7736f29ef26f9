/*
 * Binds the dialog_plus_extension_show layout, using the same child IDs, field types and lookup
 * order as DialogPlusBlueOpenShowBinding: a RelativeLayout root, four TextViews and two untyped
 * Views. Each inflate overload inflates the layout and hands the root to bind. bind either
 * constructs the binding with all six children or throws a NullPointerException naming the first
 * missing ID.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogPlusExtensionShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as View, so no cast is applied to whatever element carries plus_car_lock_btn_link.
   */
  @NonNull
  public final View btnLink;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  /**
   * Like btnLink, held as a plain View with no cast, so its element type in the layout is free.
   */
  @NonNull
  public final View messageLink;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  public DialogPlusExtensionShowBinding(@NonNull RelativeLayout rootView, @NonNull View btnLink,
      @NonNull TextView cancel, @NonNull TextView message, @NonNull View messageLink,
      @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.cancel = cancel;
    this.message = message;
    this.messageLink = messageLink;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlusExtensionShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusExtensionShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_plus_extension_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusExtensionShowBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: any null lookup breaks out to the throw and skips the return.
    missingId: {
      missingId = "plusCarLockBtnLink";
      View btnLink = rootView.findViewById(R.id.plus_car_lock_btn_link);
      if (btnLink == null) {
        break missingId;
      }

      missingId = "plusCarLockCancel";
      TextView cancel = (TextView) rootView.findViewById(R.id.plus_car_lock_cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "plusCarLockMessage";
      TextView message = (TextView) rootView.findViewById(R.id.plus_car_lock_message);
      if (message == null) {
        break missingId;
      }

      missingId = "plusCarLockMessageLink";
      View messageLink = rootView.findViewById(R.id.plus_car_lock_message_link);
      if (messageLink == null) {
        break missingId;
      }

      missingId = "plusCarLockSure";
      TextView sure = (TextView) rootView.findViewById(R.id.plus_car_lock_sure);
      if (sure == null) {
        break missingId;
      }

      missingId = "plusCarLockTitle";
      TextView title = (TextView) rootView.findViewById(R.id.plus_car_lock_title);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout.
      return new DialogPlusExtensionShowBinding((RelativeLayout) rootView, btnLink, cancel, message,
          messageLink, sure, title);
    }
    // If plus_car_lock_message_link and plus_car_lock_title are both missing, only
    // plusCarLockMessageLink is reported, because lookup stops at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
