/*
 * Gives typed access to a WebView, a nested property header and a RelativeLayout inside the
 * activity_ajjy_plus_car_pay layout, whose root must be a RelativeLayout. Both inflate overloads
 * end in bind, which looks the children up by ID in field order and builds the binding only when
 * all are found.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusCarPayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView plusCarPayWeb;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  @NonNull
  public final RelativeLayout plusVideoMonitorRel;

  public ActivityAjjyPlusCarPayBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView plusCarPayWeb, @NonNull PlusPropertyHeadBinding plusPropertyHead,
      @NonNull RelativeLayout plusVideoMonitorRel) {
    this.rootView = rootView;
    this.plusCarPayWeb = plusCarPayWeb;
    this.plusPropertyHead = plusPropertyHead;
    this.plusVideoMonitorRel = plusVideoMonitorRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayBinding bind(@NonNull View rootView) {
    String id;
    // Each failed lookup stores the field name in id and breaks to the throw below, so only the
    // first missing view is reported: a layout lacking both plus_property_head and
    // plus_video_monitor_rel fails with "Missing required view with ID: plusPropertyHead".
    missingId: {
      // findViewById infers its type from the assignment, so a view at plus_car_pay_web that is
      // not a WebView throws ClassCastException rather than taking the missing-ID path.
      WebView plusCarPayWeb = rootView.findViewById(R.id.plus_car_pay_web);
      if (plusCarPayWeb == null) {
        id = "plusCarPayWeb";
        break missingId;
      }
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        id = "plusPropertyHead";
        break missingId;
      }
      // The header is found as a plain View and wrapped by PlusPropertyHeadBinding.bind before
      // plus_video_monitor_rel is looked up.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);
      RelativeLayout plusVideoMonitorRel = rootView.findViewById(R.id.plus_video_monitor_rel);
      if (plusVideoMonitorRel == null) {
        id = "plusVideoMonitorRel";
        break missingId;
      }
      return new ActivityAjjyPlusCarPayBinding((RelativeLayout) rootView, plusCarPayWeb,
          binding_plusPropertyHead, plusVideoMonitorRel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
