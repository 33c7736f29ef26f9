/*
 * Gives typed access to the seventeen views of the activity_ajjy_plus_register layout besides its
 * RelativeLayout root. These are five TextViews, two EditText fields, three ImageViews, a Button,
 * a CheckBox, four LinearLayouts and one RelativeLayout. The inflate overloads create the tree and
 * always finish in bind, which callers can also use directly on an existing tree. bind checks the
 * ids one by one in alphabetical field order and throws a NullPointerException naming the first
 * view it cannot find. No nested binding is involved.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusLoginRegAgreement;

  /**
   * Typed as EditText, so bind needs the view with id plus_login_reg_code to be an EditText or a
   * subclass of it.
   */
  @NonNull
  public final EditText plusLoginRegCode;

  @NonNull
  public final ImageView plusLoginRegCodeImg;

  @NonNull
  public final LinearLayout plusLoginRegCodeLay;

  @NonNull
  public final Button plusLoginRegGetBtn;

  @NonNull
  public final TextView plusLoginRegGetImgCode;

  @NonNull
  public final ImageView plusLoginRegHeadLeftImg;

  @NonNull
  public final LinearLayout plusLoginRegNameLay;

  @NonNull
  public final EditText plusLoginRegPhone;

  @NonNull
  public final ImageView plusLoginRegPhoneInputClean;

  @NonNull
  public final TextView plusLoginRegPrivacy;

  /**
   * Gives access to the CheckBox found under plus_login_reg_select; its checked state lives in the
   * view, and this binding keeps no copy of it.
   */
  @NonNull
  public final CheckBox plusLoginRegSelect;

  @NonNull
  public final RelativeLayout plusLoginRegSelectBg;

  @NonNull
  public final LinearLayout plusLoginRegSelectCont;

  @NonNull
  public final TextView plusLoginRegSelectText;

  @NonNull
  public final TextView plusLoginRegTitle;

  @NonNull
  public final LinearLayout plusLoginRegTitleLay;

  /**
   * Assigns each argument to the final field of the same name without checks, so non-null fields
   * depend on bind having found every view first. Five TextViews and four LinearLayouts share
   * exact types, so swapping two of them would still compile.
   */
  public ActivityAjjyPlusRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusLoginRegAgreement, @NonNull EditText plusLoginRegCode,
      @NonNull ImageView plusLoginRegCodeImg, @NonNull LinearLayout plusLoginRegCodeLay,
      @NonNull Button plusLoginRegGetBtn, @NonNull TextView plusLoginRegGetImgCode,
      @NonNull ImageView plusLoginRegHeadLeftImg, @NonNull LinearLayout plusLoginRegNameLay,
      @NonNull EditText plusLoginRegPhone, @NonNull ImageView plusLoginRegPhoneInputClean,
      @NonNull TextView plusLoginRegPrivacy, @NonNull CheckBox plusLoginRegSelect,
      @NonNull RelativeLayout plusLoginRegSelectBg, @NonNull LinearLayout plusLoginRegSelectCont,
      @NonNull TextView plusLoginRegSelectText, @NonNull TextView plusLoginRegTitle,
      @NonNull LinearLayout plusLoginRegTitleLay) {
    this.rootView = rootView;
    this.plusLoginRegAgreement = plusLoginRegAgreement;
    this.plusLoginRegCode = plusLoginRegCode;
    this.plusLoginRegCodeImg = plusLoginRegCodeImg;
    this.plusLoginRegCodeLay = plusLoginRegCodeLay;
    this.plusLoginRegGetBtn = plusLoginRegGetBtn;
    this.plusLoginRegGetImgCode = plusLoginRegGetImgCode;
    this.plusLoginRegHeadLeftImg = plusLoginRegHeadLeftImg;
    this.plusLoginRegNameLay = plusLoginRegNameLay;
    this.plusLoginRegPhone = plusLoginRegPhone;
    this.plusLoginRegPhoneInputClean = plusLoginRegPhoneInputClean;
    this.plusLoginRegPrivacy = plusLoginRegPrivacy;
    this.plusLoginRegSelect = plusLoginRegSelect;
    this.plusLoginRegSelectBg = plusLoginRegSelectBg;
    this.plusLoginRegSelectCont = plusLoginRegSelectCont;
    this.plusLoginRegSelectText = plusLoginRegSelectText;
    this.plusLoginRegTitle = plusLoginRegTitle;
    this.plusLoginRegTitleLay = plusLoginRegTitleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its XML until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the single add is the explicit
    // addView below. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusRegisterBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in field order, and the first null jumps past the return to the throw. For
      // example, a layout without plus_login_reg_get_btn passes the first four checks, sets
      // missingId to plusLoginRegGetBtn, breaks, and never checks the twelve ids after it.
      missingId = "plusLoginRegAgreement";
      // findViewById searches rootView and its descendants. The cast assumes the id sits on a
      // TextView, and a view of another class throws ClassCastException instead of reaching the
      // null check.
      TextView plusLoginRegAgreement =
          (TextView) rootView.findViewById(R.id.plus_login_reg_agreement);
      if (plusLoginRegAgreement == null) {
        break missingId;
      }

      missingId = "plusLoginRegCode";
      // Needs an EditText here; a plain TextView carrying this id fails at the cast, not with the
      // missing-view message.
      EditText plusLoginRegCode = (EditText) rootView.findViewById(R.id.plus_login_reg_code);
      if (plusLoginRegCode == null) {
        break missingId;
      }

      missingId = "plusLoginRegCodeImg";
      ImageView plusLoginRegCodeImg =
          (ImageView) rootView.findViewById(R.id.plus_login_reg_code_img);
      if (plusLoginRegCodeImg == null) {
        break missingId;
      }

      missingId = "plusLoginRegCodeLay";
      LinearLayout plusLoginRegCodeLay =
          (LinearLayout) rootView.findViewById(R.id.plus_login_reg_code_lay);
      if (plusLoginRegCodeLay == null) {
        break missingId;
      }

      missingId = "plusLoginRegGetBtn";
      Button plusLoginRegGetBtn = (Button) rootView.findViewById(R.id.plus_login_reg_get_btn);
      if (plusLoginRegGetBtn == null) {
        break missingId;
      }

      missingId = "plusLoginRegGetImgCode";
      TextView plusLoginRegGetImgCode =
          (TextView) rootView.findViewById(R.id.plus_login_reg_get_img_code);
      if (plusLoginRegGetImgCode == null) {
        break missingId;
      }

      missingId = "plusLoginRegHeadLeftImg";
      ImageView plusLoginRegHeadLeftImg =
          (ImageView) rootView.findViewById(R.id.plus_login_reg_head_left_img);
      if (plusLoginRegHeadLeftImg == null) {
        break missingId;
      }

      missingId = "plusLoginRegNameLay";
      LinearLayout plusLoginRegNameLay =
          (LinearLayout) rootView.findViewById(R.id.plus_login_reg_name_lay);
      if (plusLoginRegNameLay == null) {
        break missingId;
      }

      missingId = "plusLoginRegPhone";
      EditText plusLoginRegPhone = (EditText) rootView.findViewById(R.id.plus_login_reg_phone);
      if (plusLoginRegPhone == null) {
        break missingId;
      }

      missingId = "plusLoginRegPhoneInputClean";
      ImageView plusLoginRegPhoneInputClean =
          (ImageView) rootView.findViewById(R.id.plus_login_reg_phone_input_clean);
      if (plusLoginRegPhoneInputClean == null) {
        break missingId;
      }

      missingId = "plusLoginRegPrivacy";
      TextView plusLoginRegPrivacy = (TextView) rootView.findViewById(R.id.plus_login_reg_privacy);
      if (plusLoginRegPrivacy == null) {
        break missingId;
      }

      missingId = "plusLoginRegSelect";
      // The CheckBox is required, and so are the RelativeLayout and LinearLayout found next under
      // plus_login_reg_select_bg and plus_login_reg_select_cont.
      CheckBox plusLoginRegSelect = (CheckBox) rootView.findViewById(R.id.plus_login_reg_select);
      if (plusLoginRegSelect == null) {
        break missingId;
      }

      missingId = "plusLoginRegSelectBg";
      RelativeLayout plusLoginRegSelectBg =
          (RelativeLayout) rootView.findViewById(R.id.plus_login_reg_select_bg);
      if (plusLoginRegSelectBg == null) {
        break missingId;
      }

      missingId = "plusLoginRegSelectCont";
      LinearLayout plusLoginRegSelectCont =
          (LinearLayout) rootView.findViewById(R.id.plus_login_reg_select_cont);
      if (plusLoginRegSelectCont == null) {
        break missingId;
      }

      missingId = "plusLoginRegSelectText";
      TextView plusLoginRegSelectText =
          (TextView) rootView.findViewById(R.id.plus_login_reg_select_text);
      if (plusLoginRegSelectText == null) {
        break missingId;
      }

      missingId = "plusLoginRegTitle";
      TextView plusLoginRegTitle = (TextView) rootView.findViewById(R.id.plus_login_reg_title);
      if (plusLoginRegTitle == null) {
        break missingId;
      }

      missingId = "plusLoginRegTitleLay";
      LinearLayout plusLoginRegTitleLay =
          (LinearLayout) rootView.findViewById(R.id.plus_login_reg_title_lay);
      if (plusLoginRegTitleLay == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the tree. The other arguments must
      // stay in constructor order.
      return new ActivityAjjyPlusRegisterBinding((RelativeLayout) rootView, plusLoginRegAgreement,
          plusLoginRegCode, plusLoginRegCodeImg, plusLoginRegCodeLay, plusLoginRegGetBtn,
          plusLoginRegGetImgCode, plusLoginRegHeadLeftImg, plusLoginRegNameLay, plusLoginRegPhone,
          plusLoginRegPhoneInputClean, plusLoginRegPrivacy, plusLoginRegSelect, plusLoginRegSelectBg,
          plusLoginRegSelectCont, plusLoginRegSelectText, plusLoginRegTitle, plusLoginRegTitleLay);
    }
    // The message carries the field name stored just before the failing lookup, for example
    // plusLoginRegPhone, not the resource id plus_login_reg_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
