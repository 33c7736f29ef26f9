/*
 * Inflates one layout and binds its root RelativeLayout and three children to final fields. Each
 * inflate overload ends in bind, which looks the children up by id and either constructs the
 * instance or throws for the first absent one; no state changes after construction.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterAjjyPlusHouseSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusUserAdapterHouseSelectName;

  @NonNull
  public final RelativeLayout plusUserAdapterHouseSelectRel;

  @NonNull
  public final TextView plusUserAdapterHouseSelectRoom;

  /**
   * The root comes first because bind casts the view it was handed and passes it on as is.
   */
  public AdapterAjjyPlusHouseSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusUserAdapterHouseSelectName,
      @NonNull RelativeLayout plusUserAdapterHouseSelectRel,
      @NonNull TextView plusUserAdapterHouseSelectRoom) {
    this.rootView = rootView;
    this.plusUserAdapterHouseSelectName = plusUserAdapterHouseSelectName;
    this.plusUserAdapterHouseSelectRel = plusUserAdapterHouseSelectRel;
    this.plusUserAdapterHouseSelectRoom = plusUserAdapterHouseSelectRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no container and no attachment.
   */
  @NonNull
  public static AdapterAjjyPlusHouseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAjjyPlusHouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the layout root as the returned
    // view so bind receives it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_ajjy_plus_house_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAjjyPlusHouseSelectBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by name.
    String missingName;
    // Lookup order decides what is reported: if both the name and room views are missing, only
    // "plusUserAdapterHouseSelectName" appears in the message.
    missingId: {
      missingName = "plusUserAdapterHouseSelectName";
      TextView plusUserAdapterHouseSelectName = rootView.findViewById(R.id.plus_user_adapter_house_select_name);
      if (plusUserAdapterHouseSelectName == null) {
        break missingId;
      }

      missingName = "plusUserAdapterHouseSelectRel";
      RelativeLayout plusUserAdapterHouseSelectRel = rootView.findViewById(R.id.plus_user_adapter_house_select_rel);
      if (plusUserAdapterHouseSelectRel == null) {
        break missingId;
      }

      missingName = "plusUserAdapterHouseSelectRoom";
      TextView plusUserAdapterHouseSelectRoom = rootView.findViewById(R.id.plus_user_adapter_house_select_room);
      if (plusUserAdapterHouseSelectRoom == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AdapterAjjyPlusHouseSelectBinding((RelativeLayout) rootView,
          plusUserAdapterHouseSelectName, plusUserAdapterHouseSelectRel,
          plusUserAdapterHouseSelectRoom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
