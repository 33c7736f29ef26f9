/*
 * Inflates one layout and exposes its root RelativeLayout and five children as final, typed
 * fields. The inflate overloads produce the view tree and pass it to bind. bind finds each child
 * by id and throws at the first one absent, or else calls the constructor. After that the binding
 * only hands out the same references.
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

public final class AdapterAjjyPlusVisitorCarListBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusAdapterVisitorListName;

  @NonNull
  public final RelativeLayout plusAdapterVisitorListRel;

  @NonNull
  public final TextView plusAdapterVisitorListStatus;

  @NonNull
  public final TextView plusAdapterVisitorListTime;

  @NonNull
  public final ImageView plusAdapterVisitorListTypeImg;

  /**
   * Stores the arguments unchecked; bind supplies non-null views.
   */
  public AdapterAjjyPlusVisitorCarListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusAdapterVisitorListName,
      @NonNull RelativeLayout plusAdapterVisitorListRel,
      @NonNull TextView plusAdapterVisitorListStatus,
      @NonNull TextView plusAdapterVisitorListTime,
      @NonNull ImageView plusAdapterVisitorListTypeImg) {
    this.rootView = rootView;
    this.plusAdapterVisitorListName = plusAdapterVisitorListName;
    this.plusAdapterVisitorListRel = plusAdapterVisitorListRel;
    this.plusAdapterVisitorListStatus = plusAdapterVisitorListStatus;
    this.plusAdapterVisitorListTime = plusAdapterVisitorListTime;
    this.plusAdapterVisitorListTypeImg = plusAdapterVisitorListTypeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root is left standalone for the caller to place.
   */
  @NonNull
  public static AdapterAjjyPlusVisitorCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAjjyPlusVisitorCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; false keeps the layout root as the result, so the
    // next step can attach it explicitly and bind still gets the root.
    View root = inflater.inflate(R.layout.adapter_ajjy_plus_visitor_car_list, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAjjyPlusVisitorCarListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by name.
    String missingName;
    // missingName is overwritten before every lookup; on break it holds the name of the first
    // child not found.
    missingId: {
      missingName = "plusAdapterVisitorListName";
      TextView plusAdapterVisitorListName = rootView.findViewById(R.id.plus_adapter_visitor_list_name);
      if (plusAdapterVisitorListName == null) {
        break missingId;
      }

      missingName = "plusAdapterVisitorListRel";
      RelativeLayout plusAdapterVisitorListRel = rootView.findViewById(R.id.plus_adapter_visitor_list_rel);
      if (plusAdapterVisitorListRel == null) {
        break missingId;
      }

      missingName = "plusAdapterVisitorListStatus";
      TextView plusAdapterVisitorListStatus = rootView.findViewById(R.id.plus_adapter_visitor_list_status);
      if (plusAdapterVisitorListStatus == null) {
        break missingId;
      }

      missingName = "plusAdapterVisitorListTime";
      TextView plusAdapterVisitorListTime = rootView.findViewById(R.id.plus_adapter_visitor_list_time);
      if (plusAdapterVisitorListTime == null) {
        break missingId;
      }

      missingName = "plusAdapterVisitorListTypeImg";
      // A view carrying this id but of a type other than ImageView makes this assignment throw
      // ClassCastException instead of reaching the null check.
      ImageView plusAdapterVisitorListTypeImg = rootView.findViewById(R.id.plus_adapter_visitor_list_type_img);
      if (plusAdapterVisitorListTypeImg == null) {
        break missingId;
      }

      return new AdapterAjjyPlusVisitorCarListBinding((RelativeLayout) rootView,
          plusAdapterVisitorListName, plusAdapterVisitorListRel, plusAdapterVisitorListStatus,
          plusAdapterVisitorListTime, plusAdapterVisitorListTypeImg);
    }
    // Example: if plus_adapter_visitor_list_status is absent, the name and rel lookups pass, the
    // third fails, and the message ends with "plusAdapterVisitorListStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
