/*
 * Binds the activity_monitor layout to one typed holder: a hang-off text view, a nested head
 * section and a video-area container, under a LinearLayout root. Both inflate overloads end in
 * bind, which resolves the views in order and throws with the name of the first one missing. The
 * head is not a plain view. bind finds its container by ID and hands it to
 * PlusCalledHeadBinding.bind, so the nested binding is built before the outer one.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
   * Binding for the head section, built from the view with ID plus_security_head; the head's own
   * views are reached through it, not through fields here.
   */
  @NonNull
  public final PlusCalledHeadBinding head;

  @NonNull
  public final RelativeLayout rlytVideoArea;

  public ActivityMonitorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHangOff,
      @NonNull PlusCalledHeadBinding head, @NonNull RelativeLayout rlytVideoArea) {
    this.rootView = rootView;
    this.btnHangOff = btnHangOff;
    this.head = head;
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
    // The parent is passed only so the inflater can build fitting layout params. Attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnHangOff";
      TextView btnHangOff = rootView.findViewById(R.id.btn_hang_off);
      if (btnHangOff == null) {
        break missingId;
      }

      // The error name follows the resource ID rather than the field name head, so a failure reads
      // plusSecurityHead.
      missingId = "plusSecurityHead";
      View plusSecurityHead = rootView.findViewById(R.id.plus_security_head);
      if (plusSecurityHead == null) {
        break missingId;
      }
      // This runs before the video-area lookup, so if it throws, rlyt_video_area is never checked.
      PlusCalledHeadBinding binding_head = PlusCalledHeadBinding.bind(plusSecurityHead);

      missingId = "rlytVideoArea";
      RelativeLayout rlytVideoArea = rootView.findViewById(R.id.rlyt_video_area);
      if (rlytVideoArea == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityMonitorBinding((LinearLayout) rootView, btnHangOff, binding_head,
          rlytVideoArea);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
