/*
 * Binds the adapter_plus_ele_device_list layout to two TextViews, an ImageView and a
 * RelativeLayout under a RelativeLayout root. inflate builds the tree and bind looks up the four
 * ids in order. The first one that returns null raises a NullPointerException naming that id, so a
 * returned object holds no null field.
 */
package com.welbefen.ajjyplussecurity.databinding;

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
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by R.id.plus_device_door_name, the only id here without the plus_ele_ prefix; search for
   * that id when renaming it.
   */
  @NonNull
  public final TextView doorName;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final TextView deviceNameTig;

  @NonNull
  public final RelativeLayout deviceRel;

  public AdapterPlusEleDeviceListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView doorName, @NonNull ImageView deviceImg, @NonNull TextView deviceNameTig,
      @NonNull RelativeLayout deviceRel) {
    this.rootView = rootView;
    this.doorName = doorName;
    this.deviceImg = deviceImg;
    this.deviceNameTig = deviceNameTig;
    this.deviceRel = deviceRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusEleDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither attaches the view nor gives it parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusEleDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching, when asked, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.adapter_plus_ele_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusEleDeviceListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Each miss sets id and leaves the block; the return inside runs only after all four lookups
    // succeed.
    missingId: {
      TextView doorName = rootView.findViewById(R.id.plus_device_door_name);
      if (doorName == null) {
        id = "plusDeviceDoorName";
        break missingId;
      }
      ImageView deviceImg = rootView.findViewById(R.id.plus_ele_device_img);
      if (deviceImg == null) {
        id = "plusEleDeviceImg";
        break missingId;
      }
      TextView deviceNameTig = rootView.findViewById(R.id.plus_ele_device_name_tig);
      if (deviceNameTig == null) {
        id = "plusEleDeviceNameTig";
        break missingId;
      }
      RelativeLayout deviceRel = rootView.findViewById(R.id.plus_ele_device_rel);
      if (deviceRel == null) {
        id = "plusEleDeviceRel";
        break missingId;
      }
      // The cast requires a RelativeLayout root; doorName and deviceNameTig are both TextViews, so
      // their order must follow the constructor.
      return new AdapterPlusEleDeviceListBinding((RelativeLayout) rootView, doorName, deviceImg,
          deviceNameTig, deviceRel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
