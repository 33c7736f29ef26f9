/*
 * Binds the dialog_plus_blue_open_show layout, exposing a RelativeLayout root, four TextViews and
 * two plain Views. Both inflate overloads end in bind, which looks up the six children by ID in a
 * fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID. DialogPlusExtensionShowBinding looks up the
 * same six IDs in a different layout.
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

public final class DialogPlusBlueOpenShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as a plain View, so bind applies no cast and any widget type under plus_car_lock_btn_link
   * is accepted.
   */
  @NonNull
  public final View btnLink;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  /**
   * Also held as a plain View and looked up without a cast, like btnLink.
   */
  @NonNull
  public final View messageLink;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  public DialogPlusBlueOpenShowBinding(@NonNull RelativeLayout rootView, @NonNull View btnLink,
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
  public static DialogPlusBlueOpenShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusBlueOpenShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides LayoutParams only. Attaching needs a non-null parent and is done
    // explicitly in the next step.
    View root = inflater.inflate(R.layout.dialog_plus_blue_open_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusBlueOpenShowBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break lands on the throw with missingId set to the lookup that failed.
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

      return new DialogPlusBlueOpenShowBinding((RelativeLayout) rootView, btnLink, cancel, message,
          messageLink, sure, title);
    }
    // Example: if only plus_car_lock_sure is absent, four lookups succeed and the message ends
    // with plusCarLockSure. The title lookup is never made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
