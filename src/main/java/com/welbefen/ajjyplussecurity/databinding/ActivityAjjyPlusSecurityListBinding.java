/*
 * Binds the activity_ajjy_plus_security_list layout. inflate builds the tree without attaching it,
 * adds it to the parent only on request, and passes it to bind. bind looks up a camera
 * RelativeLayout, the header include and a RecyclerView, in that order, and wraps the header in
 * PlusSecurityHeadTop2Binding. The first lookup that returns null ends the labeled block and
 * raises a NullPointerException that names it.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusSecurityListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout monitorIpCameraRel;

  @NonNull
  public final PlusSecurityHeadTop2Binding plusSecurityHead;

  /**
   * bind only checks that this view exists; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView monitorListRecycler;

  public ActivityAjjyPlusSecurityListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout monitorIpCameraRel,
      @NonNull PlusSecurityHeadTop2Binding plusSecurityHead,
      @NonNull RecyclerView monitorListRecycler) {
    this.rootView = rootView;
    this.monitorIpCameraRel = monitorIpCameraRel;
    this.plusSecurityHead = plusSecurityHead;
    this.monitorListRecycler = monitorListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusSecurityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusSecurityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; adding the view is done by hand below so
    // that bind receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_security_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusSecurityListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // Every miss sets id and breaks to the throw below; the success path returns from inside the
    // block, so the throw runs only after a miss.
    missingId: {
      RelativeLayout monitorIpCameraRel = rootView.findViewById(R.id.plus_monitor_ip_camera_rel);
      if (monitorIpCameraRel == null) {
        // The message uses the camelCase form of the resource id plus_monitor_ip_camera_rel, not
        // the field name monitorIpCameraRel, so search the layouts by the id.
        id = "plusMonitorIpCameraRel";
        break missingId;
      }
      View plusSecurityHead = rootView.findViewById(R.id.plus_security_head);
      if (plusSecurityHead == null) {
        id = "plusSecurityHead";
        break missingId;
      }
      // The nested bind does its own lookups inside the include, and an exception it raises leaves
      // this method before the RecyclerView is checked.
      PlusSecurityHeadTop2Binding binding_plusSecurityHead = PlusSecurityHeadTop2Binding.bind(plusSecurityHead);

      RecyclerView monitorListRecycler = rootView.findViewById(R.id.plus_security_monitor_list_recycler);
      if (monitorListRecycler == null) {
        id = "plusSecurityMonitorListRecycler";
        break missingId;
      }
      return new ActivityAjjyPlusSecurityListBinding((RelativeLayout) rootView, monitorIpCameraRel,
          binding_plusSecurityHead, monitorListRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
