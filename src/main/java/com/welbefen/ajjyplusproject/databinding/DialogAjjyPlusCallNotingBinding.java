/*
 * Binds a dialog layout holding a title, a message and two buttons. The inflate overloads inflate
 * the layout and hand the root to bind, which looks up each view by id in a fixed order. It builds
 * the binding only when all four are present; otherwise a NullPointerException names the first
 * missing view. DialogPlusAppFirstRequestBinding looks up the same four ids, so both bindings
 * expose identically named fields over different layouts.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusproject.R;

/**
 * 生成的ViewBinding用于布局资源R.layout.dialog_ajjy_plus_call_noting.
 */
public final class DialogAjjyPlusCallNotingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogPlusTopCancelBtn;

  @NonNull
  public final TextView dialogPlusTopMsg;

  @NonNull
  public final Button dialogPlusTopSureBtn;

  @NonNull
  public final TextView dialogPlusTopTitle;

  /**
   * The constructor stores the references without checking them; bind is the path that ensures
   * they are non-null.
   */
  public DialogAjjyPlusCallNotingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogPlusTopCancelBtn, @NonNull TextView dialogPlusTopMsg,
      @NonNull Button dialogPlusTopSureBtn, @NonNull TextView dialogPlusTopTitle) {
    this.rootView = rootView;
    this.dialogPlusTopCancelBtn = dialogPlusTopCancelBtn;
    this.dialogPlusTopMsg = dialogPlusTopMsg;
    this.dialogPlusTopSureBtn = dialogPlusTopSureBtn;
    this.dialogPlusTopTitle = dialogPlusTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAjjyPlusCallNotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusCallNotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without the inflater attaching.
    // The manual addView below then attaches only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_call_noting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusCallNotingBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // The ids are checked cancel button, message, sure button, then title. With both buttons
    // absent, the message names only "dialogPlusTopCancelBtn".
    missingId: {
      missingId = "dialogPlusTopCancelBtn";
      Button dialogPlusTopCancelBtn = rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
      if (dialogPlusTopCancelBtn == null) {
        break missingId;
      }

      missingId = "dialogPlusTopMsg";
      TextView dialogPlusTopMsg = rootView.findViewById(R.id.dialog_plus_top_msg);
      if (dialogPlusTopMsg == null) {
        break missingId;
      }

      missingId = "dialogPlusTopSureBtn";
      Button dialogPlusTopSureBtn = rootView.findViewById(R.id.dialog_plus_top_sure_btn);
      if (dialogPlusTopSureBtn == null) {
        break missingId;
      }

      missingId = "dialogPlusTopTitle";
      TextView dialogPlusTopTitle = rootView.findViewById(R.id.dialog_plus_top_title);
      if (dialogPlusTopTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here.
      return new DialogAjjyPlusCallNotingBinding((RelativeLayout) rootView, dialogPlusTopCancelBtn,
          dialogPlusTopMsg, dialogPlusTopSureBtn, dialogPlusTopTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
