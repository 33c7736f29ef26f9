/*
 * Binds dialog_ajjy_plus_delet: a RelativeLayout root with two buttons and two text views, exposed
 * as final fields. Inflation feeds the new tree to bind, which finds the four children by their
 * dialog_plus_top ids and either returns the binding or throws with the name of the first absent
 * id.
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

public final class DialogAjjyPlusDeletBinding implements ViewBinding {
  /**
   * Root of the dialog layout, as returned by getRoot.
   */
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

  public DialogAjjyPlusDeletBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull TextView msg, @NonNull Button sureBtn, @NonNull TextView title) {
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
  public static DialogAjjyPlusDeletBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusDeletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the inflater returns this layout's root; adding it to parent afterwards
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_delet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusDeletBinding bind(@NonNull View rootView) {
    // Name reported when a required view is missing.
    String missingId;
    // Lookup order is cancelBtn, msg, sureBtn, title; a layout whose sure button id is missing
    // reports dialogPlusTopSureBtn after the first two succeed.
    missingId: {
      missingId = "dialogPlusTopCancelBtn";
      Button cancelBtn = rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      missingId = "dialogPlusTopMsg";
      TextView msg = rootView.findViewById(R.id.dialog_plus_top_msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "dialogPlusTopSureBtn";
      Button sureBtn = rootView.findViewById(R.id.dialog_plus_top_sure_btn);
      if (sureBtn == null) {
        break missingId;
      }

      missingId = "dialogPlusTopTitle";
      TextView title = rootView.findViewById(R.id.dialog_plus_top_title);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout.
      return new DialogAjjyPlusDeletBinding((RelativeLayout) rootView, cancelBtn, msg, sureBtn,
          title);
    }
    // Only a break out of the block reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
