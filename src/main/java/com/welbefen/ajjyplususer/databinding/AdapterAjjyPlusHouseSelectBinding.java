/*
 * Gives typed access to the three views of the adapter_ajjy_plus_house_select layout under a
 * RelativeLayout root. inflate creates the tree and forwards its root to bind. bind finds name,
 * rel and room by ID in that order and throws NullPointerException naming the first one that is
 * absent.
 */
package com.welbefen.ajjyplususer.databinding;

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
  public final TextView name;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView room;

  public AdapterAjjyPlusHouseSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull RelativeLayout rel, @NonNull TextView room) {
    this.rootView = rootView;
    this.name = name;
    this.rel = rel;
    this.room = room;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAjjyPlusHouseSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAjjyPlusHouseSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attachToRoot stays false so that the layout's own
    // root is returned, and attaching happens just below when asked for.
    View root = inflater.inflate(R.layout.adapter_ajjy_plus_house_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAjjyPlusHouseSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its ID.
    String missingName;
    // missingName is set before each lookup, so if rel is missing the message ends with
    // plusUserAdapterHouseSelectRel and room is never looked up.
    missingId: {
      missingName = "plusUserAdapterHouseSelectName";
      TextView name = rootView.findViewById(R.id.plus_user_adapter_house_select_name);
      if (name == null) {
        break missingId;
      }

      missingName = "plusUserAdapterHouseSelectRel";
      RelativeLayout rel = rootView.findViewById(R.id.plus_user_adapter_house_select_rel);
      if (rel == null) {
        break missingId;
      }

      missingName = "plusUserAdapterHouseSelectRoom";
      TextView room = rootView.findViewById(R.id.plus_user_adapter_house_select_room);
      if (room == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast throws ClassCastException
      // unless the layout's root is a RelativeLayout.
      return new AdapterAjjyPlusHouseSelectBinding((RelativeLayout) rootView, name, rel, room);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
