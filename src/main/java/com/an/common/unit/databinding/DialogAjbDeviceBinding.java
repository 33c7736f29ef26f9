/*
 * Binds a dialog layout, a RelativeLayout root holding a RecyclerView and a Button, to typed
 * fields. Both inflate overloads inflate the layout detached and pass it to bind, which finds both
 * children by ID and throws if either is absent.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogAjbDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final Button sure;

  public DialogAjbDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView deviceList, @NonNull Button sure) {
    this.rootView = rootView;
    this.deviceList = deviceList;
    this.sure = sure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAjbDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjbDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters here. It is attached on the next
    // line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ajb_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjbDeviceBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // Error messages use names from the IDs, such as ajbDeviceList, not the field names. A
      // missing list is reported before the button is searched.
      missingName = "ajbDeviceList";
      RecyclerView deviceList = rootView.findViewById(R.id.ajb_device_list);
      if (deviceList == null) {
        break missingId;
      }

      missingName = "ajbDeviceSure";
      Button sure = rootView.findViewById(R.id.ajb_device_sure);
      if (sure == null) {
        break missingId;
      }

      return new DialogAjbDeviceBinding((RelativeLayout) rootView, deviceList, sure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
