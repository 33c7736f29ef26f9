/*
 * Binds the adapter_plus_short_pass_list row: a RelativeLayout root holding a nested
 * RelativeLayout, three text views and an image, kept in final fields. Inflation and direct
 * binding both end in bind, which looks up the five children and either builds the binding or
 * throws with the name of the first one absent. The reported names come from the
 * plus_adapter_visitor_list ids, not from the class name.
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

public final class AdapterPlusShortPassListBinding implements ViewBinding {
  /**
   * Root of the row, returned unchanged by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView typeImg;

  public AdapterPlusShortPassListBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull RelativeLayout rel, @NonNull TextView status, @NonNull TextView time,
      @NonNull ImageView typeImg) {
    this.rootView = rootView;
    this.name = name;
    this.rel = rel;
    this.status = status;
    this.time = time;
    this.typeImg = typeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusShortPassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusShortPassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the row root itself; the optional addView afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_plus_short_pass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusShortPassListBinding bind(@NonNull View rootView) {
    // Name reported when a required view is missing.
    String missingId;
    // Each lookup assigns its name first; with name and rel found but status absent, control
    // leaves the block with missingId set to plusAdapterVisitorListStatus.
    missingId: {
      missingId = "plusAdapterVisitorListName";
      TextView name = rootView.findViewById(R.id.plus_adapter_visitor_list_name);
      if (name == null) {
        break missingId;
      }

      missingId = "plusAdapterVisitorListRel";
      RelativeLayout rel = rootView.findViewById(R.id.plus_adapter_visitor_list_rel);
      if (rel == null) {
        break missingId;
      }

      missingId = "plusAdapterVisitorListStatus";
      TextView status = rootView.findViewById(R.id.plus_adapter_visitor_list_status);
      if (status == null) {
        break missingId;
      }

      missingId = "plusAdapterVisitorListTime";
      TextView time = rootView.findViewById(R.id.plus_adapter_visitor_list_time);
      if (time == null) {
        break missingId;
      }

      missingId = "plusAdapterVisitorListTypeImg";
      ImageView typeImg = rootView.findViewById(R.id.plus_adapter_visitor_list_type_img);
      if (typeImg == null) {
        break missingId;
      }

      // Needs a RelativeLayout root for the cast, or a ClassCastException is thrown.
      return new AdapterPlusShortPassListBinding((RelativeLayout) rootView, name, rel, status, time,
          typeImg);
    }
    // Reached only by break, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
