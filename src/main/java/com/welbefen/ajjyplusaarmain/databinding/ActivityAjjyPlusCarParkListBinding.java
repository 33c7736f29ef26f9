/*
 * Binds activity_ajjy_plus_car_park_list: an ImageView, a TextView, a RelativeLayout, an included
 * header wrapped as PlusPropertyHeadBinding, and a RecyclerView. inflate builds the layout and
 * hands the root to bind. bind looks up the five ids in order, wraps the header when found, and
 * calls the constructor only after all succeed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusCarParkListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView plusCarParkDateImg;

  @NonNull
  public final RelativeLayout plusCarParkDateRel;

  @NonNull
  public final TextView plusCarParkDateText;

  /**
   * Nested header binding produced by PlusPropertyHeadBinding.bind from the plus_car_park_head
   * view.
   */
  @NonNull
  public final PlusPropertyHeadBinding plusCarParkHead;

  @NonNull
  public final RecyclerView plusCarParkRecyclerList;

  public ActivityAjjyPlusCarParkListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plusCarParkDateImg, @NonNull RelativeLayout plusCarParkDateRel,
      @NonNull TextView plusCarParkDateText,
      @NonNull PlusPropertyHeadBinding plusCarParkHead,
      @NonNull RecyclerView plusCarParkRecyclerList) {
    this.rootView = rootView;
    this.plusCarParkDateImg = plusCarParkDateImg;
    this.plusCarParkDateRel = plusCarParkDateRel;
    this.plusCarParkDateText = plusCarParkDateText;
    this.plusCarParkHead = plusCarParkHead;
    this.plusCarParkRecyclerList = plusCarParkRecyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarParkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarParkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; addView applies attachToParent and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_park_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarParkListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the lookup in progress. With plus_car_park_recycler_list absent, the header
    // has already been bound and the message ends in plusCarParkRecyclerList.
    missingId: {
      missingId = "plusCarParkDateImg";
      ImageView plusCarParkDateImg = (ImageView) rootView.findViewById(R.id.plus_car_park_date_img);
      if (plusCarParkDateImg == null) {
        break missingId;
      }

      missingId = "plusCarParkDateRel";
      // A view with this id that is not a RelativeLayout fails at the cast, not at the null check.
      RelativeLayout plusCarParkDateRel = (RelativeLayout) rootView.findViewById(R.id.plus_car_park_date_rel);
      if (plusCarParkDateRel == null) {
        break missingId;
      }

      missingId = "plusCarParkDateText";
      TextView plusCarParkDateText = (TextView) rootView.findViewById(R.id.plus_car_park_date_text);
      if (plusCarParkDateText == null) {
        break missingId;
      }

      missingId = "plusCarParkHead";
      View plusCarParkHead = rootView.findViewById(R.id.plus_car_park_head);
      if (plusCarParkHead == null) {
        break missingId;
      }
      // Runs only after plus_car_park_head was found, so the nested bind never receives null; any
      // exception it throws stops the recycler lookup below.
      PlusPropertyHeadBinding binding_plusCarParkHead = PlusPropertyHeadBinding.bind(plusCarParkHead);

      missingId = "plusCarParkRecyclerList";
      RecyclerView plusCarParkRecyclerList = (RecyclerView) rootView.findViewById(R.id.plus_car_park_recycler_list);
      if (plusCarParkRecyclerList == null) {
        break missingId;
      }

      // The root cast is unchecked; a root of another type throws ClassCastException here.
      return new ActivityAjjyPlusCarParkListBinding((RelativeLayout) rootView,
          plusCarParkDateImg, plusCarParkDateRel, plusCarParkDateText,
          binding_plusCarParkHead, plusCarParkRecyclerList);
    }
    // Reached only by a break out of the labeled block, with missingId naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
