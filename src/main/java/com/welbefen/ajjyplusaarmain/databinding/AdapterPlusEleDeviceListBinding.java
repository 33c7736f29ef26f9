/*
 * Wraps one inflated adapter_plus_ele_device_list row. inflate builds that layout and hands its
 * root to bind, which also accepts existing views. bind finds four required children and casts the
 * root to RelativeLayout. The first ID that is missing ends in a NullPointerException naming it.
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

public final class AdapterPlusEleDeviceListBinding implements ViewBinding {
  /**
   * Top element of the row; bind's cast requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from plus_device_door_name, the same ID name the door-list binding uses, rather than a
   * plus_ele_device_ ID.
   */
  @NonNull
  public final TextView doorName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameTig;

  @NonNull
  public final RelativeLayout deviceLayout;

  /**
   * Stores views that bind has already confirmed are present.
   */
  public AdapterPlusEleDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView doorName, @NonNull ImageView image, @NonNull TextView nameTig,
      @NonNull RelativeLayout deviceLayout) {
    this.rootView = rootView;
    this.doorName = doorName;
    this.image = image;
    this.nameTig = nameTig;
    this.deviceLayout = deviceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusEleDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusEleDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row root itself; attaching happens only in the step below.
    View root = inflater.inflate(R.layout.adapter_plus_ele_device_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusEleDeviceListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // A break goes to the throw, carrying the name of the failed lookup.
    missingId: {
      id = R.id.plus_device_door_name;
      missingId = "plusDeviceDoorName";
      // Returns null when neither rootView nor any descendant has the ID.
      TextView doorName = rootView.findViewById(id);
      if (doorName == null) {
        break missingId;
      }

      id = R.id.plus_ele_device_img;
      missingId = "plusEleDeviceImg";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.plus_ele_device_name_tig;
      missingId = "plusEleDeviceNameTig";
      // Example: if only this ID is absent, the message ends in "plusEleDeviceNameTig".
      TextView nameTig = rootView.findViewById(id);
      if (nameTig == null) {
        break missingId;
      }

      id = R.id.plus_ele_device_rel;
      missingId = "plusEleDeviceRel";
      RelativeLayout deviceLayout = rootView.findViewById(id);
      if (deviceLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new AdapterPlusEleDeviceListBinding((RelativeLayout) rootView, doorName, image,
          nameTig, deviceLayout);
    }
    // Reachable only through a break, so missingId is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
