/*
 * Binds the activity_plus_elevator_visits_list layout: inflate creates the tree and bind checks
 * for the RecyclerView first, then the header include. The header uses the same
 * R.id.plus_security_head as the other activity bindings, but here it is wrapped in
 * PlusSecurityEleHeadBinding, so the view under that id must suit that type. A missing view raises
 * a NullPointerException naming its id.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityPlusElevatorVisitsListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView elevatorVisitList;

  /**
   * Nested binding for the header; its views are reached through this object.
   */
  @NonNull
  public final PlusSecurityEleHeadBinding plusSecurityHead;

  public ActivityPlusElevatorVisitsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView elevatorVisitList,
      @NonNull PlusSecurityEleHeadBinding plusSecurityHead) {
    this.rootView = rootView;
    this.elevatorVisitList = elevatorVisitList;
    this.plusSecurityHead = plusSecurityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusElevatorVisitsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusElevatorVisitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, addView throws a NullPointerException;
    // inflate(inflater) avoids this by passing false.
    View root = inflater.inflate(R.layout.activity_plus_elevator_visits_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusElevatorVisitsListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    missingId: {
      RecyclerView elevatorVisitList = rootView.findViewById(R.id.plus_elevator_visit_list);
      // Order decides the message: if both the list and the header are absent, the error names
      // plusElevatorVisitList, because this check runs first.
      if (elevatorVisitList == null) {
        id = "plusElevatorVisitList";
        break missingId;
      }
      View plusSecurityHead = rootView.findViewById(R.id.plus_security_head);
      if (plusSecurityHead == null) {
        id = "plusSecurityHead";
        break missingId;
      }
      PlusSecurityEleHeadBinding binding_plusSecurityHead = PlusSecurityEleHeadBinding.bind(plusSecurityHead);

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ActivityPlusElevatorVisitsListBinding((RelativeLayout) rootView, elevatorVisitList,
          binding_plusSecurityHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
