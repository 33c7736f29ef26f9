/*
 * Gives typed access to the views of the activity_ajjy_plus_ele_devices_list layout: a
 * RelativeLayout root holding a RecyclerView and an included head wrapped in
 * PlusSecurityHeadBinding. Both inflate overloads finish in bind, where each view is found by ID
 * before the constructor stores it in a final field.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusEleDevicesListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView plusSecurityEleDeviceRecycler;

  @NonNull
  public final PlusSecurityHeadBinding plusSecurityHead;

  public ActivityAjjyPlusEleDevicesListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusSecurityEleDeviceRecycler,
      @NonNull PlusSecurityHeadBinding plusSecurityHead) {
    this.rootView = rootView;
    this.plusSecurityEleDeviceRecycler = plusSecurityEleDeviceRecycler;
    this.plusSecurityHead = plusSecurityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusEleDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusEleDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_ele_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusEleDevicesListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The views are checked in this order, so when both are absent the message names only the
    // first one, "Missing required view with ID: plusSecurityEleDeviceRecycler", and the head is
    // never searched for.
    missingId: {
      id = R.id.plus_security_ele_device_recycler;
      RecyclerView plusSecurityEleDeviceRecycler = rootView.findViewById(id);
      if (plusSecurityEleDeviceRecycler == null) {
        missingId = "plusSecurityEleDeviceRecycler";
        break missingId;
      }

      id = R.id.plus_security_head;
      View plusSecurityHead = rootView.findViewById(id);
      if (plusSecurityHead == null) {
        missingId = "plusSecurityHead";
        break missingId;
      }
      // The head's binding is created only after its view is confirmed present, and the included
      // view is handed to it as the head's own root.
      PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

      return new ActivityAjjyPlusEleDevicesListBinding((RelativeLayout) rootView,
          plusSecurityEleDeviceRecycler, binding_plusSecurityHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
