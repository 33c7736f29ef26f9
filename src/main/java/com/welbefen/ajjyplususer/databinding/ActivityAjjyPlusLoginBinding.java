/*
 * Connects the activity_ajjy_plus_login layout to sixteen typed view fields plus its
 * RelativeLayout root. Either inflate overload builds the tree and hands the root to bind. bind
 * resolves the views one by one with findViewById in a fixed order and returns a binding only once
 * all of them are found. The first lookup that yields null stops the scan and ends in a
 * NullPointerException naming that view, so bind either returns a complete binding or throws.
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

public final class ActivityAjjyPlusLoginBinding implements ViewBinding {
  /**
   * The same view getRoot returns; when the binding comes from bind, every other field was found
   * by searching this view with findViewById.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox loginSelect;

  @NonNull
  public final RelativeLayout loginSelectBg;

  @NonNull
  public final TextView loginSelectText;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final TextView loginUserAgreement;

  @NonNull
  public final ImageView loginUserInputClean;

  @NonNull
  public final Button loginUserLogin;

  @NonNull
  public final EditText loginUserName;

  @NonNull
  public final LinearLayout loginUserNameLay;

  @NonNull
  public final TextView loginUserNoUser;

  @NonNull
  public final TextView loginUserNoUserReg;

  @NonNull
  public final EditText loginUserPass;

  @NonNull
  public final LinearLayout loginUserPassLay;

  @NonNull
  public final CheckBox loginUserPassShow;

  @NonNull
  public final TextView loginUserPrivacy;

  @NonNull
  public final TextView loginUserRepassword;

  /**
   * Stores the given views without checking them; only bind guarantees that none is null and that
   * each matches its id.
   */
  public ActivityAjjyPlusLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox loginSelect, @NonNull RelativeLayout loginSelectBg,
      @NonNull TextView loginSelectText, @NonNull TextView loginTitle,
      @NonNull TextView loginUserAgreement, @NonNull ImageView loginUserInputClean,
      @NonNull Button loginUserLogin, @NonNull EditText loginUserName,
      @NonNull LinearLayout loginUserNameLay, @NonNull TextView loginUserNoUser,
      @NonNull TextView loginUserNoUserReg, @NonNull EditText loginUserPass,
      @NonNull LinearLayout loginUserPassLay, @NonNull CheckBox loginUserPassShow,
      @NonNull TextView loginUserPrivacy, @NonNull TextView loginUserRepassword) {
    this.rootView = rootView;
    this.loginSelect = loginSelect;
    this.loginSelectBg = loginSelectBg;
    this.loginSelectText = loginSelectText;
    this.loginTitle = loginTitle;
    this.loginUserAgreement = loginUserAgreement;
    this.loginUserInputClean = loginUserInputClean;
    this.loginUserLogin = loginUserLogin;
    this.loginUserName = loginUserName;
    this.loginUserNameLay = loginUserNameLay;
    this.loginUserNoUser = loginUserNoUser;
    this.loginUserNoUserReg = loginUserNoUserReg;
    this.loginUserPass = loginUserPass;
    this.loginUserPassLay = loginUserPassLay;
    this.loginUserPassShow = loginUserPassShow;
    this.loginUserPrivacy = loginUserPrivacy;
    this.loginUserRepassword = loginUserRepassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container to derive layout parameters
    // from, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater take layout parameters from it
    // without adding the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusLoginBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    // Labeled block: each failed lookup breaks out to the throw after the block, with missingId
    // still naming that view. A full pass ends in the return and never reaches the throw.
    missingId: {
      missingId = "plusLoginSelect";
      // findViewById takes its type from this variable, so a view under this id that is not a
      // CheckBox throws ClassCastException here rather than giving null.
      CheckBox loginSelect = rootView.findViewById(R.id.plus_login_select);
      if (loginSelect == null) {
        break missingId;
      }

      missingId = "plusLoginSelectBg";
      RelativeLayout loginSelectBg = rootView.findViewById(R.id.plus_login_select_bg);
      if (loginSelectBg == null) {
        break missingId;
      }

      missingId = "plusLoginSelectText";
      TextView loginSelectText = rootView.findViewById(R.id.plus_login_select_text);
      if (loginSelectText == null) {
        break missingId;
      }

      missingId = "plusLoginTitle";
      TextView loginTitle = rootView.findViewById(R.id.plus_login_title);
      if (loginTitle == null) {
        break missingId;
      }

      missingId = "plusLoginUserAgreement";
      TextView loginUserAgreement = rootView.findViewById(R.id.plus_login_user_agreement);
      if (loginUserAgreement == null) {
        break missingId;
      }

      missingId = "plusLoginUserInputClean";
      ImageView loginUserInputClean = rootView.findViewById(R.id.plus_login_user_input_clean);
      if (loginUserInputClean == null) {
        break missingId;
      }

      missingId = "plusLoginUserLogin";
      Button loginUserLogin = rootView.findViewById(R.id.plus_login_user_login);
      if (loginUserLogin == null) {
        break missingId;
      }

      missingId = "plusLoginUserName";
      EditText loginUserName = rootView.findViewById(R.id.plus_login_user_name);
      if (loginUserName == null) {
        break missingId;
      }

      missingId = "plusLoginUserNameLay";
      LinearLayout loginUserNameLay = rootView.findViewById(R.id.plus_login_user_name_lay);
      if (loginUserNameLay == null) {
        break missingId;
      }

      missingId = "plusLoginUserNoUser";
      TextView loginUserNoUser = rootView.findViewById(R.id.plus_login_user_no_user);
      if (loginUserNoUser == null) {
        break missingId;
      }

      missingId = "plusLoginUserNoUserReg";
      TextView loginUserNoUserReg = rootView.findViewById(R.id.plus_login_user_no_user_reg);
      if (loginUserNoUserReg == null) {
        break missingId;
      }

      missingId = "plusLoginUserPass";
      EditText loginUserPass = rootView.findViewById(R.id.plus_login_user_pass);
      if (loginUserPass == null) {
        break missingId;
      }

      missingId = "plusLoginUserPassLay";
      LinearLayout loginUserPassLay = rootView.findViewById(R.id.plus_login_user_pass_lay);
      if (loginUserPassLay == null) {
        break missingId;
      }

      missingId = "plusLoginUserPassShow";
      CheckBox loginUserPassShow = rootView.findViewById(R.id.plus_login_user_pass_show);
      if (loginUserPassShow == null) {
        break missingId;
      }

      missingId = "plusLoginUserPrivacy";
      TextView loginUserPrivacy = rootView.findViewById(R.id.plus_login_user_privacy);
      if (loginUserPrivacy == null) {
        break missingId;
      }

      missingId = "plusLoginUserRepassword";
      TextView loginUserRepassword = rootView.findViewById(R.id.plus_login_user_repassword);
      if (loginUserRepassword == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share the TextView
      // type, so swapping two would still compile but put each view in the wrong field. The cast
      // also needs the layout root to be a RelativeLayout.
      return new ActivityAjjyPlusLoginBinding((RelativeLayout) rootView, loginSelect,
          loginSelectBg, loginSelectText, loginTitle, loginUserAgreement, loginUserInputClean,
          loginUserLogin, loginUserName, loginUserNameLay, loginUserNoUser, loginUserNoUserReg,
          loginUserPass, loginUserPassLay, loginUserPassShow, loginUserPrivacy,
          loginUserRepassword);
    }
    // Only the first missing view is reported. If plus_login_title and plus_login_user_pass were
    // both absent, the title check comes first, so the message ends in plusLoginTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
