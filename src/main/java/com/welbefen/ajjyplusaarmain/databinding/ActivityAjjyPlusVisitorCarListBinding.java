/*
 * Binds the activity_ajjy_plus_visitor_car_list layout to two fields, the shared head include and
 * a RecyclerView, plus the RelativeLayout root. inflate creates the layout and hands its root to
 * bind, which looks up both ids and throws a NullPointerException naming the first one missing.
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

public final class ActivityAjjyPlusVisitorCarListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

  /**
   * Typed as RecyclerView; the assignment in bind throws ClassCastException if the view with this
   * id is of another class.
   */
  @NonNull
  public final RecyclerView plusVisitorCarList;

  public ActivityAjjyPlusVisitorCarListBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding plusOpenHead, @NonNull RecyclerView plusVisitorCarList) {
    this.rootView = rootView;
    this.plusOpenHead = plusOpenHead;
    this.plusVisitorCarList = plusVisitorCarList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusVisitorCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorCarListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingView;
      }
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

      // The RecyclerView is only found and typed here; nothing in this class sets its adapter or
      // layout manager.
      missingId = "plusVisitorCarList";
      RecyclerView plusVisitorCarList = rootView.findViewById(R.id.plus_visitor_car_list);
      if (plusVisitorCarList == null) {
        break missingView;
      }

      // Needs the root to be a RelativeLayout; any other root class throws ClassCastException at
      // this cast.
      return new ActivityAjjyPlusVisitorCarListBinding((RelativeLayout) rootView,
          binding_plusOpenHead, plusVisitorCarList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
