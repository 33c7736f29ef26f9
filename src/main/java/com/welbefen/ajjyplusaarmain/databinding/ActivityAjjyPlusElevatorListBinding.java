/*
 * Gives typed access to the views of the activity_ajjy_plus_elevator_list layout under a
 * RelativeLayout root. These are a RecyclerView, a RelativeLayout named plusVideoMonitorRel, and
 * an included head held as a PlusSecurityEleHeadBinding. Both inflate overloads end in bind, which
 * finds each view by ID in turn and throws on the first one missing. Otherwise bind passes all of
 * them to the constructor.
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

public final class ActivityAjjyPlusElevatorListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView plusElevatorListRecycler;

  /**
   * Unlike the other list bindings here, this head is typed as PlusSecurityEleHeadBinding, even
   * though it keeps the field name plusSecurityHead and the ID plus_security_head.
   */
  @NonNull
  public final PlusSecurityEleHeadBinding plusSecurityHead;

  @NonNull
  public final RelativeLayout plusVideoMonitorRel;

  public ActivityAjjyPlusElevatorListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusElevatorListRecycler,
      @NonNull PlusSecurityEleHeadBinding plusSecurityHead,
      @NonNull RelativeLayout plusVideoMonitorRel) {
    this.rootView = rootView;
    this.plusElevatorListRecycler = plusElevatorListRecycler;
    this.plusSecurityHead = plusSecurityHead;
    this.plusVideoMonitorRel = plusVideoMonitorRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusElevatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusElevatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when requested. A true attachToParent
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_elevator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusElevatorListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.plus_elevator_list_recycler;
      RecyclerView plusElevatorListRecycler = rootView.findViewById(id);
      if (plusElevatorListRecycler == null) {
        missingId = "plusElevatorListRecycler";
        break missingId;
      }

      id = R.id.plus_security_head;
      View plusSecurityHead = rootView.findViewById(id);
      if (plusSecurityHead == null) {
        missingId = "plusSecurityHead";
        break missingId;
      }
      // The head is bound before plus_video_monitor_rel is checked. If that view turns out to be
      // missing, the head binding just built is discarded when the exception is thrown.
      PlusSecurityEleHeadBinding binding_plusSecurityHead = PlusSecurityEleHeadBinding.bind(plusSecurityHead);

      id = R.id.plus_video_monitor_rel;
      RelativeLayout plusVideoMonitorRel = rootView.findViewById(id);
      if (plusVideoMonitorRel == null) {
        missingId = "plusVideoMonitorRel";
        break missingId;
      }

      return new ActivityAjjyPlusElevatorListBinding((RelativeLayout) rootView,
          plusElevatorListRecycler, binding_plusSecurityHead, plusVideoMonitorRel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
