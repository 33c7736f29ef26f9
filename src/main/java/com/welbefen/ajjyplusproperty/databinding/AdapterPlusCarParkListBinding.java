/*
 * Holds typed references to the views of one adapter_plus_car_park_list item: an ImageView, an
 * inner RelativeLayout and three TextViews under a RelativeLayout root. Callers either inflate the
 * layout, optionally attaching it to a parent, or hand an existing root to bind. Both paths end in
 * bind, which resolves every id before it builds the object.
 */
package com.welbefen.ajjyplusproperty.databinding;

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
  /**
   * The item's top view, returned by getRoot. It is distinct from plusCarParkLay, which is a
   * RelativeLayout found inside it.
   */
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
   * Stores the arguments as given; no lookup or check happens here.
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

  @NonNull
  public static AdapterPlusCarParkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusCarParkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own root, which bind needs. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_plus_car_park_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusCarParkListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // Lookups run in the order img, lay, no, position, status, and the first null result stops the
    // rest. For example, a layout lacking both plus_car_park_position and plus_car_park_status
    // fails with "Missing required view with ID: plusCarParkPosition".
    missingId: {
      missingId = "plusCarParkImg";
      ImageView plusCarParkImg = rootView.findViewById(R.id.plus_car_park_img);
      if (plusCarParkImg == null) {
        break missingId;
      }

      missingId = "plusCarParkLay";
      RelativeLayout plusCarParkLay = rootView.findViewById(R.id.plus_car_park_lay);
      if (plusCarParkLay == null) {
        break missingId;
      }

      missingId = "plusCarParkNo";
      TextView plusCarParkNo = rootView.findViewById(R.id.plus_car_park_no);
      if (plusCarParkNo == null) {
        break missingId;
      }

      missingId = "plusCarParkPosition";
      TextView plusCarParkPosition = rootView.findViewById(R.id.plus_car_park_position);
      if (plusCarParkPosition == null) {
        break missingId;
      }

      missingId = "plusCarParkStatus";
      TextView plusCarParkStatus = rootView.findViewById(R.id.plus_car_park_status);
      if (plusCarParkStatus == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new AdapterPlusCarParkListBinding((RelativeLayout) rootView, plusCarParkImg,
          plusCarParkLay, plusCarParkNo, plusCarParkPosition, plusCarParkStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
