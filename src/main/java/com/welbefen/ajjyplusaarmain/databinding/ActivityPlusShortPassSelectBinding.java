/*
 * Binds the activity_plus_short_pass_select layout: its RelativeLayout root, a header wrapped in a
 * nested binding, two RelativeLayouts and two ImageViews, all held as final fields. Both inflate
 * methods end in bind. bind looks up the five children in order and stops at the first absent one
 * with a NullPointerException; it builds the binding only when all five are present.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityPlusShortPassSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Taken from the view with id plus_short_pass_head, so a missing header is reported as
   * plusShortPassHead although the field is head. It has the same PlusOpenHeadBinding type as the
   * QR detail header but is found under a different id.
   */
  @NonNull
  public final PlusOpenHeadBinding head;

  @NonNull
  public final RelativeLayout plusShortPassPasswordRel;

  @NonNull
  public final RelativeLayout plusShortPassQrRel;

  @NonNull
  public final ImageView plusVisitorPassword;

  @NonNull
  public final ImageView plusVisitorQrCode;

  /**
   * The two RelativeLayout parameters and the two ImageView parameters share types, so swapping
   * them in a call compiles but binds the wrong views.
   */
  public ActivityPlusShortPassSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding head, @NonNull RelativeLayout plusShortPassPasswordRel,
      @NonNull RelativeLayout plusShortPassQrRel, @NonNull ImageView plusVisitorPassword,
      @NonNull ImageView plusVisitorQrCode) {
    this.rootView = rootView;
    this.head = head;
    this.plusShortPassPasswordRel = plusShortPassPasswordRel;
    this.plusShortPassQrRel = plusShortPassQrRel;
    this.plusVisitorPassword = plusVisitorPassword;
    this.plusVisitorQrCode = plusVisitorQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusShortPassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusShortPassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plus_short_pass_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusShortPassSelectBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by name.
    String missingId;
    missingId: {
      // Header is checked first, so a tree missing both it and plus_visitor_qr_code is reported as
      // plusShortPassHead.
      missingId = "plusShortPassHead";
      View plusShortPassHead = rootView.findViewById(R.id.plus_short_pass_head);
      if (plusShortPassHead == null) {
        break missingId;
      }
      PlusOpenHeadBinding binding_head = PlusOpenHeadBinding.bind(plusShortPassHead);

      missingId = "plusShortPassPasswordRel";
      RelativeLayout plusShortPassPasswordRel = rootView.findViewById(R.id.plus_short_pass_password_rel);
      if (plusShortPassPasswordRel == null) {
        break missingId;
      }

      missingId = "plusShortPassQrRel";
      RelativeLayout plusShortPassQrRel = rootView.findViewById(R.id.plus_short_pass_qr_rel);
      if (plusShortPassQrRel == null) {
        break missingId;
      }

      missingId = "plusVisitorPassword";
      ImageView plusVisitorPassword = rootView.findViewById(R.id.plus_visitor_password);
      if (plusVisitorPassword == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCode";
      ImageView plusVisitorQrCode = rootView.findViewById(R.id.plus_visitor_qr_code);
      if (plusVisitorQrCode == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout fails in
      // this cast with ClassCastException.
      return new ActivityPlusShortPassSelectBinding((RelativeLayout) rootView, binding_head,
          plusShortPassPasswordRel, plusShortPassQrRel, plusVisitorPassword, plusVisitorQrCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
