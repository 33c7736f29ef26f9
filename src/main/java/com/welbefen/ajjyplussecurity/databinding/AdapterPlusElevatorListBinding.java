/*
 * Binds the adapter_plus_elevator_list layout to six views under a RelativeLayout root: an
 * ImageView, a RelativeLayout, a LinearLayout and three TextViews. It looks up the same
 * adapter_plus_elevator_ ids as AdapterPlusElevatorVisitsListBinding, except for status, which
 * this class never checks. bind walks the ids in order and throws a NullPointerException naming
 * the first absent one.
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

public final class AdapterPlusElevatorListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView elevatorImg;

  @NonNull
  public final RelativeLayout elevatorListRel;

  @NonNull
  public final LinearLayout msgLay;

  /**
   * position, time and type are only fetched here; bind sets no text on them.
   */
  @NonNull
  public final TextView position;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  public AdapterPlusElevatorListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView elevatorImg, @NonNull RelativeLayout elevatorListRel,
      @NonNull LinearLayout msgLay, @NonNull TextView position, @NonNull TextView time,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.elevatorImg = elevatorImg;
    this.elevatorListRel = elevatorListRel;
    this.msgLay = msgLay;
    this.position = position;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusElevatorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the addView branch cannot run.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusElevatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_plus_elevator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusElevatorListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // A miss sets id and breaks to the throw; the success path returns inside the block, so the
    // throw runs only after a miss.
    missingId: {
      ImageView elevatorImg = rootView.findViewById(R.id.adapter_plus_elevator_img);
      if (elevatorImg == null) {
        id = "adapterPlusElevatorImg";
        break missingId;
      }
      RelativeLayout elevatorListRel = rootView.findViewById(R.id.adapter_plus_elevator_list_rel);
      if (elevatorListRel == null) {
        id = "adapterPlusElevatorListRel";
        break missingId;
      }
      LinearLayout msgLay = rootView.findViewById(R.id.adapter_plus_elevator_msg_lay);
      if (msgLay == null) {
        id = "adapterPlusElevatorMsgLay";
        break missingId;
      }
      // Example: if position and time are both absent, the error names
      // adapterPlusElevatorPosition, since it is checked first.
      TextView position = rootView.findViewById(R.id.adapter_plus_elevator_position);
      if (position == null) {
        id = "adapterPlusElevatorPosition";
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
      // The root must be a RelativeLayout or the cast throws; the three TextViews share a type, so
      // their order must follow the constructor.
      return new AdapterPlusElevatorListBinding((RelativeLayout) rootView, elevatorImg,
          elevatorListRel, msgLay, position, time, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
