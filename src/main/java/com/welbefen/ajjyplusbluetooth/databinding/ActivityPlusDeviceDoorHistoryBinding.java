/*
 * Wraps the door-history screen's layout in typed fields: a root RelativeLayout, a RecyclerView
 * and a nested PlusOpenHeadBinding for the included head view. Callers either inflate the layout,
 * which always ends in bind, or call bind on a view they already hold. bind looks up each child by
 * ID and stops at the first missing one, throwing with that view's name.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityPlusDeviceDoorHistoryBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView allowDoorRecycler;

  @NonNull
  public final PlusOpenHeadBinding openHead;

  public ActivityPlusDeviceDoorHistoryBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView allowDoorRecycler, @NonNull PlusOpenHeadBinding openHead) {
    this.rootLayout = rootLayout;
    this.allowDoorRecycler = allowDoorRecycler;
    this.openHead = openHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPlusDeviceDoorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusDeviceDoorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent is only used to build layout params, and the
    // inflater then returns the layout root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_plus_device_door_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusDeviceDoorHistoryBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "plusAllowDoorRecycler";
      RecyclerView allowDoorRecycler = rootView.findViewById(R.id.plus_allow_door_recycler);
      if (allowDoorRecycler == null) {
        break missingId;
      }

      missingId = "plusOpenHead";
      View openHead = rootView.findViewById(R.id.plus_open_head);
      if (openHead == null) {
        break missingId;
      }
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(openHead);

      return new ActivityPlusDeviceDoorHistoryBinding((RelativeLayout) rootView, allowDoorRecycler,
          binding_openHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
