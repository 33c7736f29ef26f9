/*
 * Binds the first-request dialog layout's title, message and two buttons, using the same four ids
 * as DialogAjjyPlusCallNotingBinding, so code written against one field set reads the same on the
 * other. Both inflate overloads funnel into bind, which resolves the views one after another. It
 * returns a fully populated binding or throws a NullPointerException naming the first absent view.
 * The fields are final, so a binding stays tied to the views it was built from.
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

public final class DialogPlusAppFirstRequestBinding implements ViewBinding {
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
   * Assigns the references as given; only bind checks them for null.
   */
  public DialogPlusAppFirstRequestBinding(@NonNull RelativeLayout rootView,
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
  public static DialogPlusAppFirstRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusAppFirstRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The branch below attaches when asked by calling
    // addView on the parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_plus_app_first_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusAppFirstRequestBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is reassigned before each lookup, so whichever break fires, the throw reports the
    // view that just failed.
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

      // The root must be a RelativeLayout; other types fail this cast with ClassCastException.
      return new DialogPlusAppFirstRequestBinding((RelativeLayout) rootView, dialogPlusTopCancelBtn,
          dialogPlusTopMsg, dialogPlusTopSureBtn, dialogPlusTopTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
