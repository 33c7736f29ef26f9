/*
 * Binds the car-pay screen's layout, which holds a WebView, the shared header wrapped by
 * PlusPropertyHeadBinding, and a RelativeLayout container. inflate builds the tree, and bind
 * resolves the three children by ID in order. bind throws on the first absent child, so a returned
 * binding has every field set.
 */
package com.welbefen.ajjyplusproperty.databinding;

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

  /**
   * Bound as the widget only; nothing here configures settings or loads a page.
   */
  @NonNull
  public final WebView web;

  @NonNull
  public final PlusPropertyHeadBinding head;

  @NonNull
  public final RelativeLayout videoMonitorRel;

  public ActivityAjjyPlusCarPayBinding(@NonNull RelativeLayout rootView, @NonNull WebView web,
      @NonNull PlusPropertyHeadBinding head, @NonNull RelativeLayout videoMonitorRel) {
    this.rootView = rootView;
    this.web = web;
    this.head = head;
    this.videoMonitorRel = videoMonitorRel;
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
    // attachToRoot is false so that inflate returns the layout's root, which bind needs; addView
    // below attaches it when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The cast throws ClassCastException if the view under this ID is not a WebView; a null
      // result is handled on the next line.
      WebView web = (WebView) rootView.findViewById(R.id.plus_car_pay_web);
      if (web == null) {
        missingId = "plusCarPayWeb";
        break missingId;
      }

      View head = rootView.findViewById(R.id.plus_property_head);
      if (head == null) {
        missingId = "plusPropertyHead";
        break missingId;
      }
      // The header is bound before the container is checked, so this runs even when the container
      // turns out to be absent.
      PlusPropertyHeadBinding binding_head = PlusPropertyHeadBinding.bind(head);

      RelativeLayout videoMonitorRel = (RelativeLayout) rootView.findViewById(R.id.plus_video_monitor_rel);
      if (videoMonitorRel == null) {
        missingId = "plusVideoMonitorRel";
        break missingId;
      }

      return new ActivityAjjyPlusCarPayBinding((RelativeLayout) rootView, web, binding_head,
          videoMonitorRel);
    }
    // With the WebView and header found but the container absent, the message ends in
    // "plusVideoMonitorRel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
