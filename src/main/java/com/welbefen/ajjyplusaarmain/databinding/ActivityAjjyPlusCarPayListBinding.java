/*
 * Binds the activity_ajjy_plus_car_pay_list layout: three date views (an ImageView, a
 * RelativeLayout and a TextView), a property header and a RecyclerView, all under a RelativeLayout
 * root. bind resolves them by ID in that order and builds the binding only when all five are
 * found.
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

public final class ActivityAjjyPlusCarPayListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView plusCarPayDateImg;

  @NonNull
  public final RelativeLayout plusCarPayDateRel;

  @NonNull
  public final TextView plusCarPayDateText;

  @NonNull
  public final PlusPropertyHeadBinding plusCarPayListHead;

  @NonNull
  public final RecyclerView plusCarPayRecyclerList;

  public ActivityAjjyPlusCarPayListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plusCarPayDateImg, @NonNull RelativeLayout plusCarPayDateRel,
      @NonNull TextView plusCarPayDateText, @NonNull PlusPropertyHeadBinding plusCarPayListHead,
      @NonNull RecyclerView plusCarPayRecyclerList) {
    this.rootView = rootView;
    this.plusCarPayDateImg = plusCarPayDateImg;
    this.plusCarPayDateRel = plusCarPayDateRel;
    this.plusCarPayDateText = plusCarPayDateText;
    this.plusCarPayListHead = plusCarPayListHead;
    this.plusCarPayRecyclerList = plusCarPayRecyclerList;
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
    // attachToParent is applied by hand so bind always gets the inflated root; passing true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayListBinding bind(@NonNull View rootView) {
    String id;
    // Each failed lookup stores its field name and breaks to the throw; only the first missing
    // view is named, e.g. plusCarPayDateImg when plus_car_pay_date_img is absent, regardless of
    // later gaps.
    missingId: {
      ImageView plusCarPayDateImg = rootView.findViewById(R.id.plus_car_pay_date_img);
      if (plusCarPayDateImg == null) {
        id = "plusCarPayDateImg";
        break missingId;
      }
      // plusCarPayDateRel is looked up from rootView like the others; findViewById searches all
      // descendants, so the other two date views are found whether or not they sit inside it.
      RelativeLayout plusCarPayDateRel = rootView.findViewById(R.id.plus_car_pay_date_rel);
      if (plusCarPayDateRel == null) {
        id = "plusCarPayDateRel";
        break missingId;
      }
      TextView plusCarPayDateText = rootView.findViewById(R.id.plus_car_pay_date_text);
      if (plusCarPayDateText == null) {
        id = "plusCarPayDateText";
        break missingId;
      }
      View plusCarPayListHead = rootView.findViewById(R.id.plus_car_pay_list_head);
      if (plusCarPayListHead == null) {
        id = "plusCarPayListHead";
        break missingId;
      }
      // The header View is wrapped by PlusPropertyHeadBinding.bind before the RecyclerView lookup.
      PlusPropertyHeadBinding binding_plusCarPayListHead = PlusPropertyHeadBinding.bind(plusCarPayListHead);
      RecyclerView plusCarPayRecyclerList = rootView.findViewById(R.id.plus_car_pay_recycler_list);
      if (plusCarPayRecyclerList == null) {
        id = "plusCarPayRecyclerList";
        break missingId;
      }
      // The RecyclerView is passed on as found; this binding sets no adapter or layout manager on
      // it.
      return new ActivityAjjyPlusCarPayListBinding((RelativeLayout) rootView, plusCarPayDateImg,
          plusCarPayDateRel, plusCarPayDateText, binding_plusCarPayListHead, plusCarPayRecyclerList);
    }
    // Reached only through break, so id is always assigned when the message is built.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
