/*
 * Binds the adapter_plus_menber_detail item layout, whose root is a LinearLayout holding an inner
 * LinearLayout and a TextView. inflate builds the views and passes the root to bind. bind finds
 * both views by id, in order, and throws NullPointerException naming the first one missing.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusMenberDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Uses the same id, plus_car_park_lay, as the car park list item, but here it is typed as
   * LinearLayout. In this layout the widget with that id must therefore be a LinearLayout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout plusCarParkLay;

  @NonNull
  public final TextView plusMemberDetailPos;

  /**
   * Stores the references unchecked; bind is the path that verifies them.
   */
  public AdapterPlusMenberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout plusCarParkLay, @NonNull TextView plusMemberDetailPos) {
    this.rootView = rootView;
    this.plusCarParkLay = plusCarParkLay;
    this.plusMemberDetailPos = plusMemberDetailPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusMenberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusMenberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. When attachToParent is
    // true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.adapter_plus_menber_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusMenberDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // If plus_car_park_lay is absent, the message names plusCarParkLay, even when
    // plus_member_detail_pos is also missing.
    missingId: {
      missingId = "plusCarParkLay";
      LinearLayout plusCarParkLay = rootView.findViewById(R.id.plus_car_park_lay);
      if (plusCarParkLay == null) {
        break missingId;
      }

      missingId = "plusMemberDetailPos";
      TextView plusMemberDetailPos = rootView.findViewById(R.id.plus_member_detail_pos);
      if (plusMemberDetailPos == null) {
        break missingId;
      }

      // This binding's root is a LinearLayout, unlike the others, so this cast throws
      // ClassCastException for any other root type.
      return new AdapterPlusMenberDetailBinding((LinearLayout) rootView, plusCarParkLay,
          plusMemberDetailPos);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
