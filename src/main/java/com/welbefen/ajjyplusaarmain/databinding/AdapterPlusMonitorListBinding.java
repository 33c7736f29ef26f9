/*
 * Provides typed access to the three child views of the adapter_plus_monitor_list layout: an
 * ImageView, a RelativeLayout and a TextView. inflate loads the layout and passes its root to
 * bind, which also accepts an existing tree. bind searches for each child in order and builds the
 * holder only when all three are found. The first one missing aborts with an exception naming it.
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

public final class AdapterPlusMonitorListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView plusMonitorBgImg;

  @NonNull
  public final RelativeLayout plusMonitorMainRel;

  @NonNull
  public final TextView plusMonitorTitle;

  public AdapterPlusMonitorListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plusMonitorBgImg, @NonNull RelativeLayout plusMonitorMainRel,
      @NonNull TextView plusMonitorTitle) {
    this.rootView = rootView;
    this.plusMonitorBgImg = plusMonitorBgImg;
    this.plusMonitorMainRel = plusMonitorMainRel;
    this.plusMonitorTitle = plusMonitorTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored at construction without searching again.
    return rootView;
  }

  @NonNull
  public static AdapterPlusMonitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no LayoutParams from a container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the call return the layout root; parent, if given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.adapter_plus_monitor_list, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusMonitorListBinding bind(@NonNull View rootView) {
    String missingId;
    // Null lookups record the field name and break to the throw. Checks run background image, then
    // main layout, then title, so the earliest missing view is named.
    missingId: {
      ImageView plusMonitorBgImg = (ImageView) rootView.findViewById(R.id.plus_monitor_bg_img);
      if (plusMonitorBgImg == null) {
        missingId = "plusMonitorBgImg";
        break missingId;
      }

      RelativeLayout plusMonitorMainRel = (RelativeLayout) rootView.findViewById(R.id.plus_monitor_main_rel);
      if (plusMonitorMainRel == null) {
        missingId = "plusMonitorMainRel";
        break missingId;
      }

      // Example: if only the title is absent, both earlier checks pass and the thrown message ends
      // in plusMonitorTitle.
      TextView plusMonitorTitle = (TextView) rootView.findViewById(R.id.plus_monitor_title);
      if (plusMonitorTitle == null) {
        missingId = "plusMonitorTitle";
        break missingId;
      }

      // Only reached with all three children present; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new AdapterPlusMonitorListBinding((RelativeLayout) rootView, plusMonitorBgImg,
          plusMonitorMainRel, plusMonitorTitle);
    }
    // Uses the field name in the message rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
