/*
 * Binds the adapter_plus_member_pay_list item layout: an inner RelativeLayout and three TextViews
 * under a RelativeLayout root. inflate builds the view tree and passes its root to bind. bind
 * looks each view up by id in a fixed order and constructs the binding only when all four are
 * found; otherwise it throws NullPointerException naming the first absent field.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusMemberPayListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a RelativeLayout, because bind casts the received root to that
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout plusMemberPayLay;

  @NonNull
  public final TextView plusMemberPayPosition;

  @NonNull
  public final TextView plusMemberPayStatus;

  @NonNull
  public final TextView plusMemberPayTime;

  /**
   * Stores the four views and the root unchecked; presence is verified only in bind.
   */
  public AdapterPlusMemberPayListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout plusMemberPayLay, @NonNull TextView plusMemberPayPosition,
      @NonNull TextView plusMemberPayStatus, @NonNull TextView plusMemberPayTime) {
    this.rootView = rootView;
    this.plusMemberPayLay = plusMemberPayLay;
    this.plusMemberPayPosition = plusMemberPayPosition;
    this.plusMemberPayStatus = plusMemberPayStatus;
    this.plusMemberPayTime = plusMemberPayTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusMemberPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is left unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusMemberPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's root and not the parent; any parent
    // given only supplies layout params.
    View root = inflater.inflate(R.layout.adapter_plus_member_pay_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusMemberPayListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // Lookups run lay, position, status, time, and the first null stops the rest. A layout missing
    // both plus_member_pay_status and plus_member_pay_time fails with "Missing required view with
    // ID: plusMemberPayStatus".
    missingId: {
      missingId = "plusMemberPayLay";
      RelativeLayout plusMemberPayLay = rootView.findViewById(R.id.plus_member_pay_lay);
      if (plusMemberPayLay == null) {
        break missingId;
      }

      missingId = "plusMemberPayPosition";
      TextView plusMemberPayPosition = rootView.findViewById(R.id.plus_member_pay_position);
      if (plusMemberPayPosition == null) {
        break missingId;
      }

      missingId = "plusMemberPayStatus";
      TextView plusMemberPayStatus = rootView.findViewById(R.id.plus_member_pay_status);
      if (plusMemberPayStatus == null) {
        break missingId;
      }

      missingId = "plusMemberPayTime";
      TextView plusMemberPayTime = rootView.findViewById(R.id.plus_member_pay_time);
      if (plusMemberPayTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new AdapterPlusMemberPayListBinding((RelativeLayout) rootView, plusMemberPayLay,
          plusMemberPayPosition, plusMemberPayStatus, plusMemberPayTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
