/*
 * Binds the views of the activity_ajjy_plus_visitor layout to final fields, so callers reach them
 * without their own lookups. inflate builds the layout from a LayoutInflater and passes its root
 * to bind, and callers that already hold a built root call bind directly. bind finds each required
 * id, wraps the plus_open_head view in a PlusOpenHeadBinding, and throws a NullPointerException
 * naming the first id it cannot find, so no instance is made while a view is missing.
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

public final class ActivityAjjyPlusVisitorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

  @NonNull
  public final ImageView plusVisitorCarImg;

  @NonNull
  public final RelativeLayout plusVisitorCarRel;

  @NonNull
  public final ImageView plusVisitorPassword;

  @NonNull
  public final RelativeLayout plusVisitorPasswordRel;

  @NonNull
  public final ImageView plusVisitorQrCode;

  @NonNull
  public final RelativeLayout plusVisitorQrCodeRel;

  /**
   * Stores the views as given with no checks; bind is the path that first confirms each one
   * exists.
   */
  public ActivityAjjyPlusVisitorBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding plusOpenHead, @NonNull ImageView plusVisitorCarImg,
      @NonNull RelativeLayout plusVisitorCarRel, @NonNull ImageView plusVisitorPassword,
      @NonNull RelativeLayout plusVisitorPasswordRel, @NonNull ImageView plusVisitorQrCode,
      @NonNull RelativeLayout plusVisitorQrCodeRel) {
    this.rootView = rootView;
    this.plusOpenHead = plusOpenHead;
    this.plusVisitorCarImg = plusVisitorCarImg;
    this.plusVisitorCarRel = plusVisitorCarRel;
    this.plusVisitorPassword = plusVisitorPassword;
    this.plusVisitorPasswordRel = plusVisitorPasswordRel;
    this.plusVisitorQrCode = plusVisitorQrCode;
    this.plusVisitorQrCodeRel = plusVisitorQrCodeRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need a parent are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching is wanted. A non-null parent still
    // gives the root its layout params, and false makes inflate return the layout root instead of
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // missingId is set before every lookup, so a break reports the first absent view in this
    // order. If plus_visitor_password is absent, the message ends in plusVisitorPassword and the
    // later ids go unchecked.
    missingView: {
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingView;
      }
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

      missingId = "plusVisitorCarImg";
      ImageView plusVisitorCarImg = rootView.findViewById(R.id.plus_visitor_car_img);
      if (plusVisitorCarImg == null) {
        break missingView;
      }

      missingId = "plusVisitorCarRel";
      RelativeLayout plusVisitorCarRel = rootView.findViewById(R.id.plus_visitor_car_rel);
      if (plusVisitorCarRel == null) {
        break missingView;
      }

      missingId = "plusVisitorPassword";
      ImageView plusVisitorPassword = rootView.findViewById(R.id.plus_visitor_password);
      if (plusVisitorPassword == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordRel";
      RelativeLayout plusVisitorPasswordRel = rootView.findViewById(R.id.plus_visitor_password_rel);
      if (plusVisitorPasswordRel == null) {
        break missingView;
      }

      missingId = "plusVisitorQrCode";
      ImageView plusVisitorQrCode = rootView.findViewById(R.id.plus_visitor_qr_code);
      if (plusVisitorQrCode == null) {
        break missingView;
      }

      missingId = "plusVisitorQrCodeRel";
      RelativeLayout plusVisitorQrCodeRel = rootView.findViewById(R.id.plus_visitor_qr_code_rel);
      if (plusVisitorQrCodeRel == null) {
        break missingView;
      }

      // Throws ClassCastException when the given root is not a RelativeLayout.
      return new ActivityAjjyPlusVisitorBinding((RelativeLayout) rootView, binding_plusOpenHead,
          plusVisitorCarImg, plusVisitorCarRel, plusVisitorPassword, plusVisitorPasswordRel,
          plusVisitorQrCode, plusVisitorQrCodeRel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
