/*
 * Binds the activity_ajjy_plus_setting layout to typed fields: a nested PlusUserHeadBinding plus
 * eleven views, among them a Button, text fields for name, phone, house and version, two inner
 * RelativeLayouts and a PlusCircleImageView, all under a RelativeLayout root. inflate creates the
 * tree and passes it to bind; bind resolves the ids in a fixed order, builds the object once all
 * are found, and otherwise throws a NullPointerException naming the first missing view. The
 * plus_user_head include is bound the same way as in the select-house binding.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
   * A binding for the plus_user_head sub-tree rather than a view; its own child views are reached
   * through its fields.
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

  /**
   * Typed as the custom PlusCircleImageView, so the layout element with id plus_user_info_img must
   * be of that class or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final PlusCircleImageView img;

  @NonNull
  public final RelativeLayout userInfoRel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameLay;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final TextView setVersion;

  /**
   * Takes views already looked up; it neither searches nor checks them, so callers other than bind
   * must pass non-null references themselves.
   */
  public ActivityAjjyPlusSettingBinding(@NonNull RelativeLayout rootView,
                                        @NonNull PlusUserHeadBinding userHead,
                                        @NonNull Button exitLogin, @NonNull TextView houseMsg,
                                        @NonNull RelativeLayout houseRel,
                                        @NonNull TextView houseTig,
                                        @NonNull PlusCircleImageView img,
                                        @NonNull RelativeLayout userInfoRel,
                                        @NonNull TextView userName,
                                        @NonNull LinearLayout userNameLay,
                                        @NonNull TextView userPhone, @NonNull TextView setVersion) {
    this.rootView = rootView;
    this.userHead = userHead;
    this.exitLogin = exitLogin;
    this.houseMsg = houseMsg;
    this.houseRel = houseRel;
    this.houseTig = houseTig;
    this.img = img;
    this.userInfoRel = userInfoRel;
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
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusSettingBinding bind(@NonNull View rootView) {
    String missingName;
    // Lookups run top to bottom and stop at the first failure, so only one missing id is reported
    // even if several are absent.
    missingId: {
      missingName = "plusUserHead";
      View userHead = rootView.findViewById(R.id.plus_user_head);
      if (userHead == null) {
        break missingId;
      }
      // The head binding is created before the remaining ids are checked, so whatever
      // PlusUserHeadBinding.bind does with the sub-view happens even when a later lookup then
      // fails.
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
      // findViewById's result is cast to PlusCircleImageView; a view of another class under this
      // id gives a ClassCastException rather than the missing-view error.
      PlusCircleImageView img = rootView.findViewById(R.id.plus_user_info_img);
      if (img == null) {
        break missingId;
      }

      missingName = "plusUserInfoRel";
      RelativeLayout userInfoRel = rootView.findViewById(R.id.plus_user_info_rel);
      if (userInfoRel == null) {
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

      // Checked last; e.g. if both plus_user_info_img and plus_user_set_version are missing, the
      // break at the image check means the message names plusUserInfoImg only.
      missingName = "plusUserSetVersion";
      TextView setVersion = rootView.findViewById(R.id.plus_user_set_version);
      if (setVersion == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a tree whose root is another class throws
      // ClassCastException at this point.
      return new ActivityAjjyPlusSettingBinding((RelativeLayout) rootView, binding_userHead,
          exitLogin, houseMsg, houseRel, houseTig, img, userInfoRel, userName, userNameLay,
          userPhone, setVersion);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
