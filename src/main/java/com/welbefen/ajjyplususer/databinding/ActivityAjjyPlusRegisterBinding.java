/*
 * Connects the activity_ajjy_plus_register layout to seventeen typed view fields plus its
 * RelativeLayout root. inflate creates the tree and passes its root to bind. bind searches the
 * tree with findViewById for each plus_login_reg_ id in a fixed order and builds the binding only
 * when every lookup succeeds. The first null lookup ends the scan with a NullPointerException
 * naming that view, so bind never returns a binding with a missing field.
 */
package com.welbefen.ajjyplususer.databinding;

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
  /**
   * When the binding comes from bind, this is the view that was passed in and searched, and
   * getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView regAgreement;

  @NonNull
  public final EditText regCode;

  @NonNull
  public final ImageView regCodeImage;

  @NonNull
  public final LinearLayout regCodeLayout;

  @NonNull
  public final Button regGetButton;

  @NonNull
  public final TextView regGetImageCode;

  @NonNull
  public final ImageView regHeadLeftImage;

  @NonNull
  public final LinearLayout regNameLayout;

  @NonNull
  public final EditText regPhone;

  @NonNull
  public final ImageView regPhoneInputClean;

  @NonNull
  public final TextView regPrivacy;

  @NonNull
  public final CheckBox regSelect;

  @NonNull
  public final RelativeLayout regSelectBg;

  @NonNull
  public final LinearLayout regSelectContainer;

  @NonNull
  public final TextView regSelectText;

  @NonNull
  public final TextView regTitle;

  @NonNull
  public final LinearLayout regTitleLayout;

  /**
   * Assigns the views with no null or type checks; building through bind is what keeps the NonNull
   * annotations true.
   */
  public ActivityAjjyPlusRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView regAgreement, @NonNull EditText regCode, @NonNull ImageView regCodeImage,
      @NonNull LinearLayout regCodeLayout, @NonNull Button regGetButton,
      @NonNull TextView regGetImageCode, @NonNull ImageView regHeadLeftImage,
      @NonNull LinearLayout regNameLayout, @NonNull EditText regPhone,
      @NonNull ImageView regPhoneInputClean, @NonNull TextView regPrivacy,
      @NonNull CheckBox regSelect, @NonNull RelativeLayout regSelectBg,
      @NonNull LinearLayout regSelectContainer, @NonNull TextView regSelectText,
      @NonNull TextView regTitle, @NonNull LinearLayout regTitleLayout) {
    this.rootView = rootView;
    this.regAgreement = regAgreement;
    this.regCode = regCode;
    this.regCodeImage = regCodeImage;
    this.regCodeLayout = regCodeLayout;
    this.regGetButton = regGetButton;
    this.regGetImageCode = regGetImageCode;
    this.regHeadLeftImage = regHeadLeftImage;
    this.regNameLayout = regNameLayout;
    this.regPhone = regPhone;
    this.regPhoneInputClean = regPhoneInputClean;
    this.regPrivacy = regPrivacy;
    this.regSelect = regSelect;
    this.regSelectBg = regSelectBg;
    this.regSelectContainer = regSelectContainer;
    this.regSelectText = regSelectText;
    this.regTitle = regTitle;
    this.regTitleLayout = regTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot in a
    // container or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. The third argument stays false because
    // attaching is done by the explicit check that follows.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_register, parent, false);
    // A true attachToParent with a null parent fails in addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusRegisterBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Any lookup that yields null breaks out of this labeled block to the throw after it;
    // finishing every lookup reaches the return inside the block instead.
    missingId: {
      missingId = "plusLoginRegAgreement";
      TextView regAgreement = rootView.findViewById(R.id.plus_login_reg_agreement);
      if (regAgreement == null) {
        break missingId;
      }

      missingId = "plusLoginRegCode";
      // findViewById takes its type from the variable, so a view under this id of another class
      // throws ClassCastException here instead of breaking out.
      EditText regCode = rootView.findViewById(R.id.plus_login_reg_code);
      if (regCode == null) {
        break missingId;
      }

      missingId = "plusLoginRegCodeImg";
      ImageView regCodeImage = rootView.findViewById(R.id.plus_login_reg_code_img);
      if (regCodeImage == null) {
        break missingId;
      }

      missingId = "plusLoginRegCodeLay";
      LinearLayout regCodeLayout = rootView.findViewById(R.id.plus_login_reg_code_lay);
      if (regCodeLayout == null) {
        break missingId;
      }

      missingId = "plusLoginRegGetBtn";
      Button regGetButton = rootView.findViewById(R.id.plus_login_reg_get_btn);
      if (regGetButton == null) {
        break missingId;
      }

      missingId = "plusLoginRegGetImgCode";
      TextView regGetImageCode = rootView.findViewById(R.id.plus_login_reg_get_img_code);
      if (regGetImageCode == null) {
        break missingId;
      }

      missingId = "plusLoginRegHeadLeftImg";
      ImageView regHeadLeftImage = rootView.findViewById(R.id.plus_login_reg_head_left_img);
      if (regHeadLeftImage == null) {
        break missingId;
      }

      missingId = "plusLoginRegNameLay";
      LinearLayout regNameLayout = rootView.findViewById(R.id.plus_login_reg_name_lay);
      if (regNameLayout == null) {
        break missingId;
      }

      missingId = "plusLoginRegPhone";
      EditText regPhone = rootView.findViewById(R.id.plus_login_reg_phone);
      if (regPhone == null) {
        break missingId;
      }

      missingId = "plusLoginRegPhoneInputClean";
      ImageView regPhoneInputClean = rootView.findViewById(R.id.plus_login_reg_phone_input_clean);
      if (regPhoneInputClean == null) {
        break missingId;
      }

      missingId = "plusLoginRegPrivacy";
      TextView regPrivacy = rootView.findViewById(R.id.plus_login_reg_privacy);
      if (regPrivacy == null) {
        break missingId;
      }

      missingId = "plusLoginRegSelect";
      CheckBox regSelect = rootView.findViewById(R.id.plus_login_reg_select);
      if (regSelect == null) {
        break missingId;
      }

      missingId = "plusLoginRegSelectBg";
      RelativeLayout regSelectBg = rootView.findViewById(R.id.plus_login_reg_select_bg);
      if (regSelectBg == null) {
        break missingId;
      }

      missingId = "plusLoginRegSelectCont";
      LinearLayout regSelectContainer = rootView.findViewById(R.id.plus_login_reg_select_cont);
      if (regSelectContainer == null) {
        break missingId;
      }

      missingId = "plusLoginRegSelectText";
      TextView regSelectText = rootView.findViewById(R.id.plus_login_reg_select_text);
      if (regSelectText == null) {
        break missingId;
      }

      missingId = "plusLoginRegTitle";
      TextView regTitle = rootView.findViewById(R.id.plus_login_reg_title);
      if (regTitle == null) {
        break missingId;
      }

      missingId = "plusLoginRegTitleLay";
      LinearLayout regTitleLayout = rootView.findViewById(R.id.plus_login_reg_title_lay);
      if (regTitleLayout == null) {
        break missingId;
      }

      // The eighteen arguments follow the constructor's parameter order exactly. Several adjacent
      // ones share a type, such as regSelectText and regTitle, so a swap would compile and cross
      // two fields. The cast requires a RelativeLayout root.
      return new ActivityAjjyPlusRegisterBinding((RelativeLayout) rootView, regAgreement, regCode,
          regCodeImage, regCodeLayout, regGetButton, regGetImageCode, regHeadLeftImage,
          regNameLayout, regPhone, regPhoneInputClean, regPrivacy, regSelect, regSelectBg,
          regSelectContainer, regSelectText, regTitle, regTitleLayout);
    }
    // Lookups after the first failure never run. A layout missing both plus_login_reg_code and
    // plus_login_reg_title reports only plusLoginRegCode, the earlier check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
