/*
 * Exposes a dialog layout's root and its two buttons and two text views as final fields. Each
 * inflate call builds the view tree and calls bind, which finds the four IDs in order and throws
 * at the first one not present. The ID names match those of other dialog layouts here, but lookups
 * search only this root's subtree.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

/**
 * Instances from bind always have all four child fields non-null, because construction happens
 * only after every lookup succeeds.
 */
public final class DialogAjjyPlusSecurityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView title;

  /**
   * Performs no checks; buttons and texts come in same-typed pairs, so argument order has to match
   * bind's call.
   */
  public DialogAjjyPlusSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView msg, @NonNull Button sureBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.msg = msg;
    this.sureBtn = sureBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAjjyPlusSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent serves only for layout params unless attachToParent asks
    // for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusSecurityBinding bind(@NonNull View rootView) {
    int id;
    // name of the view reported when it is missing
    String missingId;
    // The name is set before each lookup, so a break reports the view that was not found.
    missingId: {
      id = R.id.dialog_plus_top_cancel_btn;
      missingId = "dialogPlusTopCancelBtn";
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_plus_top_msg;
      missingId = "dialogPlusTopMsg";
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.dialog_plus_top_sure_btn;
      missingId = "dialogPlusTopSureBtn";
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_plus_top_title;
      missingId = "dialogPlusTopTitle";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached with all four views found; the root must be a RelativeLayout for the cast to pass.
      return new DialogAjjyPlusSecurityBinding((RelativeLayout) rootView, cancelBtn, msg, sureBtn,
          title);
    }
    // Example: if the confirm button is absent, the message ends in dialogPlusTopSureBtn, and the
    // title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
