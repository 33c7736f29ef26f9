/*
 * Keeps direct references to the views of the activity_ajjy_plus_pay_model layout, so callers read
 * fields instead of searching the view tree each time. Both inflate overloads build the tree from
 * that layout and pass its root to bind. bind looks up every required view in a fixed order and
 * binds the included plus_property_head through PlusPropertyHeadBinding. It then either builds the
 * object or throws, naming the first view it could not find. All fields are final and are set once
 * in the constructor.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

public final class ActivityAjjyPlusPayModelBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts it to RelativeLayout, so a root
   * of any other type fails there.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button plusPayModelSureBtn;

  @NonNull
  public final TextView plusPayModelTig;

  @NonNull
  public final RelativeLayout plusPayModelWechat;

  @NonNull
  public final RadioButton plusPayModelWeixin;

  /**
   * A nested binding rather than a view: the included header's own children are reached through
   * it, and its root view comes from its own binding.
   */
  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  @NonNull
  public final ImageView wechatLogoImg;

  @NonNull
  public final TextView wechatLogoText;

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
    // With a null parent the inflated root has no parent whose layout params it could take, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means inflate returns the layout's own root rather than parent, while
    // parent still supplies its layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_model, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPayModelBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // Every failed check breaks out of this labeled block to the throw at its end, so the return
    // inside is the only normal exit. For example, if plus_pay_model_tig is absent, missingId is
    // "plusPayModelTig" when the break runs.
    missingId: {
      missingId = "plusPayModelSureBtn";
      Button plusPayModelSureBtn = (Button) rootView.findViewById(R.id.plus_pay_model_sure_btn);
      if (plusPayModelSureBtn == null) {
        break missingId;
      }

      missingId = "plusPayModelTig";
      TextView plusPayModelTig = (TextView) rootView.findViewById(R.id.plus_pay_model_tig);
      if (plusPayModelTig == null) {
        break missingId;
      }

      missingId = "plusPayModelWechat";
      RelativeLayout plusPayModelWechat = (RelativeLayout) rootView.findViewById(R.id.plus_pay_model_wechat);
      if (plusPayModelWechat == null) {
        break missingId;
      }

      missingId = "plusPayModelWeixin";
      RadioButton plusPayModelWeixin = (RadioButton) rootView.findViewById(R.id.plus_pay_model_weixin);
      if (plusPayModelWeixin == null) {
        break missingId;
      }

      missingId = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      // The header's own bind runs before the last two views are checked, so an error raised
      // inside it surfaces first.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      missingId = "wechatLogoImg";
      ImageView wechatLogoImg = (ImageView) rootView.findViewById(R.id.wechat_logo_img);
      if (wechatLogoImg == null) {
        break missingId;
      }

      missingId = "wechatLogoText";
      TextView wechatLogoText = (TextView) rootView.findViewById(R.id.wechat_logo_text);
      if (wechatLogoText == null) {
        break missingId;
      }

      // The constructor does no checks of its own; every argument reaching it has already passed a
      // null test above.
      return new ActivityAjjyPlusPayModelBinding((RelativeLayout) rootView, plusPayModelSureBtn,
          plusPayModelTig, plusPayModelWechat, plusPayModelWeixin, binding_plusPropertyHead,
          wechatLogoImg, wechatLogoText);
    }
    // The message carries the field-style name from missingId, not the resource id, e.g. "Missing
    // required view with ID: wechatLogoText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
