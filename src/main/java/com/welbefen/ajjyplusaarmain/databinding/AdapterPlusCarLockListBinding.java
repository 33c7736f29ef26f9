/*
 * Inflates one layout and keeps its RelativeLayout root in a final field, along with six children:
 * one LinearLayout, three TextViews, one RelativeLayout and one ImageView. Each inflate overload
 * builds the view tree and passes it to bind. bind resolves the children by id in a fixed order
 * and constructs the binding only if all are present; otherwise it throws with the first missing
 * name.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusCarLockListBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the view passed to bind after a cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout plusCarCloseLeftLay;

  @NonNull
  public final TextView plusCarCloseLeftNumber;

  @NonNull
  public final TextView plusCarCloseLeftStatus;

  @NonNull
  public final TextView plusCarCloseLeftTitle;

  @NonNull
  public final RelativeLayout plusCarCloseMainRel;

  @NonNull
  public final ImageView plusCarCloseRightImg;

  /**
   * Only assigns; non-null arguments are guaranteed by bind, not by this constructor.
   */
  public AdapterPlusCarLockListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout plusCarCloseLeftLay, @NonNull TextView plusCarCloseLeftNumber,
      @NonNull TextView plusCarCloseLeftStatus, @NonNull TextView plusCarCloseLeftTitle,
      @NonNull RelativeLayout plusCarCloseMainRel, @NonNull ImageView plusCarCloseRightImg) {
    this.rootView = rootView;
    this.plusCarCloseLeftLay = plusCarCloseLeftLay;
    this.plusCarCloseLeftNumber = plusCarCloseLeftNumber;
    this.plusCarCloseLeftStatus = plusCarCloseLeftStatus;
    this.plusCarCloseLeftTitle = plusCarCloseLeftTitle;
    this.plusCarCloseMainRel = plusCarCloseMainRel;
    this.plusCarCloseRightImg = plusCarCloseRightImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterPlusCarLockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusCarLockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets up layout params, and false keeps the returned view the layout root so bind
    // looks up children from it.
    View root = inflater.inflate(R.layout.adapter_plus_car_lock_list, parent, false);
    // With this flag set the parent must be non-null, since addView runs on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusCarLockListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by name.
    String missingName;
    // Setting missingName before each lookup lets a single throw report whichever child failed.
    missingId: {
      missingName = "plusCarCloseLeftLay";
      LinearLayout plusCarCloseLeftLay = rootView.findViewById(R.id.plus_car_close_left_lay);
      if (plusCarCloseLeftLay == null) {
        break missingId;
      }

      missingName = "plusCarCloseLeftNumber";
      TextView plusCarCloseLeftNumber = rootView.findViewById(R.id.plus_car_close_left_number);
      if (plusCarCloseLeftNumber == null) {
        break missingId;
      }

      missingName = "plusCarCloseLeftStatus";
      TextView plusCarCloseLeftStatus = rootView.findViewById(R.id.plus_car_close_left_status);
      if (plusCarCloseLeftStatus == null) {
        break missingId;
      }

      missingName = "plusCarCloseLeftTitle";
      TextView plusCarCloseLeftTitle = rootView.findViewById(R.id.plus_car_close_left_title);
      if (plusCarCloseLeftTitle == null) {
        break missingId;
      }

      missingName = "plusCarCloseMainRel";
      // A view with this id that is not a RelativeLayout causes ClassCastException on this
      // assignment.
      RelativeLayout plusCarCloseMainRel = rootView.findViewById(R.id.plus_car_close_main_rel);
      if (plusCarCloseMainRel == null) {
        break missingId;
      }

      missingName = "plusCarCloseRightImg";
      ImageView plusCarCloseRightImg = rootView.findViewById(R.id.plus_car_close_right_img);
      if (plusCarCloseRightImg == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new AdapterPlusCarLockListBinding((RelativeLayout) rootView, plusCarCloseLeftLay,
          plusCarCloseLeftNumber, plusCarCloseLeftStatus, plusCarCloseLeftTitle, plusCarCloseMainRel,
          plusCarCloseRightImg);
    }
    // Example: if plus_car_close_left_title and plus_car_close_right_img are both absent, the
    // first three lookups pass, the fourth breaks, and only "plusCarCloseLeftTitle" is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
