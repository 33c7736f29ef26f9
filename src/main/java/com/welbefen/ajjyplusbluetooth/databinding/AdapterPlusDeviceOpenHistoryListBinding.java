/*
 * Wraps one inflated row of the adapter_plus_device_open_history_list layout and exposes its
 * LinearLayout root and nine TextViews as final fields. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up each child by resource ID in a fixed order and builds the object
 * only once all nine are found, so every field of a constructed instance holds a view. A missing
 * child stops binding with a NullPointerException that names the ID.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusDeviceOpenHistoryListBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView devicePhone;

  @NonNull
  public final TextView devicePhoneTig;

  @NonNull
  public final TextView devicePosition;

  @NonNull
  public final TextView devicePositionTig;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final TextView deviceStatusTig;

  @NonNull
  public final TextView deviceTime;

  @NonNull
  public final TextView deviceTimeTig;

  @NonNull
  public final TextView openHistoryDelete;

  public AdapterPlusDeviceOpenHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView devicePhone, @NonNull TextView devicePhoneTig,
      @NonNull TextView devicePosition, @NonNull TextView devicePositionTig,
      @NonNull TextView deviceStatus, @NonNull TextView deviceStatusTig,
      @NonNull TextView deviceTime, @NonNull TextView deviceTimeTig,
      @NonNull TextView openHistoryDelete) {
    // The constructor makes no null checks of its own. The non-null guarantee comes from bind, so
    // a direct caller must supply real views for every argument.
    this.rootView = rootView;
    this.devicePhone = devicePhone;
    this.devicePhoneTig = devicePhoneTig;
    this.devicePosition = devicePosition;
    this.devicePositionTig = devicePositionTig;
    this.deviceStatus = deviceStatus;
    this.deviceStatusTig = deviceStatusTig;
    this.deviceTime = deviceTime;
    this.deviceTimeTig = deviceTimeTig;
    this.openHistoryDelete = openHistoryDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusDeviceOpenHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusDeviceOpenHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachment is asked for. The parent then only
    // supplies matching LayoutParams, and the inflated layout root, not the parent, is what comes
    // back for bind.
    View root = inflater.inflate(R.layout.adapter_plus_device_open_history_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusDeviceOpenHistoryListBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each failed lookup breaks out past the return to the throw. missingId then
    // holds the camel-case form of the resource ID just tried, not the field name.
    missingId: {
      missingId = "plusDevicePhone";
      TextView devicePhone = (TextView) rootView.findViewById(R.id.plus_device_phone);
      if (devicePhone == null) {
        break missingId;
      }

      missingId = "plusDevicePhoneTig";
      TextView devicePhoneTig = (TextView) rootView.findViewById(R.id.plus_device_phone_tig);
      if (devicePhoneTig == null) {
        break missingId;
      }

      missingId = "plusDevicePosition";
      TextView devicePosition = (TextView) rootView.findViewById(R.id.plus_device_position);
      if (devicePosition == null) {
        break missingId;
      }

      missingId = "plusDevicePositionTig";
      TextView devicePositionTig = (TextView) rootView.findViewById(R.id.plus_device_position_tig);
      if (devicePositionTig == null) {
        break missingId;
      }

      missingId = "plusDeviceStatus";
      TextView deviceStatus = (TextView) rootView.findViewById(R.id.plus_device_status);
      if (deviceStatus == null) {
        break missingId;
      }

      missingId = "plusDeviceStatusTig";
      TextView deviceStatusTig = (TextView) rootView.findViewById(R.id.plus_device_status_tig);
      if (deviceStatusTig == null) {
        break missingId;
      }

      missingId = "plusDeviceTime";
      TextView deviceTime = (TextView) rootView.findViewById(R.id.plus_device_time);
      if (deviceTime == null) {
        break missingId;
      }

      missingId = "plusDeviceTimeTig";
      TextView deviceTimeTig = (TextView) rootView.findViewById(R.id.plus_device_time_tig);
      if (deviceTimeTig == null) {
        break missingId;
      }

      missingId = "plusOpenHistoryDelete";
      TextView openHistoryDelete = (TextView) rootView.findViewById(R.id.plus_open_history_delete);
      if (openHistoryDelete == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views.
      return new AdapterPlusDeviceOpenHistoryListBinding((LinearLayout) rootView, devicePhone,
          devicePhoneTig, devicePosition, devicePositionTig, deviceStatus, deviceStatusTig,
          deviceTime, deviceTimeTig, openHistoryDelete);
    }
    // Only the first missing ID in lookup order is reported. For example, if plus_device_status
    // and plus_device_time are both absent, the four earlier lookups succeed and the message ends
    // with plusDeviceStatus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
