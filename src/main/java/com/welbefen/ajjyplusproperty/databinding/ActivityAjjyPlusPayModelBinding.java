/*
 * Binds the activity_ajjy_plus_pay_model layout: a RelativeLayout root holding a Button, two
 * TextViews, a nested RelativeLayout, a RadioButton, an ImageView and the included header. Both
 * inflate overloads build the tree and call bind. bind resolves the seven children one by one and
 * returns a binding only when all are found, otherwise throwing NullPointerException with the
 * first missing name. The binding just holds references and wires no listeners or checked state
 * between them.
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

/**
 * 缴费方式选择
 *
 */
public final class ActivityAjjyPlusPayModelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button plusPayModelSureBtn;

  @NonNull
  public final TextView plusPayModelTig;

  /**
   * This RelativeLayout and the RadioButton plusPayModelWeixin are separate references; nothing
   * here links a tap on one to the other's checked state.
   */
  @NonNull
  public final RelativeLayout plusPayModelWechat;

  @NonNull
  public final RadioButton plusPayModelWeixin;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  @NonNull
  public final ImageView wechatLogoImg;

  @NonNull
  public final TextView wechatLogoText;

  /**
   * Stores its arguments without checks. Two parameters share the type TextView and two share
   * RelativeLayout, so only bind's call fixes which view lands in which field.
   */
  public ActivityAjjyPlusPayModelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button plusPayModelSureBtn, @NonNull TextView plusPayModelTig,
      @NonNull RelativeLayout plusPayModelWechat, @NonNull RadioButton plusPayModelWeixin,
      @NonNull PlusPropertyHeadBinding plusPropertyHead, @NonNull ImageView wechatLogoImg,
      @NonNull TextView wechatLogoText) {
    this.rootView = rootView;
    this.plusPayModelSureBtn = plusPayModelSureBtn;
    this.plusPayModelTig = plusPayModelTig;
    this.plusPayModelWechat = plusPayModelWechat;
    this.plusPayModelWeixin = plusPayModelWeixin;
    this.plusPropertyHead = plusPropertyHead;
    this.wechatLogoImg = wechatLogoImg;
    this.wechatLogoText = wechatLogoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPayModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching happens exactly once, by the addView below. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPayModelBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingView;
    // The header is resolved fifth, between plusPayModelWeixin and wechatLogoImg, so its nested
    // bind already runs before the last two lookups. For example, if only wechatLogoText is
    // missing, the header has been bound and the message names wechatLogoText.
    missingId: {
      missingView = "plusPayModelSureBtn";
      Button plusPayModelSureBtn = rootView.findViewById(R.id.plus_pay_model_sure_btn);
      if (plusPayModelSureBtn == null) {
        break missingId;
      }

      missingView = "plusPayModelTig";
      TextView plusPayModelTig = rootView.findViewById(R.id.plus_pay_model_tig);
      if (plusPayModelTig == null) {
        break missingId;
      }

      missingView = "plusPayModelWechat";
      RelativeLayout plusPayModelWechat = rootView.findViewById(R.id.plus_pay_model_wechat);
      if (plusPayModelWechat == null) {
        break missingId;
      }

      missingView = "plusPayModelWeixin";
      RadioButton plusPayModelWeixin = rootView.findViewById(R.id.plus_pay_model_weixin);
      if (plusPayModelWeixin == null) {
        break missingId;
      }

      missingView = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      missingView = "wechatLogoImg";
      ImageView wechatLogoImg = rootView.findViewById(R.id.wechat_logo_img);
      if (wechatLogoImg == null) {
        break missingId;
      }

      missingView = "wechatLogoText";
      TextView wechatLogoText = rootView.findViewById(R.id.wechat_logo_text);
      if (wechatLogoText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout. Argument order
      // must track the constructor, because swapping plusPayModelTig with wechatLogoText, or the
      // root with plusPayModelWechat, would still compile.
      return new ActivityAjjyPlusPayModelBinding((RelativeLayout) rootView, plusPayModelSureBtn,
          plusPayModelTig, plusPayModelWechat, plusPayModelWeixin, binding_plusPropertyHead,
          wechatLogoImg, wechatLogoText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
