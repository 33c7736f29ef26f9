/*
 * Gives typed access to the four child views of the dialog_ajjy_plus_user_show layout: two Buttons
 * and two TextViews under a RelativeLayout root. inflate builds the tree and forwards its root to
 * bind. bind finds the children by ID and returns a binding only when all four exist; otherwise it
 * throws NullPointerException with the name of the first one that is absent.
 */
package com.welbefen.ajjyplususer.databinding;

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

public final class DialogAjjyPlusUserShowBinding implements ViewBinding {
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

  public DialogAjjyPlusUserShowBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAjjyPlusUserShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusUserShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back; the parent only supplies
    // LayoutParams, and attaching is done below on request.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_user_show, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusUserShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its ID.
    String missingName;
    // Lookups run cancelBtn, msg, sureBtn, title. If both buttons are absent, only
    // dialogPlusTopCancelBtn is reported, because the block is left at the first failure.
    missingId: {
      missingName = "dialogPlusTopCancelBtn";
      Button cancelBtn = rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      missingName = "dialogPlusTopMsg";
      TextView msg = rootView.findViewById(R.id.dialog_plus_top_msg);
      if (msg == null) {
        break missingId;
      }

      missingName = "dialogPlusTopSureBtn";
      Button sureBtn = rootView.findViewById(R.id.dialog_plus_top_sure_btn);
      if (sureBtn == null) {
        break missingId;
      }

      missingName = "dialogPlusTopTitle";
      TextView title = rootView.findViewById(R.id.dialog_plus_top_title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException unless
      // the layout's root is a RelativeLayout.
      return new DialogAjjyPlusUserShowBinding((RelativeLayout) rootView, cancelBtn, msg, sureBtn,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
