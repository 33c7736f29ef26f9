/*
 * Binds the activity_plus_elevator_visits_list layout: a RelativeLayout root holding a
 * RecyclerView for the list and a head section bound through PlusSecurityEleHeadBinding. Both
 * inflate overloads finish in bind. bind checks the recycler and then the head container, in that
 * order, and throws with the name of the first ID missing.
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

public final class ActivityPlusElevatorVisitsListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Located by ID plus_elevator_visit_list, so a missing list is reported as
   * plusElevatorVisitList, not visitList.
   */
  @NonNull
  public final RecyclerView visitList;

  @NonNull
  public final PlusSecurityEleHeadBinding head;

  public ActivityPlusElevatorVisitsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView visitList, @NonNull PlusSecurityEleHeadBinding head) {
    this.rootView = rootView;
    this.visitList = visitList;
    this.head = head;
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
    // The inflater gets the parent only for layout params. Attaching happens below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_plus_elevator_visits_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusElevatorVisitsListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "plusElevatorVisitList";
      RecyclerView visitList = rootView.findViewById(R.id.plus_elevator_visit_list);
      if (visitList == null) {
        break missingId;
      }

      // ActivityMonitorBinding looks up the same plus_security_head ID but wraps it in
      // PlusCalledHeadBinding; here the container goes to PlusSecurityEleHeadBinding.
      missingId = "plusSecurityHead";
      View plusSecurityHead = rootView.findViewById(R.id.plus_security_head);
      if (plusSecurityHead == null) {
        break missingId;
      }
      PlusSecurityEleHeadBinding binding_head = PlusSecurityEleHeadBinding.bind(plusSecurityHead);

      // Reached only when both lookups succeed; the root must be a RelativeLayout for the cast.
      return new ActivityPlusElevatorVisitsListBinding((RelativeLayout) rootView, visitList,
          binding_head);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
