/*
 * Gives typed access to the views of the activity_ajjy_plus_setting layout, including a nested
 * PlusUserHeadBinding for the sub-tree under plus_user_head. Both inflate overloads inflate the
 * layout and hand its root to bind, and bind can also be used on a tree inflated elsewhere. bind
 * finds the nested root first and wraps it. It then finds ten more views in a fixed order and
 * throws NullPointerException with the name of the first one that is absent. A binding returned
 * from bind therefore has every field filled, and its root must be a RelativeLayout.
 */
package com.welbefen.ajjyplususer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;
import com.an.base.view.PlusCircleImageView;

public final class ActivityAjjyPlusSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Unlike the other fields, this holds a binding object, not a view; it is produced by
   * PlusUserHeadBinding.bind applied to the view with ID plus_user_head.
   */
  @NonNull
  public final PlusUserHeadBinding userHead;

  @NonNull
  public final Button exitLogin;

  @NonNull
  public final TextView houseMsg;

  @NonNull
  public final RelativeLayout houseRel;

  @NonNull
  public final TextView houseTig;

  @NonNull
  public final PlusCircleImageView userImg;

  @NonNull
  public final RelativeLayout userRel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameLay;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final TextView setVersion;

  /**
   * Assigns the arguments as given; no lookup or null check happens here, so only bind ensures the
   * fields are real views.
   */
  public ActivityAjjyPlusSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusUserHeadBinding userHead, @NonNull Button exitLogin,
      @NonNull TextView houseMsg, @NonNull RelativeLayout houseRel, @NonNull TextView houseTig,
      @NonNull PlusCircleImageView userImg, @NonNull RelativeLayout userRel,
      @NonNull TextView userName, @NonNull LinearLayout userNameLay, @NonNull TextView userPhone,
      @NonNull TextView setVersion) {
    this.rootView = rootView;
    this.userHead = userHead;
    this.exitLogin = exitLogin;
    this.houseMsg = houseMsg;
    this.houseRel = houseRel;
    this.houseTig = houseTig;
    this.userImg = userImg;
    this.userRel = userRel;
    this.userName = userName;
    this.userNameLay = userNameLay;
    this.userPhone = userPhone;
    this.setVersion = setVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; the root is attached below so that
    // inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its ID.
    String missingName;
    // Every step records the reported name before its lookup, and a break jumps past the return to
    // the throw. If plus_user_info_house_rel alone is absent, for instance, the message ends with
    // plusUserInfoHouseRel.
    missingId: {
      missingName = "plusUserHead";
      View userHead = rootView.findViewById(R.id.plus_user_head);
      if (userHead == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found and before the other ten lookups;
      // if one of those later fails, this binding is dropped along with the rest.
      PlusUserHeadBinding binding_userHead = PlusUserHeadBinding.bind(userHead);

      missingName = "plusUserInfoExitLogin";
      Button exitLogin = rootView.findViewById(R.id.plus_user_info_exit_login);
      if (exitLogin == null) {
        break missingId;
      }

      missingName = "plusUserInfoHouseMsg";
      TextView houseMsg = rootView.findViewById(R.id.plus_user_info_house_msg);
      if (houseMsg == null) {
        break missingId;
      }

      missingName = "plusUserInfoHouseRel";
      RelativeLayout houseRel = rootView.findViewById(R.id.plus_user_info_house_rel);
      if (houseRel == null) {
        break missingId;
      }

      missingName = "plusUserInfoHouseTig";
      TextView houseTig = rootView.findViewById(R.id.plus_user_info_house_tig);
      if (houseTig == null) {
        break missingId;
      }

      missingName = "plusUserInfoImg";
      // findViewById is generic, so assigning to PlusCircleImageView casts the result; a view of
      // another class under this ID throws ClassCastException instead of breaking out.
      PlusCircleImageView userImg = rootView.findViewById(R.id.plus_user_info_img);
      if (userImg == null) {
        break missingId;
      }

      missingName = "plusUserInfoRel";
      RelativeLayout userRel = rootView.findViewById(R.id.plus_user_info_rel);
      if (userRel == null) {
        break missingId;
      }

      missingName = "plusUserInfoUserName";
      TextView userName = rootView.findViewById(R.id.plus_user_info_user_name);
      if (userName == null) {
        break missingId;
      }

      missingName = "plusUserInfoUserNameLay";
      LinearLayout userNameLay = rootView.findViewById(R.id.plus_user_info_user_name_lay);
      if (userNameLay == null) {
        break missingId;
      }

      missingName = "plusUserInfoUserPhone";
      TextView userPhone = rootView.findViewById(R.id.plus_user_info_user_phone);
      if (userPhone == null) {
        break missingId;
      }

      missingName = "plusUserSetVersion";
      TextView setVersion = rootView.findViewById(R.id.plus_user_set_version);
      if (setVersion == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the root cast fails with ClassCastException
      // unless the layout's root is a RelativeLayout.
      return new ActivityAjjyPlusSettingBinding((RelativeLayout) rootView, binding_userHead,
          exitLogin, houseMsg, houseRel, houseTig, userImg, userRel, userName, userNameLay,
          userPhone, setVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
