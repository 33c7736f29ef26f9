/*
 * Holds typed references to the views of the activity_ajjy_plus_login layout, so callers reach
 * them without repeated lookups. Control runs from either inflate overload, which inflates the
 * layout and attaches it to a parent only on request, into bind. bind finds sixteen child views by
 * id inside the given root and passes them, with the root, to the constructor. bind rejects a tree
 * missing any of those ids with a NullPointerException naming the first absent one in lookup
 * order, so a binding built by bind holds no null view. The fields are final references to the
 * live views, so reads and writes through them act on the inflated tree itself.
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

/**
 * Implements ViewBinding; the getRoot contract is met by returning the RelativeLayout the binding
 * was built on.
 */
public final class ActivityAjjyPlusLoginBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to RelativeLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * First view bind looks up. If it is missing, the error names it even when later views are
   * missing too.
   */
  @NonNull
  public final CheckBox plusLoginSelect;

  @NonNull
  public final RelativeLayout plusLoginSelectBg;

  @NonNull
  public final TextView plusLoginSelectText;

  @NonNull
  public final TextView plusLoginTitle;

  @NonNull
  public final TextView plusLoginUserAgreement;

  @NonNull
  public final ImageView plusLoginUserInputClean;

  @NonNull
  public final Button plusLoginUserLogin;

  @NonNull
  public final EditText plusLoginUserName;

  @NonNull
  public final LinearLayout plusLoginUserNameLay;

  @NonNull
  public final TextView plusLoginUserNoUser;

  @NonNull
  public final TextView plusLoginUserNoUserReg;

  @NonNull
  public final EditText plusLoginUserPass;

  @NonNull
  public final LinearLayout plusLoginUserPassLay;

  @NonNull
  public final CheckBox plusLoginUserPassShow;

  @NonNull
  public final TextView plusLoginUserPrivacy;

  @NonNull
  public final TextView plusLoginUserRepassword;

  /**
   * Stores the given views without checking them. Only bind guarantees that each one is non-null
   * and was found under rootView.
   */
  public ActivityAjjyPlusLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox plusLoginSelect, @NonNull RelativeLayout plusLoginSelectBg,
      @NonNull TextView plusLoginSelectText, @NonNull TextView plusLoginTitle,
      @NonNull TextView plusLoginUserAgreement, @NonNull ImageView plusLoginUserInputClean,
      @NonNull Button plusLoginUserLogin, @NonNull EditText plusLoginUserName,
      @NonNull LinearLayout plusLoginUserNameLay, @NonNull TextView plusLoginUserNoUser,
      @NonNull TextView plusLoginUserNoUserReg, @NonNull EditText plusLoginUserPass,
      @NonNull LinearLayout plusLoginUserPassLay, @NonNull CheckBox plusLoginUserPassShow,
      @NonNull TextView plusLoginUserPrivacy, @NonNull TextView plusLoginUserRepassword) {
    this.rootView = rootView;
    this.plusLoginSelect = plusLoginSelect;
    this.plusLoginSelectBg = plusLoginSelectBg;
    this.plusLoginSelectText = plusLoginSelectText;
    this.plusLoginTitle = plusLoginTitle;
    this.plusLoginUserAgreement = plusLoginUserAgreement;
    this.plusLoginUserInputClean = plusLoginUserInputClean;
    this.plusLoginUserLogin = plusLoginUserLogin;
    this.plusLoginUserName = plusLoginUserName;
    this.plusLoginUserNameLay = plusLoginUserNameLay;
    this.plusLoginUserNoUser = plusLoginUserNoUser;
    this.plusLoginUserNoUserReg = plusLoginUserNoUserReg;
    this.plusLoginUserPass = plusLoginUserPass;
    this.plusLoginUserPassLay = plusLoginUserPassLay;
    this.plusLoginUserPassShow = plusLoginUserPassShow;
    this.plusLoginUserPrivacy = plusLoginUserPrivacy;
    this.plusLoginUserRepassword = plusLoginUserRepassword;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout_ attributes get no
   * container to apply to; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAjjyPlusLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout_ attributes become LayoutParams for that parent type, but
    // never attaches here. With attachToRoot true, LayoutInflater.inflate would return the parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if a required view is missing, the throw comes
    // when the root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up sixteen views in fixed order, from plusLoginSelect to plusLoginUserRepassword, each
   * with findViewById on rootView, so they may sit at any depth below it. For example, if
   * plus_login_select is present but plus_login_select_bg is not, the second check breaks out, the
   * message reads Missing required view with ID: plusLoginSelectBg, and no later id is tried.
   */
  @NonNull
  public static ActivityAjjyPlusLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    // Assigned just before every break, so it is definitely assigned when control reaches the
    // throw after the block. The success path returns inside the block and never reads it.
    String missingId;
    missingId: {
      // id holds the resource id of the lookup in progress. Only missingId reaches the error
      // message.
      id = R.id.plus_login_select;
      CheckBox plusLoginSelect = rootView.findViewById(id);
      if (plusLoginSelect == null) {
        missingId = "plusLoginSelect";
        break missingId;
      }

      id = R.id.plus_login_select_bg;
      RelativeLayout plusLoginSelectBg = rootView.findViewById(id);
      if (plusLoginSelectBg == null) {
        missingId = "plusLoginSelectBg";
        break missingId;
      }

      id = R.id.plus_login_select_text;
      TextView plusLoginSelectText = rootView.findViewById(id);
      if (plusLoginSelectText == null) {
        missingId = "plusLoginSelectText";
        break missingId;
      }

      id = R.id.plus_login_title;
      TextView plusLoginTitle = rootView.findViewById(id);
      if (plusLoginTitle == null) {
        missingId = "plusLoginTitle";
        break missingId;
      }

      id = R.id.plus_login_user_agreement;
      TextView plusLoginUserAgreement = rootView.findViewById(id);
      if (plusLoginUserAgreement == null) {
        missingId = "plusLoginUserAgreement";
        break missingId;
      }

      id = R.id.plus_login_user_input_clean;
      ImageView plusLoginUserInputClean = rootView.findViewById(id);
      if (plusLoginUserInputClean == null) {
        missingId = "plusLoginUserInputClean";
        break missingId;
      }

      id = R.id.plus_login_user_login;
      Button plusLoginUserLogin = rootView.findViewById(id);
      if (plusLoginUserLogin == null) {
        missingId = "plusLoginUserLogin";
        break missingId;
      }

      id = R.id.plus_login_user_name;
      EditText plusLoginUserName = rootView.findViewById(id);
      if (plusLoginUserName == null) {
        missingId = "plusLoginUserName";
        break missingId;
      }

      id = R.id.plus_login_user_name_lay;
      LinearLayout plusLoginUserNameLay = rootView.findViewById(id);
      if (plusLoginUserNameLay == null) {
        missingId = "plusLoginUserNameLay";
        break missingId;
      }

      id = R.id.plus_login_user_no_user;
      TextView plusLoginUserNoUser = rootView.findViewById(id);
      if (plusLoginUserNoUser == null) {
        missingId = "plusLoginUserNoUser";
        break missingId;
      }

      id = R.id.plus_login_user_no_user_reg;
      TextView plusLoginUserNoUserReg = rootView.findViewById(id);
      if (plusLoginUserNoUserReg == null) {
        missingId = "plusLoginUserNoUserReg";
        break missingId;
      }

      id = R.id.plus_login_user_pass;
      EditText plusLoginUserPass = rootView.findViewById(id);
      if (plusLoginUserPass == null) {
        missingId = "plusLoginUserPass";
        break missingId;
      }

      id = R.id.plus_login_user_pass_lay;
      LinearLayout plusLoginUserPassLay = rootView.findViewById(id);
      if (plusLoginUserPassLay == null) {
        missingId = "plusLoginUserPassLay";
        break missingId;
      }

      id = R.id.plus_login_user_pass_show;
      CheckBox plusLoginUserPassShow = rootView.findViewById(id);
      if (plusLoginUserPassShow == null) {
        missingId = "plusLoginUserPassShow";
        break missingId;
      }

      id = R.id.plus_login_user_privacy;
      TextView plusLoginUserPrivacy = rootView.findViewById(id);
      if (plusLoginUserPrivacy == null) {
        missingId = "plusLoginUserPrivacy";
        break missingId;
      }

      id = R.id.plus_login_user_repassword;
      TextView plusLoginUserRepassword = rootView.findViewById(id);
      if (plusLoginUserRepassword == null) {
        missingId = "plusLoginUserRepassword";
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Any other root type fails
      // here with ClassCastException, after every child lookup has already passed.
      return new ActivityAjjyPlusLoginBinding((RelativeLayout) rootView, plusLoginSelect,
          plusLoginSelectBg, plusLoginSelectText, plusLoginTitle, plusLoginUserAgreement,
          plusLoginUserInputClean, plusLoginUserLogin, plusLoginUserName, plusLoginUserNameLay,
          plusLoginUserNoUser, plusLoginUserNoUserReg, plusLoginUserPass, plusLoginUserPassLay,
          plusLoginUserPassShow, plusLoginUserPrivacy, plusLoginUserRepassword);
    }
    // Reached only through a break. The message carries the field name, such as plusLoginUserName,
    // not the resource name plus_login_user_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
