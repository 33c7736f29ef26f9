/*
 * Wraps one inflated adapter_plus_device_open_history_list row, whose root is a LinearLayout
 * rather than a RelativeLayout. Both inflate overloads inflate that layout and pass the root to
 * bind, which is also the entry point for existing views. bind looks up nine required TextViews in
 * a fixed order: four value and Tig pairs under plus_device_ IDs, then deleteText. The first ID
 * that is absent ends in a NullPointerException that names it; otherwise the views are stored in
 * final fields.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
   * Root element, cast to LinearLayout in bind, so the layout's top element must be that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from plus_device_phone; phoneTig uses the same ID with a _tig suffix, as do the
   * position, status and time pairs.
   */
  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneTig;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView positionTig;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTig;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTig;

  /**
   * Bound from plus_open_history_delete, the only ID here outside the plus_device_ prefix.
   */
  @NonNull
  public final TextView deleteText;

  /**
   * Only stores the views; bind confirms each is non-null first.
   */
  public AdapterPlusDeviceOpenHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView phone, @NonNull TextView phoneTig, @NonNull TextView position,
      @NonNull TextView positionTig, @NonNull TextView status, @NonNull TextView statusTig,
      @NonNull TextView time, @NonNull TextView timeTig, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.phone = phone;
    this.phoneTig = phoneTig;
    this.position = position;
    this.positionTig = positionTig;
    this.status = status;
    this.statusTig = statusTig;
    this.time = time;
    this.timeTig = timeTig;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static AdapterPlusDeviceOpenHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the layout file are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusDeviceOpenHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root, with layout params suited to the
    // given parent.
    View root = inflater.inflate(R.layout.adapter_plus_device_open_history_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    // Inflated rows pass through the same checks as views handed to bind.
    return bind(root);
  }

  @NonNull
  public static AdapterPlusDeviceOpenHistoryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Each failed lookup breaks to the throw; missingId keeps the name set just before it.
    missingId: {
      id = R.id.plus_device_phone;
      missingId = "plusDevicePhone";
      // findViewById searches rootView and its descendants, returning null when the ID is absent.
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.plus_device_phone_tig;
      missingId = "plusDevicePhoneTig";
      TextView phoneTig = rootView.findViewById(id);
      if (phoneTig == null) {
        break missingId;
      }

      id = R.id.plus_device_position;
      missingId = "plusDevicePosition";
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.plus_device_position_tig;
      missingId = "plusDevicePositionTig";
      TextView positionTig = rootView.findViewById(id);
      if (positionTig == null) {
        break missingId;
      }

      id = R.id.plus_device_status;
      missingId = "plusDeviceStatus";
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.plus_device_status_tig;
      missingId = "plusDeviceStatusTig";
      TextView statusTig = rootView.findViewById(id);
      if (statusTig == null) {
        break missingId;
      }

      id = R.id.plus_device_time;
      missingId = "plusDeviceTime";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.plus_device_time_tig;
      missingId = "plusDeviceTimeTig";
      TextView timeTig = rootView.findViewById(id);
      if (timeTig == null) {
        break missingId;
      }

      // Example: if every plus_device_ ID exists but this one does not, eight lookups succeed and
      // the message ends in "plusOpenHistoryDelete".
      id = R.id.plus_open_history_delete;
      missingId = "plusOpenHistoryDelete";
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new AdapterPlusDeviceOpenHistoryListBinding((LinearLayout) rootView, phone, phoneTig,
          position, positionTig, status, statusTig, time, timeTig, deleteText);
    }
    // Reachable only through a break, so missingId always names the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
