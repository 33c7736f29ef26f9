/*
 * Binds the car-pay list screen's layout: a date row built from an image, a text and their
 * RelativeLayout container, the shared header wrapped by PlusPropertyHeadBinding, and a
 * RecyclerView. inflate produces the tree, and bind resolves the five children by ID in a fixed
 * order. bind throws on the first absent child, so a returned binding has all six fields set.
 */
package com.welbefen.ajjyplusproperty.databinding;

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

public final class ActivityAjjyPlusCarPayListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dateImg;

  /**
   * dateImg and dateText are searched from the root rather than from inside this container, so
   * they are still found if placed elsewhere in the layout.
   */
  @NonNull
  public final RelativeLayout dateRel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final PlusPropertyHeadBinding head;

  @NonNull
  public final RecyclerView recyclerList;

  public ActivityAjjyPlusCarPayListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dateImg, @NonNull RelativeLayout dateRel, @NonNull TextView dateText,
      @NonNull PlusPropertyHeadBinding head, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.dateImg = dateImg;
    this.dateRel = dateRel;
    this.dateText = dateText;
    this.head = head;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root instead of the parent, which is
    // what bind expects; any attaching is done by the addView call next.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_pay_list, parent, false);
    // attachToParent true with a null parent fails on parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ImageView dateImg = (ImageView) rootView.findViewById(R.id.plus_car_pay_date_img);
      if (dateImg == null) {
        missingId = "plusCarPayDateImg";
        break missingId;
      }

      // A view of another type under this ID throws ClassCastException here, before the null check
      // is reached.
      RelativeLayout dateRel = (RelativeLayout) rootView.findViewById(R.id.plus_car_pay_date_rel);
      if (dateRel == null) {
        missingId = "plusCarPayDateRel";
        break missingId;
      }

      TextView dateText = (TextView) rootView.findViewById(R.id.plus_car_pay_date_text);
      if (dateText == null) {
        missingId = "plusCarPayDateText";
        break missingId;
      }

      View head = rootView.findViewById(R.id.plus_car_pay_list_head);
      if (head == null) {
        missingId = "plusCarPayListHead";
        break missingId;
      }
      PlusPropertyHeadBinding binding_head = PlusPropertyHeadBinding.bind(head);

      // This is checked after the header is already bound; if only the list is missing, the
      // message ends in "plusCarPayRecyclerList".
      RecyclerView recyclerList = (RecyclerView) rootView.findViewById(R.id.plus_car_pay_recycler_list);
      if (recyclerList == null) {
        missingId = "plusCarPayRecyclerList";
        break missingId;
      }

      return new ActivityAjjyPlusCarPayListBinding((RelativeLayout) rootView, dateImg, dateRel,
          dateText, binding_head, recyclerList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
