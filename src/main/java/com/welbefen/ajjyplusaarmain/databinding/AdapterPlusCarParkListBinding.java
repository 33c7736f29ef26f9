/*
 * Inflates one layout and binds its root RelativeLayout and five children to final fields.
 * Inflation feeds bind, which resolves the children by id, throws on the first absent one and
 * otherwise constructs the instance; the instance then only hands out those references.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusCarParkListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView plusCarParkImg;

  @NonNull
  public final RelativeLayout plusCarParkLay;

  @NonNull
  public final TextView plusCarParkNo;

  @NonNull
  public final TextView plusCarParkPosition;

  @NonNull
  public final TextView plusCarParkStatus;

  /**
   * Stores the six views as passed; bind is what guarantees each exists.
   */
  public AdapterPlusCarParkListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plusCarParkImg, @NonNull RelativeLayout plusCarParkLay,
      @NonNull TextView plusCarParkNo, @NonNull TextView plusCarParkPosition,
      @NonNull TextView plusCarParkStatus) {
    this.rootView = rootView;
    this.plusCarParkImg = plusCarParkImg;
    this.plusCarParkLay = plusCarParkLay;
    this.plusCarParkNo = plusCarParkNo;
    this.plusCarParkPosition = plusCarParkPosition;
    this.plusCarParkStatus = plusCarParkStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, leaving placement to the caller.
   */
  @NonNull
  public static AdapterPlusCarParkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusCarParkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent, and the parent only lends layout
    // params; attaching is done below.
    View root = inflater.inflate(R.layout.adapter_plus_car_park_list, parent, false);
    // A null parent together with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a RelativeLayout and contain every id looked up below; it may come from
   * any inflation, not just these overloads.
   */
  @NonNull
  public static AdapterPlusCarParkListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by name.
    String missingName;
    // Each failed lookup jumps out of this block with missingName still naming that child.
    missingId: {
      missingName = "plusCarParkImg";
      ImageView plusCarParkImg = rootView.findViewById(R.id.plus_car_park_img);
      if (plusCarParkImg == null) {
        break missingId;
      }

      missingName = "plusCarParkLay";
      RelativeLayout plusCarParkLay = rootView.findViewById(R.id.plus_car_park_lay);
      if (plusCarParkLay == null) {
        break missingId;
      }

      missingName = "plusCarParkNo";
      TextView plusCarParkNo = rootView.findViewById(R.id.plus_car_park_no);
      if (plusCarParkNo == null) {
        break missingId;
      }

      missingName = "plusCarParkPosition";
      TextView plusCarParkPosition = rootView.findViewById(R.id.plus_car_park_position);
      if (plusCarParkPosition == null) {
        break missingId;
      }

      missingName = "plusCarParkStatus";
      TextView plusCarParkStatus = rootView.findViewById(R.id.plus_car_park_status);
      if (plusCarParkStatus == null) {
        break missingId;
      }

      // Reached only once all five lookups succeeded.
      return new AdapterPlusCarParkListBinding((RelativeLayout) rootView, plusCarParkImg,
          plusCarParkLay, plusCarParkNo, plusCarParkPosition, plusCarParkStatus);
    }
    // Example: if plus_car_park_lay is absent, plusCarParkImg is found, the second lookup fails,
    // and the message reads "Missing required view with ID: plusCarParkLay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
