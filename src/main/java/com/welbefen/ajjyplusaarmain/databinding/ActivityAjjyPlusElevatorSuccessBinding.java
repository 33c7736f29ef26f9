/*
 * Gives typed access to the views of the activity_ajjy_plus_elevator_success layout: a Button, an
 * ImageView, a LinearLayout and an included head held as a PlusSecurityHeadBinding, all under a
 * RelativeLayout root. Both inflate overloads finish in bind, which resolves the views by ID in a
 * fixed order. bind either builds the binding from all of them or throws an exception naming the
 * first one absent. The fields are final, so each instance keeps the views it was built with.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusElevatorSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field is typed as Button, so the view with this ID must be a Button or a subclass of it;
   * otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Button plusCallElevatorBackBtn;

  @NonNull
  public final ImageView plusCallElevatorImg;

  @NonNull
  public final LinearLayout plusCallElevatorSuccessLay;

  @NonNull
  public final PlusSecurityHeadBinding plusSecurityHead;

  public ActivityAjjyPlusElevatorSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button plusCallElevatorBackBtn, @NonNull ImageView plusCallElevatorImg,
      @NonNull LinearLayout plusCallElevatorSuccessLay,
      @NonNull PlusSecurityHeadBinding plusSecurityHead) {
    this.rootView = rootView;
    this.plusCallElevatorBackBtn = plusCallElevatorBackBtn;
    this.plusCallElevatorImg = plusCallElevatorImg;
    this.plusCallElevatorSuccessLay = plusCallElevatorSuccessLay;
    this.plusSecurityHead = plusSecurityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusElevatorSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusElevatorSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_elevator_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusElevatorSuccessBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // For example, a layout lacking only plus_call_elevator_success_lay yields "Missing required
    // view with ID: plusCallElevatorSuccessLay". The button and image have been found by then, and
    // the head is never searched for.
    missingId: {
      id = R.id.plus_call_elevator_back_btn;
      Button plusCallElevatorBackBtn = rootView.findViewById(id);
      if (plusCallElevatorBackBtn == null) {
        missingId = "plusCallElevatorBackBtn";
        break missingId;
      }

      id = R.id.plus_call_elevator_img;
      ImageView plusCallElevatorImg = rootView.findViewById(id);
      if (plusCallElevatorImg == null) {
        missingId = "plusCallElevatorImg";
        break missingId;
      }

      id = R.id.plus_call_elevator_success_lay;
      LinearLayout plusCallElevatorSuccessLay = rootView.findViewById(id);
      if (plusCallElevatorSuccessLay == null) {
        missingId = "plusCallElevatorSuccessLay";
        break missingId;
      }

      id = R.id.plus_security_head;
      View plusSecurityHead = rootView.findViewById(id);
      if (plusSecurityHead == null) {
        missingId = "plusSecurityHead";
        break missingId;
      }
      PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

      // The root must itself be a RelativeLayout, and the cast throws a ClassCastException for any
      // other class even when every child was found.
      return new ActivityAjjyPlusElevatorSuccessBinding((RelativeLayout) rootView,
          plusCallElevatorBackBtn, plusCallElevatorImg, plusCallElevatorSuccessLay,
          binding_plusSecurityHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
