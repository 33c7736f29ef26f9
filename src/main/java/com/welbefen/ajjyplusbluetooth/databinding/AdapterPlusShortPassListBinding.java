/*
 * Binds the adapter_plus_short_pass_list layout, exposing its RelativeLayout root, an inner
 * RelativeLayout, three TextViews and an ImageView. Both inflate methods inflate the same layout
 * and then delegate to bind. bind resolves the five children by ID in order and either constructs
 * the binding with all of them or throws a NullPointerException naming the first absent ID.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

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
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView visitorName;

  /**
   * A nested RelativeLayout separate from rootView. Its lookup is cast to RelativeLayout, so
   * changing that element's type in the layout makes bind fail with ClassCastException.
   */
  @NonNull
  public final RelativeLayout visitorRel;

  @NonNull
  public final TextView visitorStatus;

  @NonNull
  public final TextView visitorTime;

  @NonNull
  public final ImageView visitorTypeImg;

  public AdapterPlusShortPassListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView visitorName, @NonNull RelativeLayout visitorRel,
      @NonNull TextView visitorStatus, @NonNull TextView visitorTime,
      @NonNull ImageView visitorTypeImg) {
    this.rootView = rootView;
    this.visitorName = visitorName;
    this.visitorRel = visitorRel;
    this.visitorStatus = visitorStatus;
    this.visitorTime = visitorTime;
    this.visitorTypeImg = visitorTypeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusShortPassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusShortPassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes LayoutParams from parent without attaching the
    // view. Attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.adapter_plus_short_pass_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusShortPassListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break skips the return and lands on the throw, so missingId holds the last ID
    // attempted.
    missingId: {
      missingId = "plusAdapterVisitorListName";
      TextView visitorName = (TextView) rootView.findViewById(R.id.plus_adapter_visitor_list_name);
      if (visitorName == null) {
        break missingId;
      }

      missingId = "plusAdapterVisitorListRel";
      RelativeLayout visitorRel =
          (RelativeLayout) rootView.findViewById(R.id.plus_adapter_visitor_list_rel);
      if (visitorRel == null) {
        break missingId;
      }

      missingId = "plusAdapterVisitorListStatus";
      TextView visitorStatus =
          (TextView) rootView.findViewById(R.id.plus_adapter_visitor_list_status);
      if (visitorStatus == null) {
        break missingId;
      }

      missingId = "plusAdapterVisitorListTime";
      TextView visitorTime = (TextView) rootView.findViewById(R.id.plus_adapter_visitor_list_time);
      if (visitorTime == null) {
        break missingId;
      }

      missingId = "plusAdapterVisitorListTypeImg";
      ImageView visitorTypeImg =
          (ImageView) rootView.findViewById(R.id.plus_adapter_visitor_list_type_img);
      if (visitorTypeImg == null) {
        break missingId;
      }

      // The cast of rootView assumes the layout's top-level element is a RelativeLayout.
      return new AdapterPlusShortPassListBinding((RelativeLayout) rootView, visitorName,
          visitorRel, visitorStatus, visitorTime, visitorTypeImg);
    }
    // If only plus_adapter_visitor_list_time is missing, the message ends with
    // plusAdapterVisitorListTime. The type-image lookup after it is never made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
