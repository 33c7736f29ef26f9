/*
 * Binds the adapter_plus_elevator_visits_list layout to seven views under a RelativeLayout root.
 * bind checks the same adapter_plus_elevator_ ids as AdapterPlusElevatorListBinding plus
 * adapter_plus_elevator_status. The order is image, list, message, position, status, time, then
 * type. The first id that returns null raises a NullPointerException naming it, so a returned
 * object holds no null field.
 */
package com.welbefen.ajjyplussecurity.databinding;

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
  public final ImageView elevatorImg;

  /**
   * The field is listRel but its id is adapter_plus_elevator_list_rel; error messages use
   * adapterPlusElevatorListRel.
   */
  @NonNull
  public final RelativeLayout listRel;

  @NonNull
  public final LinearLayout msgLay;

  @NonNull
  public final TextView position;

  /**
   * status is the view this binding needs that the elevator-list binding does not look up.
   */
  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  public AdapterPlusElevatorVisitsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView elevatorImg, @NonNull RelativeLayout listRel,
      @NonNull LinearLayout msgLay, @NonNull TextView position, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.elevatorImg = elevatorImg;
    this.listRel = listRel;
    this.msgLay = msgLay;
    this.position = position;
    this.status = status;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusElevatorVisitsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusElevatorVisitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; it must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_plus_elevator_visits_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusElevatorVisitsListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Each miss sets id and breaks to the throw; the return inside runs only when all seven
    // lookups succeed.
    missingId: {
      ImageView elevatorImg = rootView.findViewById(R.id.adapter_plus_elevator_img);
      if (elevatorImg == null) {
        id = "adapterPlusElevatorImg";
        break missingId;
      }
      RelativeLayout listRel = rootView.findViewById(R.id.adapter_plus_elevator_list_rel);
      if (listRel == null) {
        id = "adapterPlusElevatorListRel";
        break missingId;
      }
      LinearLayout msgLay = rootView.findViewById(R.id.adapter_plus_elevator_msg_lay);
      if (msgLay == null) {
        id = "adapterPlusElevatorMsgLay";
        break missingId;
      }
      TextView position = rootView.findViewById(R.id.adapter_plus_elevator_position);
      if (position == null) {
        id = "adapterPlusElevatorPosition";
        break missingId;
      }
      // Example: a layout with position but no status fails here with adapterPlusElevatorStatus,
      // before time or type are checked.
      TextView status = rootView.findViewById(R.id.adapter_plus_elevator_status);
      if (status == null) {
        id = "adapterPlusElevatorStatus";
        break missingId;
      }
      TextView time = rootView.findViewById(R.id.adapter_plus_elevator_time);
      if (time == null) {
        id = "adapterPlusElevatorTime";
        break missingId;
      }
      TextView type = rootView.findViewById(R.id.adapter_plus_elevator_type);
      if (type == null) {
        id = "adapterPlusElevatorType";
        break missingId;
      }
      // The root must be a RelativeLayout or the cast throws ClassCastException; the four
      // TextViews share a type, so swapped arguments would still compile.
      return new AdapterPlusElevatorVisitsListBinding((RelativeLayout) rootView, elevatorImg,
          listRel, msgLay, position, status, time, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
