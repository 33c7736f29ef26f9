/*
 * Binds the adapter_plus_device_door_list layout, exposing an ImageView, two TextViews and a
 * RelativeLayout under the root. Both inflate overloads end in bind. bind looks up those four IDs
 * in order and throws a NullPointerException naming the first one not found, so it returns only a
 * binding whose every view was found.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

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
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView plusDeviceDoorImg;

  @NonNull
  public final TextView plusDeviceDoorName;

  @NonNull
  public final TextView plusDeviceDoorNameTig;

  /**
   * Located by ID under rootView. findViewById also checks rootView itself, so this may be the
   * root when the top element has ID plus_device_door_rel.
   */
  @NonNull
  public final RelativeLayout plusDeviceDoorRel;

  /**
   * The two TextView parameters are adjacent, so swapping plusDeviceDoorName and
   * plusDeviceDoorNameTig compiles silently. bind passes them in lookup order.
   */
  public AdapterPlusDeviceDoorListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plusDeviceDoorImg, @NonNull TextView plusDeviceDoorName,
      @NonNull TextView plusDeviceDoorNameTig, @NonNull RelativeLayout plusDeviceDoorRel) {
    this.rootView = rootView;
    this.plusDeviceDoorImg = plusDeviceDoorImg;
    this.plusDeviceDoorName = plusDeviceDoorName;
    this.plusDeviceDoorNameTig = plusDeviceDoorNameTig;
    this.plusDeviceDoorRel = plusDeviceDoorRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusDeviceDoorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusDeviceDoorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and lets addView attach. The parent is used for layout parameters, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_plus_device_door_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusDeviceDoorListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String id;
    // Each null lookup sets id and breaks to the throw after the block. The image is checked
    // first, so it is reported ahead of the other three.
    missingId: {
      ImageView plusDeviceDoorImg = rootView.findViewById(R.id.plus_device_door_img);
      if (plusDeviceDoorImg == null) {
        id = "plusDeviceDoorImg";
        break missingId;
      }

      TextView plusDeviceDoorName = rootView.findViewById(R.id.plus_device_door_name);
      if (plusDeviceDoorName == null) {
        id = "plusDeviceDoorName";
        break missingId;
      }

      TextView plusDeviceDoorNameTig = rootView.findViewById(R.id.plus_device_door_name_tig);
      if (plusDeviceDoorNameTig == null) {
        id = "plusDeviceDoorNameTig";
        break missingId;
      }

      RelativeLayout plusDeviceDoorRel = rootView.findViewById(R.id.plus_device_door_rel);
      if (plusDeviceDoorRel == null) {
        id = "plusDeviceDoorRel";
        break missingId;
      }

      // rootView is cast to RelativeLayout only once all four lookups succeed.
      return new AdapterPlusDeviceDoorListBinding((RelativeLayout) rootView, plusDeviceDoorImg,
          plusDeviceDoorName, plusDeviceDoorNameTig, plusDeviceDoorRel);
    }
    // Reached only through a break. For example, a missing plus_device_door_name_tig gives
    // "Missing required view with ID: plusDeviceDoorNameTig".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
