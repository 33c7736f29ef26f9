/*
 * Binds the activity_plus_device_door_history layout to a holder with a RecyclerView and a nested
 * head binding, under a RelativeLayout root. inflate reads the layout and defers to bind. bind
 * looks up the recycler first and the head container second, wrapping the container in
 * PlusOpenHeadBinding. A missing view ends the lookups and throws with that view's ID-based name.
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

public final class ActivityPlusDeviceDoorHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by ID plus_allow_door_recycler. The field name differs from the ID, and errors use the
   * ID-based name plusAllowDoorRecycler.
   */
  @NonNull
  public final RecyclerView doorRecycler;

  @NonNull
  public final PlusOpenHeadBinding head;

  public ActivityPlusDeviceDoorHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView doorRecycler, @NonNull PlusOpenHeadBinding head) {
    this.rootView = rootView;
    this.doorRecycler = doorRecycler;
    this.head = head;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusDeviceDoorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusDeviceDoorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent then
    // needs a non-null parent.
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
      RecyclerView doorRecycler = rootView.findViewById(R.id.plus_allow_door_recycler);
      if (doorRecycler == null) {
        break missingId;
      }

      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingId;
      }
      // The nested binding is built only after its container is found, and it is stored in the
      // field head.
      PlusOpenHeadBinding binding_head = PlusOpenHeadBinding.bind(plusOpenHead);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityPlusDeviceDoorHistoryBinding((RelativeLayout) rootView, doorRecycler,
          binding_head);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
