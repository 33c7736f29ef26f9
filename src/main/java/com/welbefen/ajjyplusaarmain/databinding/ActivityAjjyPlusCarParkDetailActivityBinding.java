/*
 * Gives typed access to activity_ajjy_plus_car_park_detail_activity: one ImageView, eight
 * TextViews and an included header bound as PlusPropertyHeadBinding. inflate builds the layout and
 * passes its root to bind. bind checks the ten ids in field order, wraps the header as soon as it
 * is found, and calls the constructor only after the last lookup. getRoot returns the
 * RelativeLayout root.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusCarParkDetailActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusCarParkDetailCardTime;

  /**
   * Nested binding for the header, built in bind from the plus_car_park_detail_head view; it is
   * the second constructor argument, between two plain views.
   */
  @NonNull
  public final PlusPropertyHeadBinding plusCarParkDetailHead;

  @NonNull
  public final ImageView plusCarParkDetailImg;

  @NonNull
  public final TextView plusCarParkDetailInTime;

  @NonNull
  public final TextView plusCarParkDetailNo;

  @NonNull
  public final TextView plusCarParkDetailOutTime;

  @NonNull
  public final TextView plusCarParkDetailPass;

  @NonNull
  public final TextView plusCarParkDetailPeople;

  @NonNull
  public final TextView plusCarParkDetailPosition;

  @NonNull
  public final TextView plusCarParkDetailStatus;

  /**
   * Arguments are stored as given, and bind passes them in this exact order, so reordering
   * parameters means changing the call in bind to match.
   */
  public ActivityAjjyPlusCarParkDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusCarParkDetailCardTime,
      @NonNull PlusPropertyHeadBinding plusCarParkDetailHead,
      @NonNull ImageView plusCarParkDetailImg, @NonNull TextView plusCarParkDetailInTime,
      @NonNull TextView plusCarParkDetailNo, @NonNull TextView plusCarParkDetailOutTime,
      @NonNull TextView plusCarParkDetailPass, @NonNull TextView plusCarParkDetailPeople,
      @NonNull TextView plusCarParkDetailPosition, @NonNull TextView plusCarParkDetailStatus) {
    this.rootView = rootView;
    this.plusCarParkDetailCardTime = plusCarParkDetailCardTime;
    this.plusCarParkDetailHead = plusCarParkDetailHead;
    this.plusCarParkDetailImg = plusCarParkDetailImg;
    this.plusCarParkDetailInTime = plusCarParkDetailInTime;
    this.plusCarParkDetailNo = plusCarParkDetailNo;
    this.plusCarParkDetailOutTime = plusCarParkDetailOutTime;
    this.plusCarParkDetailPass = plusCarParkDetailPass;
    this.plusCarParkDetailPeople = plusCarParkDetailPeople;
    this.plusCarParkDetailPosition = plusCarParkDetailPosition;
    this.plusCarParkDetailStatus = plusCarParkDetailStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarParkDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarParkDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; addView attaches afterwards, and that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_park_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarParkDetailActivityBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in a fixed order and stop at the first miss, with missingId holding the current
    // name. A missing plus_car_park_detail_pass yields a message ending in plusCarParkDetailPass,
    // and people, position and status are never searched.
    missingId: {
      missingId = "plusCarParkDetailCardTime";
      TextView plusCarParkDetailCardTime = (TextView) rootView.findViewById(R.id.plus_car_park_detail_card_time);
      if (plusCarParkDetailCardTime == null) {
        break missingId;
      }

      missingId = "plusCarParkDetailHead";
      View plusCarParkDetailHead = rootView.findViewById(R.id.plus_car_park_detail_head);
      if (plusCarParkDetailHead == null) {
        break missingId;
      }
      // The header is wrapped before the remaining lookups, so an exception from the nested bind
      // propagates before any later absent view could be reported.
      PlusPropertyHeadBinding binding_plusCarParkDetailHead = PlusPropertyHeadBinding.bind(plusCarParkDetailHead);

      missingId = "plusCarParkDetailImg";
      ImageView plusCarParkDetailImg = (ImageView) rootView.findViewById(R.id.plus_car_park_detail_img);
      if (plusCarParkDetailImg == null) {
        break missingId;
      }

      missingId = "plusCarParkDetailInTime";
      TextView plusCarParkDetailInTime = (TextView) rootView.findViewById(R.id.plus_car_park_detail_in_time);
      if (plusCarParkDetailInTime == null) {
        break missingId;
      }

      missingId = "plusCarParkDetailNo";
      TextView plusCarParkDetailNo = (TextView) rootView.findViewById(R.id.plus_car_park_detail_no);
      if (plusCarParkDetailNo == null) {
        break missingId;
      }

      missingId = "plusCarParkDetailOutTime";
      TextView plusCarParkDetailOutTime = (TextView) rootView.findViewById(R.id.plus_car_park_detail_out_time);
      if (plusCarParkDetailOutTime == null) {
        break missingId;
      }

      missingId = "plusCarParkDetailPass";
      TextView plusCarParkDetailPass = (TextView) rootView.findViewById(R.id.plus_car_park_detail_pass);
      if (plusCarParkDetailPass == null) {
        break missingId;
      }

      missingId = "plusCarParkDetailPeople";
      TextView plusCarParkDetailPeople = (TextView) rootView.findViewById(R.id.plus_car_park_detail_people);
      if (plusCarParkDetailPeople == null) {
        break missingId;
      }

      missingId = "plusCarParkDetailPosition";
      TextView plusCarParkDetailPosition = (TextView) rootView.findViewById(R.id.plus_car_park_detail_position);
      if (plusCarParkDetailPosition == null) {
        break missingId;
      }

      missingId = "plusCarParkDetailStatus";
      TextView plusCarParkDetailStatus = (TextView) rootView.findViewById(R.id.plus_car_park_detail_status);
      if (plusCarParkDetailStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityAjjyPlusCarParkDetailActivityBinding((RelativeLayout) rootView,
          plusCarParkDetailCardTime, binding_plusCarParkDetailHead, plusCarParkDetailImg,
          plusCarParkDetailInTime, plusCarParkDetailNo, plusCarParkDetailOutTime,
          plusCarParkDetailPass, plusCarParkDetailPeople, plusCarParkDetailPosition,
          plusCarParkDetailStatus);
    }
    // Only reachable through a break, as a complete match returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
