/*
 * Gives typed access to the views of the adapter_plus_elevator_list layout so callers avoid
 * repeated lookups. Both inflate overloads end in bind, and a caller holding an already inflated
 * tree can call bind directly. bind finds each of six children by ID in a fixed order and builds
 * an instance only when every one is found; otherwise it throws. All fields are final, so an
 * instance stays tied to the one view tree it was bound from.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusElevatorListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adapterPlusElevatorImg;

  @NonNull
  public final RelativeLayout adapterPlusElevatorListRel;

  @NonNull
  public final LinearLayout adapterPlusElevatorMsgLay;

  @NonNull
  public final TextView adapterPlusElevatorPosition;

  @NonNull
  public final TextView adapterPlusElevatorTime;

  @NonNull
  public final TextView adapterPlusElevatorType;

  public AdapterPlusElevatorListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterPlusElevatorImg,
      @NonNull RelativeLayout adapterPlusElevatorListRel,
      @NonNull LinearLayout adapterPlusElevatorMsgLay,
      @NonNull TextView adapterPlusElevatorPosition, @NonNull TextView adapterPlusElevatorTime,
      @NonNull TextView adapterPlusElevatorType) {
    this.rootView = rootView;
    this.adapterPlusElevatorImg = adapterPlusElevatorImg;
    this.adapterPlusElevatorListRel = adapterPlusElevatorListRel;
    this.adapterPlusElevatorMsgLay = adapterPlusElevatorMsgLay;
    this.adapterPlusElevatorPosition = adapterPlusElevatorPosition;
    this.adapterPlusElevatorTime = adapterPlusElevatorTime;
    this.adapterPlusElevatorType = adapterPlusElevatorType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusElevatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no LayoutParams from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusElevatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return parent instead of
    // the layout root. A non-null parent is still used to build matching LayoutParams, so bind
    // always receives the item's own root.
    View root = inflater.inflate(R.layout.adapter_plus_elevator_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusElevatorListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup stores a field name and breaks out of this labeled block, skipping the
    // constructor and reaching the throw. Lookups run in field order, so only the first missing
    // view is reported.
    missingId: {
      // findViewById searches rootView and its descendants. A view with this ID but of a different
      // class fails the cast with ClassCastException, not the null check.
      ImageView adapterPlusElevatorImg = (ImageView) rootView.findViewById(R.id.adapter_plus_elevator_img);
      if (adapterPlusElevatorImg == null) {
        missingId = "adapterPlusElevatorImg";
        break missingId;
      }

      RelativeLayout adapterPlusElevatorListRel = (RelativeLayout) rootView.findViewById(R.id.adapter_plus_elevator_list_rel);
      if (adapterPlusElevatorListRel == null) {
        missingId = "adapterPlusElevatorListRel";
        break missingId;
      }

      LinearLayout adapterPlusElevatorMsgLay = (LinearLayout) rootView.findViewById(R.id.adapter_plus_elevator_msg_lay);
      if (adapterPlusElevatorMsgLay == null) {
        missingId = "adapterPlusElevatorMsgLay";
        break missingId;
      }

      // For example, if the first three views exist but this TextView is absent, missingId becomes
      // adapterPlusElevatorPosition and no binding is created.
      TextView adapterPlusElevatorPosition = (TextView) rootView.findViewById(R.id.adapter_plus_elevator_position);
      if (adapterPlusElevatorPosition == null) {
        missingId = "adapterPlusElevatorPosition";
        break missingId;
      }

      TextView adapterPlusElevatorTime = (TextView) rootView.findViewById(R.id.adapter_plus_elevator_time);
      if (adapterPlusElevatorTime == null) {
        missingId = "adapterPlusElevatorTime";
        break missingId;
      }

      TextView adapterPlusElevatorType = (TextView) rootView.findViewById(R.id.adapter_plus_elevator_type);
      if (adapterPlusElevatorType == null) {
        missingId = "adapterPlusElevatorType";
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. A root that is not a
      // RelativeLayout throws ClassCastException here.
      return new AdapterPlusElevatorListBinding((RelativeLayout) rootView, adapterPlusElevatorImg,
          adapterPlusElevatorListRel, adapterPlusElevatorMsgLay, adapterPlusElevatorPosition,
          adapterPlusElevatorTime, adapterPlusElevatorType);
    }
    // The message names the Java field, not the XML resource ID, e.g. Missing required view with
    // ID: adapterPlusElevatorTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
