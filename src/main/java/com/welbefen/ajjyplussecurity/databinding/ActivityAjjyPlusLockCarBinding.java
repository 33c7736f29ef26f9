/*
 * Binds the car-lock layout: two RelativeLayouts, a RecyclerView, an ImageView and an included
 * header, all kept in final fields. inflate produces the tree and always passes it to bind, which
 * looks up each id in turn. bind builds the binding only when all five are present; otherwise it
 * throws a NullPointerException with the first missing id. The binding holds references only and
 * changes no view state.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusLockCarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The has_car group (hasCarRel and hasList) and the no_car group (noCarImg and noCarRel) must
   * both exist in the layout, even though they look like alternative states.
   */
  @NonNull
  public final RelativeLayout hasCarRel;

  @NonNull
  public final RecyclerView hasList;

  @NonNull
  public final ImageView noCarImg;

  @NonNull
  public final RelativeLayout noCarRel;

  @NonNull
  public final PlusSecurityHeadBinding securityHead;

  /**
   * The constructor takes two RelativeLayouts next to each other in different positions, so
   * swapping hasCarRel and noCarRel would still compile. Callers must keep the order that bind
   * uses.
   */
  public ActivityAjjyPlusLockCarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout hasCarRel, @NonNull RecyclerView hasList,
      @NonNull ImageView noCarImg, @NonNull RelativeLayout noCarRel,
      @NonNull PlusSecurityHeadBinding securityHead) {
    this.rootView = rootView;
    this.hasCarRel = hasCarRel;
    this.hasList = hasList;
    this.noCarImg = noCarImg;
    this.noCarRel = noCarRel;
    this.securityHead = securityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusLockCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusLockCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, which bind
    // then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_lock_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusLockCarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // The car ids share the prefix plus_car_unlock_. Messages therefore read, for example,
      // "Missing required view with ID: plusCarUnlockHasCarRel", not the field name.
      missingId = "plusCarUnlockHasCarRel";
      RelativeLayout hasCarRel = (RelativeLayout) rootView.findViewById(R.id.plus_car_unlock_has_car_rel);
      if (hasCarRel == null) {
        break missingId;
      }

      missingId = "plusCarUnlockHasList";
      RecyclerView hasList = (RecyclerView) rootView.findViewById(R.id.plus_car_unlock_has_list);
      if (hasList == null) {
        break missingId;
      }

      missingId = "plusCarUnlockNoCarImg";
      ImageView noCarImg = (ImageView) rootView.findViewById(R.id.plus_car_unlock_no_car_img);
      if (noCarImg == null) {
        break missingId;
      }

      missingId = "plusCarUnlockNoCarRel";
      RelativeLayout noCarRel = (RelativeLayout) rootView.findViewById(R.id.plus_car_unlock_no_car_rel);
      if (noCarRel == null) {
        break missingId;
      }

      missingId = "plusSecurityHead";
      View securityHead = rootView.findViewById(R.id.plus_security_head);
      if (securityHead == null) {
        break missingId;
      }
      // The header is bound only after all four car views are found. A missing car view stops bind
      // before the header is touched.
      PlusSecurityHeadBinding binding_securityHead = PlusSecurityHeadBinding.bind(securityHead);

      return new ActivityAjjyPlusLockCarBinding((RelativeLayout) rootView, hasCarRel, hasList,
          noCarImg, noCarRel, binding_securityHead);
    }
    // Only one id is ever reported. If several views are missing, the rest stay undetected until
    // the first is restored and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
