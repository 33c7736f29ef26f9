/*
 * Wraps the adapter_plus_member_pay_list layout in an object whose final fields point to one
 * RelativeLayout and three TextViews inside it. inflate loads the layout and passes its root to
 * bind. bind finds each child by ID in order and either returns a complete holder or throws,
 * naming the first view it could not find.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
    // Returns the bound root as stored, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static AdapterPlusMemberPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusMemberPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root, not parent; parent only shapes
    // LayoutParams.
    View root = inflater.inflate(R.layout.adapter_plus_member_pay_list, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusMemberPayListBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup sets missingId and breaks to the throw, skipping the remaining lookups and the
    // constructor.
    missingId: {
      RelativeLayout plusMemberPayLay = (RelativeLayout) rootView.findViewById(R.id.plus_member_pay_lay);
      if (plusMemberPayLay == null) {
        missingId = "plusMemberPayLay";
        break missingId;
      }

      TextView plusMemberPayPosition = (TextView) rootView.findViewById(R.id.plus_member_pay_position);
      if (plusMemberPayPosition == null) {
        missingId = "plusMemberPayPosition";
        break missingId;
      }

      // Example: with plusMemberPayStatus absent, the first two checks pass, missingId becomes
      // plusMemberPayStatus, and plusMemberPayTime is never searched.
      TextView plusMemberPayStatus = (TextView) rootView.findViewById(R.id.plus_member_pay_status);
      if (plusMemberPayStatus == null) {
        missingId = "plusMemberPayStatus";
        break missingId;
      }

      TextView plusMemberPayTime = (TextView) rootView.findViewById(R.id.plus_member_pay_time);
      if (plusMemberPayTime == null) {
        missingId = "plusMemberPayTime";
        break missingId;
      }

      // Reached only with all four children found; the cast of rootView throws ClassCastException
      // if the root is not a RelativeLayout.
      return new AdapterPlusMemberPayListBinding((RelativeLayout) rootView, plusMemberPayLay,
          plusMemberPayPosition, plusMemberPayStatus, plusMemberPayTime);
    }
    // Names the field, e.g. Missing required view with ID: plusMemberPayLay, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
