/*
 * Binds the call-elevator success layout: a Button, an ImageView, a LinearLayout and an included
 * header, all resolved once and kept in final fields. Both inflate overloads build the view tree
 * and pass it to bind. bind checks each id in the order the fields are declared and throws a
 * NullPointerException naming the first one not found. The header goes through
 * PlusSecurityHeadBinding, which is a different class from the header binding used by the
 * elevator-list screen.
 */
package com.welbefen.ajjyplussecurity.databinding;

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

  @NonNull
  public final Button callElevatorBackBtn;

  @NonNull
  public final ImageView callElevatorImg;

  @NonNull
  public final LinearLayout callElevatorSuccessLay;

  @NonNull
  public final PlusSecurityHeadBinding securityHead;

  public ActivityAjjyPlusElevatorSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button callElevatorBackBtn, @NonNull ImageView callElevatorImg,
      @NonNull LinearLayout callElevatorSuccessLay, @NonNull PlusSecurityHeadBinding securityHead) {
    this.rootView = rootView;
    this.callElevatorBackBtn = callElevatorBackBtn;
    this.callElevatorImg = callElevatorImg;
    this.callElevatorSuccessLay = callElevatorSuccessLay;
    this.securityHead = securityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusElevatorSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML produce no layout params
    // until something later attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusElevatorSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; parent only supplies layout params. The explicit
    // addView below does the attaching, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_elevator_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusElevatorSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "plusCallElevatorBackBtn";
      // The cast assumes the view with this id is a Button. Any other widget type raises
      // ClassCastException here, not the missing-view error.
      Button callElevatorBackBtn = (Button) rootView.findViewById(R.id.plus_call_elevator_back_btn);
      if (callElevatorBackBtn == null) {
        break missingId;
      }

      missingId = "plusCallElevatorImg";
      ImageView callElevatorImg = (ImageView) rootView.findViewById(R.id.plus_call_elevator_img);
      if (callElevatorImg == null) {
        break missingId;
      }

      missingId = "plusCallElevatorSuccessLay";
      LinearLayout callElevatorSuccessLay =
          (LinearLayout) rootView.findViewById(R.id.plus_call_elevator_success_lay);
      if (callElevatorSuccessLay == null) {
        break missingId;
      }

      missingId = "plusSecurityHead";
      View securityHead = rootView.findViewById(R.id.plus_security_head);
      if (securityHead == null) {
        break missingId;
      }
      // Nothing here catches what the nested bind throws, so a failure inside the header
      // propagates straight out of this method.
      PlusSecurityHeadBinding binding_securityHead = PlusSecurityHeadBinding.bind(securityHead);

      return new ActivityAjjyPlusElevatorSuccessBinding((RelativeLayout) rootView,
          callElevatorBackBtn, callElevatorImg, callElevatorSuccessLay, binding_securityHead);
    }
    // Only the first missing id is reported. If both the image and the header are absent, the
    // message ends in plusCallElevatorImg because that check runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
