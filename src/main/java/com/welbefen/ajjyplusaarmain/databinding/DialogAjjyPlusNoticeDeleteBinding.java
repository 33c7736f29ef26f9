/*
 * Binds a small dialog layout whose root, two buttons and two text views become final fields.
 * inflate builds the view tree and passes its root to bind, which resolves the four IDs in order
 * and stops with an exception at the first absent one. The same ID names appear in other layouts
 * of this package. Lookups stay inside this root, so they do not collide.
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
 * dialog_ajjy_plus_notice_delete.xml
 */
public final class DialogAjjyPlusNoticeDeleteBinding implements ViewBinding {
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
   * Stores the references unchecked; cancelBtn and sureBtn share a type, as do msg and title, so
   * swapped arguments would compile.
   */
  public DialogAjjyPlusNoticeDeleteBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAjjyPlusNoticeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusNoticeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true, the root is added afterwards and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_notice_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusNoticeDeleteBinding bind(@NonNull View rootView) {
    int id;
    // name of the view reported when it is missing
    String missingId;
    // Each lookup sets id and missingId first, so a break carries the name of the view that
    // failed.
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

      // Reached only when all four views were found; the root must be a RelativeLayout for this
      // cast.
      return new DialogAjjyPlusNoticeDeleteBinding((RelativeLayout) rootView, cancelBtn, msg,
          sureBtn, title);
    }
    // Example: a layout holding the cancel button but not the message text fails with a message
    // ending in dialogPlusTopMsg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
