/*
 * Turns one dialog layout into an object with its root, two buttons and two text views as final
 * fields. Both inflate overloads build the view tree and finish in bind, which finds the four IDs
 * one after another and throws as soon as one is absent. The IDs match those of other dialog
 * layouts here, but each lookup searches only this root's subtree.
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
 * dialog_ajjy_plus_pay_tig.xml
 * 支付提示
 */
public final class DialogAjjyPlusPayTigBinding implements ViewBinding {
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
   * Assigns without validation; keep the argument order in step with bind's call, because the two
   * Button parameters, and likewise the two TextView ones, could be swapped unnoticed.
   */
  public DialogAjjyPlusPayTigBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAjjyPlusPayTigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusPayTigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself; parent, if given, only shapes the root's layout params
    // until addView attaches it on request.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_pay_tig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusPayTigBinding bind(@NonNull View rootView) {
    int id;
    // name of the view reported when it is missing
    String missingId;
    // A failed lookup breaks out of this block to the throw, skipping later lookups; missingId is
    // always set before the lookup it describes.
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

      // Only reached with four non-null views; a root of another type than RelativeLayout fails
      // the cast.
      return new DialogAjjyPlusPayTigBinding((RelativeLayout) rootView, cancelBtn, msg, sureBtn,
          title);
    }
    // Example: with every view present except the title, the exception message ends in
    // dialogPlusTopTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
