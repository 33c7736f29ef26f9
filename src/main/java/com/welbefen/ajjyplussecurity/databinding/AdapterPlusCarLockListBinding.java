/*
 * Binds the adapter_plus_car_lock_list layout to six views under a RelativeLayout root: a
 * LinearLayout, three TextViews, a RelativeLayout and an ImageView. inflate(inflater, parent,
 * false) lets parent supply layout parameters without attaching the view. bind then looks up each
 * id in a fixed order and throws a NullPointerException on the first that is absent, so the fields
 * of a returned object are never null.
 */
package com.welbefen.ajjyplussecurity.databinding;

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
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names drop the plus_car_ prefix of their ids; closeLeftLay, for example, comes from
   * R.id.plus_car_close_left_lay.
   */
  @NonNull
  public final LinearLayout closeLeftLay;

  @NonNull
  public final TextView closeLeftNumber;

  @NonNull
  public final TextView closeLeftStatus;

  @NonNull
  public final TextView closeLeftTitle;

  /**
   * Found by id under rootView; findViewById also matches the root itself, so this is the same
   * object as rootView if the root carries that id.
   */
  @NonNull
  public final RelativeLayout closeMainRel;

  @NonNull
  public final ImageView closeRightImg;

  public AdapterPlusCarLockListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeLeftLay, @NonNull TextView closeLeftNumber,
      @NonNull TextView closeLeftStatus, @NonNull TextView closeLeftTitle,
      @NonNull RelativeLayout closeMainRel, @NonNull ImageView closeRightImg) {
    this.rootView = rootView;
    this.closeLeftLay = closeLeftLay;
    this.closeLeftNumber = closeLeftNumber;
    this.closeLeftStatus = closeLeftStatus;
    this.closeLeftTitle = closeLeftTitle;
    this.closeMainRel = closeMainRel;
    this.closeRightImg = closeRightImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusCarLockListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusCarLockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; attaching happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.adapter_plus_car_lock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusCarLockListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Each miss stores the camelCase id name and breaks out to the throw; the return inside the
    // block is reached only when all six lookups succeed.
    missingId: {
      LinearLayout closeLeftLay = rootView.findViewById(R.id.plus_car_close_left_lay);
      if (closeLeftLay == null) {
        id = "plusCarCloseLeftLay";
        break missingId;
      }
      TextView closeLeftNumber = rootView.findViewById(R.id.plus_car_close_left_number);
      // Example: if both the number and the title views are absent, the message names
      // plusCarCloseLeftNumber, since it is checked before plusCarCloseLeftTitle.
      if (closeLeftNumber == null) {
        id = "plusCarCloseLeftNumber";
        break missingId;
      }
      TextView closeLeftStatus = rootView.findViewById(R.id.plus_car_close_left_status);
      if (closeLeftStatus == null) {
        id = "plusCarCloseLeftStatus";
        break missingId;
      }
      TextView closeLeftTitle = rootView.findViewById(R.id.plus_car_close_left_title);
      if (closeLeftTitle == null) {
        id = "plusCarCloseLeftTitle";
        break missingId;
      }
      RelativeLayout closeMainRel = rootView.findViewById(R.id.plus_car_close_main_rel);
      if (closeMainRel == null) {
        id = "plusCarCloseMainRel";
        break missingId;
      }
      ImageView closeRightImg = rootView.findViewById(R.id.plus_car_close_right_img);
      if (closeRightImg == null) {
        id = "plusCarCloseRightImg";
        break missingId;
      }
      // Arguments go in constructor order; closeLeftNumber, closeLeftStatus and closeLeftTitle
      // share the TextView type, so swapping two of them would still compile.
      return new AdapterPlusCarLockListBinding((RelativeLayout) rootView, closeLeftLay,
          closeLeftNumber, closeLeftStatus, closeLeftTitle, closeMainRel, closeRightImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
