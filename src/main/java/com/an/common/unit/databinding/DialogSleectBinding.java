/*
 * Binds a selection dialog layout, a RelativeLayout root with a message TextView and two Buttons,
 * to typed fields. Both inflate overloads inflate it detached, add it to the parent on request and
 * call bind. bind finds the three children in order and throws naming the first one that is
 * absent.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogSleectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button sure;

  public DialogSleectBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull TextView message, @NonNull Button sure) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.message = message;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching the root, so the parent only shapes layout parameters.
    // The following check adds it once, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sleect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleectBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // Lookups run in the order cancel, message, sure. missingName always holds the name of the
      // view being searched, so a layout lacking only dialog_select_sure reports dialogSelectSure.
      missingName = "dialogSelectCancel";
      Button cancel = rootView.findViewById(R.id.dialog_select_cancel);
      if (cancel == null) {
        break missingId;
      }

      missingName = "dialogSelectMessage";
      TextView message = rootView.findViewById(R.id.dialog_select_message);
      if (message == null) {
        break missingId;
      }

      missingName = "dialogSelectSure";
      Button sure = rootView.findViewById(R.id.dialog_select_sure);
      if (sure == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogSleectBinding((RelativeLayout) rootView, cancel, message, sure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
