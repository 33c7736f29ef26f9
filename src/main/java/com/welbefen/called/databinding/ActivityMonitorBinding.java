/*
 * Binds the activity_monitor layout: the root LinearLayout, a TextView, a video-area
 * RelativeLayout and a nested PlusCalledHeadBinding. bind finds the three children in order and
 * hands the head view to PlusCalledHeadBinding.bind so its own children are resolved too; inflate
 * creates the layout and then calls bind.
 */
package com.welbefen.called.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityMonitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnHangOff;

  /**
   * Wraps the view with ID plus_security_head; its fields are that view's children, and its
   * getRoot returns that view, which must be a LinearLayout.
   */
  @NonNull
  public final PlusCalledHeadBinding plusSecurityHead;

  @NonNull
  public final RelativeLayout rlytVideoArea;

  public ActivityMonitorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHangOff,
      @NonNull PlusCalledHeadBinding plusSecurityHead,
      @NonNull RelativeLayout rlytVideoArea) {
    this.rootView = rootView;
    this.btnHangOff = btnHangOff;
    this.plusSecurityHead = plusSecurityHead;
    this.rlytVideoArea = rlytVideoArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    missingId: {
      missingId = "btnHangOff";
      TextView btnHangOff = rootView.findViewById(R.id.btn_hang_off);
      if (btnHangOff == null) {
        break missingId;
      }

      missingId = "plusSecurityHead";
      View plusSecurityHead = rootView.findViewById(R.id.plus_security_head);
      if (plusSecurityHead == null) {
        break missingId;
      }
      // If the head view lacks one of its own children, this nested bind throws with that child's
      // name, for example "headTopCenterText", before rlyt_video_area is ever looked up.
      PlusCalledHeadBinding binding_plusSecurityHead = PlusCalledHeadBinding.bind(plusSecurityHead);

      missingId = "rlytVideoArea";
      RelativeLayout rlytVideoArea = rootView.findViewById(R.id.rlyt_video_area);
      if (rlytVideoArea == null) {
        break missingId;
      }

      return new ActivityMonitorBinding((LinearLayout) rootView, btnHangOff,
          binding_plusSecurityHead, rlytVideoArea);
    }
    // Reports the first of the three names whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
