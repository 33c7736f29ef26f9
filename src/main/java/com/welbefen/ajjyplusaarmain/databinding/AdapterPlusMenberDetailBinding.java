/*
 * Binds the adapter_plus_menber_detail layout, whose root is a LinearLayout, to a holder with one
 * inner LinearLayout and one TextView. inflate loads the layout and calls bind. bind looks up both
 * children by ID and returns the holder only if both exist, otherwise it throws naming the first
 * one missing.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

  @NonNull
  public final LinearLayout plusCarParkLay;

  @NonNull
  public final TextView plusMemberDetailPos;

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
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusMenberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is passed to bind; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_plus_menber_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusMenberDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed lookup breaks to the throw; plusCarParkLay is checked first, so if both views are
    // missing only it is named.
    missingId: {
      LinearLayout plusCarParkLay = (LinearLayout) rootView.findViewById(R.id.plus_car_park_lay);
      if (plusCarParkLay == null) {
        missingId = "plusCarParkLay";
        break missingId;
      }

      TextView plusMemberDetailPos = (TextView) rootView.findViewById(R.id.plus_member_detail_pos);
      if (plusMemberDetailPos == null) {
        missingId = "plusMemberDetailPos";
        break missingId;
      }

      // Runs only when both children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterPlusMenberDetailBinding((LinearLayout) rootView, plusCarParkLay,
          plusMemberDetailPos);
    }
    // The message carries the field name, e.g. Missing required view with ID: plusMemberDetailPos.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
