/*
 * Binds the views of the activity_plus_member_pay_model layout to typed final fields: a Button, a
 * nested header binding, two TextViews, an inner RelativeLayout, an ImageView and a RadioButton.
 * Both inflate overloads build the views from the layout resource and pass the root to bind. bind
 * looks up each required view by id in a fixed order, then either builds the binding or throws,
 * naming the first view it could not find. The object only holds references, and getRoot returns
 * the top view for the caller to place.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityPlusMemberPayModelBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns. bind casts whatever root it receives to
   * RelativeLayout, so the layout's root element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button plusMemberModelSureBtn;

  /**
   * This is the binding of the included header rather than a View. bind builds it from the view
   * with id plus_member_pay_model_head.
   */
  @NonNull
  public final PlusPropertyHeadBinding plusMemberPayModelHead;

  @NonNull
  public final TextView plusMemberPayModelTig;

  @NonNull
  public final RelativeLayout plusMemberPayModelWx;

  @NonNull
  public final ImageView plusMemberWxLogoImg;

  @NonNull
  public final TextView plusMemberWxLogoText;

  @NonNull
  public final RadioButton plusMemberWxRadio;

  public ActivityPlusMemberPayModelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button plusMemberModelSureBtn, @NonNull PlusPropertyHeadBinding plusMemberPayModelHead,
      @NonNull TextView plusMemberPayModelTig, @NonNull RelativeLayout plusMemberPayModelWx,
      @NonNull ImageView plusMemberWxLogoImg, @NonNull TextView plusMemberWxLogoText,
      @NonNull RadioButton plusMemberWxRadio) {
    this.rootView = rootView;
    this.plusMemberModelSureBtn = plusMemberModelSureBtn;
    this.plusMemberPayModelHead = plusMemberPayModelHead;
    this.plusMemberPayModelTig = plusMemberPayModelTig;
    this.plusMemberPayModelWx = plusMemberPayModelWx;
    this.plusMemberWxLogoImg = plusMemberWxLogoImg;
    this.plusMemberWxLogoText = plusMemberWxLogoText;
    this.plusMemberWxRadio = plusMemberWxRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusMemberPayModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. Without a parent, the inflater has no
    // container from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusMemberPayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_plus_member_pay_model, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusMemberPayModelBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // A failed lookup breaks out of this block to the throw below, and only a complete run reaches
    // the return. The checks follow declaration order. If both plus_member_model_sure_btn and
    // plus_member_wx_radio are absent, the message names only plusMemberModelSureBtn.
    missingId: {
      missingId = "plusMemberModelSureBtn";
      Button plusMemberModelSureBtn = rootView.findViewById(R.id.plus_member_model_sure_btn);
      if (plusMemberModelSureBtn == null) {
        break missingId;
      }

      missingId = "plusMemberPayModelHead";
      View plusMemberPayModelHead = rootView.findViewById(R.id.plus_member_pay_model_head);
      if (plusMemberPayModelHead == null) {
        break missingId;
      }
      // The header view is wrapped by the header binding's own bind right after it is found,
      // before the remaining lookups run.
      PlusPropertyHeadBinding binding_plusMemberPayModelHead = PlusPropertyHeadBinding.bind(plusMemberPayModelHead);

      missingId = "plusMemberPayModelTig";
      TextView plusMemberPayModelTig = rootView.findViewById(R.id.plus_member_pay_model_tig);
      if (plusMemberPayModelTig == null) {
        break missingId;
      }

      missingId = "plusMemberPayModelWx";
      RelativeLayout plusMemberPayModelWx = rootView.findViewById(R.id.plus_member_pay_model_wx);
      if (plusMemberPayModelWx == null) {
        break missingId;
      }

      missingId = "plusMemberWxLogoImg";
      ImageView plusMemberWxLogoImg = rootView.findViewById(R.id.plus_member_wx_logo_img);
      if (plusMemberWxLogoImg == null) {
        break missingId;
      }

      missingId = "plusMemberWxLogoText";
      TextView plusMemberWxLogoText = rootView.findViewById(R.id.plus_member_wx_logo_text);
      if (plusMemberWxLogoText == null) {
        break missingId;
      }

      missingId = "plusMemberWxRadio";
      RadioButton plusMemberWxRadio = rootView.findViewById(R.id.plus_member_wx_radio);
      if (plusMemberWxRadio == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ActivityPlusMemberPayModelBinding((RelativeLayout) rootView,
          plusMemberModelSureBtn, binding_plusMemberPayModelHead, plusMemberPayModelTig,
          plusMemberPayModelWx, plusMemberWxLogoImg, plusMemberWxLogoText, plusMemberWxRadio);
    }
    // missingId holds the field name rather than the resource name, giving a message such as
    // "Missing required view with ID: plusMemberWxRadio".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
