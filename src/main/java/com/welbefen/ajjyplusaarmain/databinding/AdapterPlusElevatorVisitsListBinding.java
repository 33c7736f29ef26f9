/*
 * Binds the views of the adapter_plus_elevator_visits_list layout to final typed fields. The
 * fields match the elevator list binding plus one extra status TextView. inflate loads the layout
 * and hands its root to bind. bind resolves seven child views by ID in order and creates the
 * holder only if every lookup succeeds. The first view not found ends binding with a
 * NullPointerException naming its field, so a holder never has a null field.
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

public final class AdapterPlusElevatorVisitsListBinding implements ViewBinding {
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

  /**
   * The one view this holder has beyond the elevator list binding. It is looked up after position
   * and before time.
   */
  @NonNull
  public final TextView adapterPlusElevatorStatus;

  @NonNull
  public final TextView adapterPlusElevatorTime;

  @NonNull
  public final TextView adapterPlusElevatorType;

  public AdapterPlusElevatorVisitsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterPlusElevatorImg,
      @NonNull RelativeLayout adapterPlusElevatorListRel,
      @NonNull LinearLayout adapterPlusElevatorMsgLay,
      @NonNull TextView adapterPlusElevatorPosition, @NonNull TextView adapterPlusElevatorStatus,
      @NonNull TextView adapterPlusElevatorTime, @NonNull TextView adapterPlusElevatorType) {
    this.rootView = rootView;
    this.adapterPlusElevatorImg = adapterPlusElevatorImg;
    this.adapterPlusElevatorListRel = adapterPlusElevatorListRel;
    this.adapterPlusElevatorMsgLay = adapterPlusElevatorMsgLay;
    this.adapterPlusElevatorPosition = adapterPlusElevatorPosition;
    this.adapterPlusElevatorStatus = adapterPlusElevatorStatus;
    this.adapterPlusElevatorTime = adapterPlusElevatorTime;
    this.adapterPlusElevatorType = adapterPlusElevatorType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, with no new lookup.
    return rootView;
  }

  @NonNull
  public static AdapterPlusElevatorVisitsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates with no parent and no attachment, so the root carries no
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusElevatorVisitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root rather than
    // parent. Attaching is done separately below, so bind always gets the item root in both cases.
    View root = inflater.inflate(R.layout.adapter_plus_elevator_visits_list, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusElevatorVisitsListBinding bind(@NonNull View rootView) {
    String missingId;
    // A failed check assigns missingId and breaks here, which jumps past the return to the throw.
    // The order of checks decides which missing view is named when several are absent.
    missingId: {
      // The cast assumes the view found under this ID is an ImageView. A different widget type
      // fails with ClassCastException rather than reaching the null check.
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

      TextView adapterPlusElevatorPosition = (TextView) rootView.findViewById(R.id.adapter_plus_elevator_position);
      if (adapterPlusElevatorPosition == null) {
        missingId = "adapterPlusElevatorPosition";
        break missingId;
      }

      // Example: a layout holding every view except this one makes bind pass the first four
      // checks, then set missingId to adapterPlusElevatorStatus and throw.
      TextView adapterPlusElevatorStatus = (TextView) rootView.findViewById(R.id.adapter_plus_elevator_status);
      if (adapterPlusElevatorStatus == null) {
        missingId = "adapterPlusElevatorStatus";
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

      // Only reached after all seven views were found; the root cast can still throw
      // ClassCastException if the root is not a RelativeLayout.
      return new AdapterPlusElevatorVisitsListBinding((RelativeLayout) rootView,
          adapterPlusElevatorImg, adapterPlusElevatorListRel, adapterPlusElevatorMsgLay,
          adapterPlusElevatorPosition, adapterPlusElevatorStatus, adapterPlusElevatorTime,
          adapterPlusElevatorType);
    }
    // The message uses the field name, e.g. Missing required view with ID:
    // adapterPlusElevatorStatus, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
