/*
 * Binds the sixteen views of the activity_ajjy_plus_verify layout to typed fields under a
 * RelativeLayout root: six EditTexts named number1 to number6, several TextViews, two
 * LinearLayouts and two ImageViews. inflate creates the tree and passes it to bind; bind resolves
 * all sixteen ids in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first view it could not find. The instance is immutable and ties
 * its fields to that one tree, which getRoot returns.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
   * The six EditTexts are separate fields rather than an array, so code that walks them in
   * sequence has to list number1 to number6 itself.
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

  /**
   * Stores the sixteen references in parameter order and checks none of them; the non-null fields
   * come from bind doing the lookups first.
   */
  public ActivityAjjyPlusVerifyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView next,
                                       @NonNull EditText number1, @NonNull EditText number2,
                                       @NonNull EditText number3, @NonNull EditText number4,
                                       @NonNull EditText number5, @NonNull EditText number6,
                                       @NonNull TextView numberError, @NonNull TextView numberInfo,
                                       @NonNull LinearLayout numberLay,
                                       @NonNull TextView numberPhone, @NonNull TextView resend,
                                       @NonNull TextView resendTime, @NonNull TextView title,
                                       @NonNull LinearLayout titleLay,
                                       @NonNull ImageView titleLeftImg) {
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

  /**
   * Inflates with no parent, so the root gets no layout params from its layout_* attributes until
   * a container supplies them.
   */
  @NonNull
  public static ActivityAjjyPlusVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so callers pass a parent whenever
   * they ask for attaching.
   */
  @NonNull
  public static ActivityAjjyPlusVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent is passed only so the inflater can derive the root's
    // layout params from it.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusVerifyBinding bind(@NonNull View rootView) {
    String missingName;
    // The labeled block lets any failed lookup jump straight to the throw, skipping the
    // constructor, instead of nesting sixteen ifs.
    missingId: {
      missingName = "plusLoginVerifyNext";
      ImageView next = rootView.findViewById(R.id.plus_login_verify_next);
      if (next == null) {
        break missingId;
      }

      // The digit fields are looked up in order 1 to 6; e.g. if plus_login_verify_number4 is
      // missing, next and number1 to number3 are found and the message ends in
      // plusLoginVerifyNumber4.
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
      // Each lookup's result is cast to its declared type, so an id that exists on a view of
      // another class gives a ClassCastException, not the missing-view error.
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

      // Only the first absent id is reported; e.g. with both resend views missing, the break at
      // plusLoginVerifyResend means plusLoginVerifyResendTime is never checked.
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

      // Reached only after all sixteen lookups succeed; the root is cast to RelativeLayout, which
      // throws ClassCastException for another root class.
      return new ActivityAjjyPlusVerifyBinding((RelativeLayout) rootView, next, number1, number2,
          number3, number4, number5, number6, numberError, numberInfo, numberLay, numberPhone,
          resend, resendTime, title, titleLay, titleLeftImg);
    }
    // The text joins the fixed prefix with the camelCase name left in missingName by the last
    // lookup that ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
