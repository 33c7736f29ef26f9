/*
 * Wraps one inflated adapter_plus_device_door_list row. inflate builds that layout and hands the
 * root to bind, which can also be called directly. bind finds four required children by
 * plus_device_door_ IDs, and the first one missing ends in a NullPointerException naming it. The
 * root must be a RelativeLayout for the final cast.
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

public final class AdapterPlusDeviceDoorListBinding implements ViewBinding {
  /**
   * Top element of the row, cast to RelativeLayout in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView doorImage;

  @NonNull
  public final TextView doorName;

  @NonNull
  public final TextView doorNameTig;

  @NonNull
  public final RelativeLayout doorLayout;

  /**
   * Stores views that bind has already confirmed exist.
   */
  public AdapterPlusDeviceDoorListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView doorImage, @NonNull TextView doorName, @NonNull TextView doorNameTig,
      @NonNull RelativeLayout doorLayout) {
    this.rootView = rootView;
    this.doorImage = doorImage;
    this.doorName = doorName;
    this.doorNameTig = doorNameTig;
    this.doorLayout = doorLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusDeviceDoorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusDeviceDoorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the row's own root; attaching to the parent is a separate step below.
    View root = inflater.inflate(R.layout.adapter_plus_device_door_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusDeviceDoorListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // A break jumps straight to the throw, with missingId naming the failed lookup.
    missingId: {
      id = R.id.plus_device_door_img;
      missingId = "plusDeviceDoorImg";
      // findViewById returns null if neither rootView nor any descendant has the ID.
      ImageView doorImage = rootView.findViewById(id);
      if (doorImage == null) {
        break missingId;
      }

      id = R.id.plus_device_door_name;
      missingId = "plusDeviceDoorName";
      TextView doorName = rootView.findViewById(id);
      if (doorName == null) {
        break missingId;
      }

      // Example: if only this ID is missing, the message reads "Missing required view with ID:
      // plusDeviceDoorNameTig".
      id = R.id.plus_device_door_name_tig;
      missingId = "plusDeviceDoorNameTig";
      TextView doorNameTig = rootView.findViewById(id);
      if (doorNameTig == null) {
        break missingId;
      }

      id = R.id.plus_device_door_rel;
      missingId = "plusDeviceDoorRel";
      RelativeLayout doorLayout = rootView.findViewById(id);
      if (doorLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new AdapterPlusDeviceDoorListBinding((RelativeLayout) rootView, doorImage, doorName,
          doorNameTig, doorLayout);
    }
    // Only reachable through a break, so missingId is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
