/*
 * Binds the query-result dialog, which has a RelativeLayout root with title, message, cancel and
 * sure text views and two plain views. Callers either inflate the dialog layout through one of the
 * inflate overloads or pass an existing tree to bind. bind resolves each child by ID in a fixed
 * order and throws on the first one absent. The resource IDs it searches carry a plus_car_lock
 * prefix, so the layout must define those IDs.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogPlusCarQueryShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as a plain View with no cast, so any view type under this ID satisfies bind.
   */
  @NonNull
  public final View btnLink;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final View messageLink;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  public DialogPlusCarQueryShowBinding(@NonNull RelativeLayout rootView, @NonNull View btnLink,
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
  public static DialogPlusCarQueryShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusCarQueryShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with false the parent, if any, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.dialog_plus_car_query_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusCarQueryShowBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId holds the name of the lookup in progress, so when a break jumps to the throw, the
    // message identifies exactly which view was absent.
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
      // Like btnLink, this is taken as a plain View, so only its presence is checked, not its
      // type.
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

      // Built only once all six children are found; the root must be a RelativeLayout.
      return new DialogPlusCarQueryShowBinding((RelativeLayout) rootView, btnLink, cancel, message,
          messageLink, sure, title);
    }
    // Only the first absent ID is reported; later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
