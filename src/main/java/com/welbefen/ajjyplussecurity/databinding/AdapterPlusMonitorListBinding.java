/*
 * Binds the adapter_plus_monitor_list layout to typed fields for its root and three child views.
 * Both inflate overloads produce a root view and hand it to bind, which checks the three IDs in
 * order and builds the instance only when all are present, otherwise throwing with the name of the
 * first missing one.
 */
package com.welbefen.ajjyplussecurity.databinding;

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
  public final ImageView bgImg;

  @NonNull
  public final RelativeLayout mainRel;

  @NonNull
  public final TextView title;

  public AdapterPlusMonitorListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImg,
      @NonNull RelativeLayout mainRel, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.mainRel = mainRel;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusMonitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusMonitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below rather than by the inflater, so the binding's root is
    // the layout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_plus_monitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusMonitorListBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    // Order decides the error text: if both plus_monitor_bg_img and plus_monitor_title are absent,
    // the exception reports "plusMonitorBgImg" because that check runs first.
    missingId: {
      missingId = "plusMonitorBgImg";
      ImageView bgImg = rootView.findViewById(R.id.plus_monitor_bg_img);
      if (bgImg == null) {
        break missingId;
      }

      missingId = "plusMonitorMainRel";
      RelativeLayout mainRel = rootView.findViewById(R.id.plus_monitor_main_rel);
      if (mainRel == null) {
        break missingId;
      }

      missingId = "plusMonitorTitle";
      TextView title = rootView.findViewById(R.id.plus_monitor_title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new AdapterPlusMonitorListBinding((RelativeLayout) rootView, bgImg, mainRel, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
