/*
 * Binds the views of the activity_ajjy_plus_select_house layout to typed fields: a nested
 * PlusUserHeadBinding, a RecyclerView, a TextView and a LinearLayout under a RelativeLayout root.
 * Both inflate overloads end in bind, which looks up each view by id in a fixed order and throws a
 * NullPointerException naming the first one not found, so a constructed object never holds a null
 * field.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusSelectHouseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a binding, not a view: it is built by PlusUserHeadBinding.bind from the sub-view with id
   * plus_user_head, and that sub-view's children are reached through it.
   */
  @NonNull
  public final PlusUserHeadBinding userHead;

  @NonNull
  public final RecyclerView houseSelectRecycler;

  @NonNull
  public final TextView houseSelectSure;

  @NonNull
  public final LinearLayout houseSelectSureLay;

  public ActivityAjjyPlusSelectHouseBinding(@NonNull RelativeLayout rootView,
                                            @NonNull PlusUserHeadBinding userHead,
                                            @NonNull RecyclerView houseSelectRecycler,
                                            @NonNull TextView houseSelectSure,
                                            @NonNull LinearLayout houseSelectSureLay) {
    this.rootView = rootView;
    this.userHead = userHead;
    this.houseSelectRecycler = houseSelectRecycler;
    this.houseSelectSure = houseSelectSure;
    this.houseSelectSureLay = houseSelectSureLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusSelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, but the parent is still passed so the inflater can build
   * the root's layout params from it; because the view is added by hand afterwards, attachToParent
   * true needs a non-null parent.
   */
  @NonNull
  public static ActivityAjjyPlusSelectHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_select_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusSelectHouseBinding bind(@NonNull View rootView) {
    String missingName;
    // missingName is reassigned before each lookup, so a break leaves it holding the name of the
    // view that failed; e.g. with no plus_user_house_select_sure in the tree, the head and
    // recycler are found, the third check breaks and the message ends in plusUserHouseSelectSure.
    missingId: {
      missingName = "plusUserHead";
      View userHead = rootView.findViewById(R.id.plus_user_head);
      if (userHead == null) {
        break missingId;
      }
      PlusUserHeadBinding binding_userHead = PlusUserHeadBinding.bind(userHead);

      missingName = "plusUserHouseSelectRecycler";
      RecyclerView houseSelectRecycler = rootView.findViewById(R.id.plus_user_house_select_recycler);
      if (houseSelectRecycler == null) {
        break missingId;
      }

      missingName = "plusUserHouseSelectSure";
      TextView houseSelectSure = rootView.findViewById(R.id.plus_user_house_select_sure);
      if (houseSelectSure == null) {
        break missingId;
      }

      missingName = "plusUserHouseSelectSureLay";
      LinearLayout houseSelectSureLay = rootView.findViewById(R.id.plus_user_house_select_sure_lay);
      if (houseSelectSureLay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityAjjyPlusSelectHouseBinding((RelativeLayout) rootView, binding_userHead,
          houseSelectRecycler, houseSelectSure, houseSelectSureLay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
