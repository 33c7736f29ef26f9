/*
 * Binds dialog_ajb_device: a RelativeLayout root with a RecyclerView and a button, found by id in
 * bind and kept as final fields. Both inflate overloads route through bind, which throws naming
 * the first of the two children it cannot find.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
  public final RecyclerView list;

  @NonNull
  public final Button sure;

  public DialogAjbDeviceBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView list,
      @NonNull Button sure) {
    this.rootView = rootView;
    this.list = list;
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
    // Attach stays off here; when attachToParent is true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ajb_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjbDeviceBinding bind(@NonNull View rootView) {
    // Name reported when a required view is missing.
    String missingId;
    // list is looked up before sure, so if both ids are absent the message ends in ajbDeviceList.
    missingId: {
      missingId = "ajbDeviceList";
      RecyclerView list = rootView.findViewById(R.id.ajb_device_list);
      if (list == null) {
        break missingId;
      }

      missingId = "ajbDeviceSure";
      Button sure = rootView.findViewById(R.id.ajb_device_sure);
      if (sure == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, or the cast throws.
      return new DialogAjbDeviceBinding((RelativeLayout) rootView, list, sure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
