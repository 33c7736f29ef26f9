/*
 * Binds the dialog_ajjy_plus_security layout, giving typed access to its RelativeLayout root, two
 * Buttons and two TextViews. The inflate overloads produce the root and delegate to bind, which
 * checks the four IDs in order and either returns a fully filled instance or throws naming the
 * first view it could not find.
 */
package com.welbefen.ajjyplussecurity.databinding;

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

public final class DialogAjjyPlusSecurityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Assigned straight from findViewById, so the view at dialog_plus_top_cancel_btn must be a
   * Button or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView titleText;

  public DialogAjjyPlusSecurityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView msgText, @NonNull Button sureBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.msgText = msgText;
    this.sureBtn = sureBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAjjyPlusSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusSecurityBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    // If dialog_plus_top_sure_btn is missing, the first two lookups pass and the exception message
    // ends with "dialogPlusTopSureBtn".
    missingId: {
      missingId = "dialogPlusTopCancelBtn";
      Button cancelBtn = rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      missingId = "dialogPlusTopMsg";
      TextView msgText = rootView.findViewById(R.id.dialog_plus_top_msg);
      if (msgText == null) {
        break missingId;
      }

      missingId = "dialogPlusTopSureBtn";
      Button sureBtn = rootView.findViewById(R.id.dialog_plus_top_sure_btn);
      if (sureBtn == null) {
        break missingId;
      }

      missingId = "dialogPlusTopTitle";
      TextView titleText = rootView.findViewById(R.id.dialog_plus_top_title);
      if (titleText == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout for the cast.
      return new DialogAjjyPlusSecurityBinding((RelativeLayout) rootView, cancelBtn, msgText,
          sureBtn, titleText);
    }
    // missingId holds the name set just before the failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
