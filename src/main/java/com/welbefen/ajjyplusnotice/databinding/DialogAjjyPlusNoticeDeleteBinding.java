/*
 * Binds the dialog_ajjy_plus_notice_delete layout: a RelativeLayout root with a title and message
 * TextView and two Buttons. inflate builds the tree and calls bind. bind checks the four views in
 * the order cancel button, message, sure button, title, and throws naming the first one absent.
 */
package com.welbefen.ajjyplusnotice.databinding;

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

public final class DialogAjjyPlusNoticeDeleteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is typed as Button, so a layout that puts a non-Button view under
   * dialog_plus_top_cancel_btn fails with ClassCastException during bind.
   */
  @NonNull
  public final Button dialogPlusTopCancelBtn;

  @NonNull
  public final TextView dialogPlusTopMsg;

  @NonNull
  public final Button dialogPlusTopSureBtn;

  @NonNull
  public final TextView dialogPlusTopTitle;

  public DialogAjjyPlusNoticeDeleteBinding(@NonNull RelativeLayout rootView,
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
  public static DialogAjjyPlusNoticeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller gets a detached root it can place wherever
    // it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusNoticeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates without attaching, so the returned root is the dialog layout's root. A
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_notice_delete, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusNoticeDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // missingId follows each lookup. If the cancel button is missing, nothing else is looked up
      // and the message names dialogPlusTopCancelBtn.
      id = R.id.dialog_plus_top_cancel_btn;
      missingId = "dialogPlusTopCancelBtn";
      Button dialogPlusTopCancelBtn = rootView.findViewById(id);
      if (dialogPlusTopCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_plus_top_msg;
      missingId = "dialogPlusTopMsg";
      TextView dialogPlusTopMsg = rootView.findViewById(id);
      if (dialogPlusTopMsg == null) {
        break missingId;
      }

      id = R.id.dialog_plus_top_sure_btn;
      missingId = "dialogPlusTopSureBtn";
      Button dialogPlusTopSureBtn = rootView.findViewById(id);
      if (dialogPlusTopSureBtn == null) {
        break missingId;
      }

      id = R.id.dialog_plus_top_title;
      missingId = "dialogPlusTopTitle";
      TextView dialogPlusTopTitle = rootView.findViewById(id);
      if (dialogPlusTopTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root and happens only after all four views are found.
      return new DialogAjjyPlusNoticeDeleteBinding((RelativeLayout) rootView,
          dialogPlusTopCancelBtn, dialogPlusTopMsg, dialogPlusTopSureBtn, dialogPlusTopTitle);
    }
    // The text is the field name, for example "Missing required view with ID:
    // dialogPlusTopSureBtn" when dialog_plus_top_sure_btn is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
