/*
 * Gives typed access to the views of the activity_ajjy_plus_verify layout: sixteen child views
 * plus the RelativeLayout root. inflate builds the tree and forwards its root to bind, which can
 * also wrap a tree inflated elsewhere. bind finds the children by ID in declaration order and
 * returns only when all of them are present; otherwise it throws NullPointerException naming the
 * first one that is absent. Among them are six separate EditText fields, number1 through number6,
 * each found under its own ID rather than as a list.
 */
package com.welbefen.ajjyplususer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusVerifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView next;

  /**
   * The six EditText fields are independent; nothing here groups them beyond their names and their
   * order of lookup in bind.
   */
  @NonNull
  public final EditText number1;

  @NonNull
  public final EditText number2;

  @NonNull
  public final EditText number3;

  @NonNull
  public final EditText number4;

  @NonNull
  public final EditText number5;

  @NonNull
  public final EditText number6;

  @NonNull
  public final TextView numberError;

  @NonNull
  public final TextView numberInfo;

  @NonNull
  public final LinearLayout numberLay;

  @NonNull
  public final TextView numberPhone;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView resendTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLay;

  @NonNull
  public final ImageView titleLeftImg;

  public ActivityAjjyPlusVerifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView next,
      @NonNull EditText number1, @NonNull EditText number2, @NonNull EditText number3,
      @NonNull EditText number4, @NonNull EditText number5, @NonNull EditText number6,
      @NonNull TextView numberError, @NonNull TextView numberInfo, @NonNull LinearLayout numberLay,
      @NonNull TextView numberPhone, @NonNull TextView resend, @NonNull TextView resendTime,
      @NonNull TextView title, @NonNull LinearLayout titleLay, @NonNull ImageView titleLeftImg) {
    this.rootView = rootView;
    this.next = next;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.numberError = numberError;
    this.numberInfo = numberInfo;
    this.numberLay = numberLay;
    this.numberPhone = numberPhone;
    this.resend = resend;
    this.resendTime = resendTime;
    this.title = title;
    this.titleLay = titleLay;
    this.titleLeftImg = titleLeftImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; when attaching is asked
    // for, the root is added explicitly just below.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_verify, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its ID.
    String missingName;
    // missingName is set before each lookup, so after a break it names the view that was just
    // tried, and the throw below reports it. The order of these steps decides which name appears
    // when several views are absent.
    missingId: {
      missingName = "plusLoginVerifyNext";
      ImageView next = rootView.findViewById(R.id.plus_login_verify_next);
      if (next == null) {
        break missingId;
      }

      // The six number lookups run in order. If both plus_login_verify_number3 and
      // plus_login_verify_number5 are absent, only plusLoginVerifyNumber3 is reported, since the
      // block is left at the first failure.
      missingName = "plusLoginVerifyNumber1";
      EditText number1 = rootView.findViewById(R.id.plus_login_verify_number1);
      if (number1 == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyNumber2";
      EditText number2 = rootView.findViewById(R.id.plus_login_verify_number2);
      if (number2 == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyNumber3";
      EditText number3 = rootView.findViewById(R.id.plus_login_verify_number3);
      if (number3 == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyNumber4";
      EditText number4 = rootView.findViewById(R.id.plus_login_verify_number4);
      if (number4 == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyNumber5";
      EditText number5 = rootView.findViewById(R.id.plus_login_verify_number5);
      if (number5 == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyNumber6";
      EditText number6 = rootView.findViewById(R.id.plus_login_verify_number6);
      if (number6 == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyNumberError";
      // findViewById searches rootView's whole sub-tree, so these views can sit at any nesting
      // depth.
      TextView numberError = rootView.findViewById(R.id.plus_login_verify_number_error);
      if (numberError == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyNumberInfo";
      TextView numberInfo = rootView.findViewById(R.id.plus_login_verify_number_info);
      if (numberInfo == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyNumberLay";
      LinearLayout numberLay = rootView.findViewById(R.id.plus_login_verify_number_lay);
      if (numberLay == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyNumberPhone";
      TextView numberPhone = rootView.findViewById(R.id.plus_login_verify_number_phone);
      if (numberPhone == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyResend";
      TextView resend = rootView.findViewById(R.id.plus_login_verify_resend);
      if (resend == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyResendTime";
      TextView resendTime = rootView.findViewById(R.id.plus_login_verify_resend_time);
      if (resendTime == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyTitle";
      TextView title = rootView.findViewById(R.id.plus_login_verify_title);
      if (title == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyTitleLay";
      LinearLayout titleLay = rootView.findViewById(R.id.plus_login_verify_title_lay);
      if (titleLay == null) {
        break missingId;
      }

      missingName = "plusLoginVerifyTitleLeftImg";
      ImageView titleLeftImg = rootView.findViewById(R.id.plus_login_verify_title_left_img);
      if (titleLeftImg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityAjjyPlusVerifyBinding((RelativeLayout) rootView, next, number1, number2,
          number3, number4, number5, number6, numberError, numberInfo, numberLay, numberPhone,
          resend, resendTime, title, titleLay, titleLeftImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
