/*
 * Gives typed access to the activity_ajjy_plus_security_list layout: a RelativeLayout, a
 * RecyclerView and the binding of an included head section. inflate builds the tree and hands it
 * to bind, which can also be called on an existing tree. bind finds the three ids in order and
 * throws a NullPointerException naming the first absent one.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
  public final RelativeLayout plusMonitorIpCameraRel;

  /**
   * Holds the binding built by PlusSecurityHeadTop2Binding.bind from the view with id
   * plus_security_head, not that view itself; the field and class names differ.
   */
  @NonNull
  public final PlusSecurityHeadTop2Binding plusSecurityHead;

  @NonNull
  public final RecyclerView plusSecurityMonitorListRecycler;

  public ActivityAjjyPlusSecurityListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout plusMonitorIpCameraRel,
      @NonNull PlusSecurityHeadTop2Binding plusSecurityHead,
      @NonNull RecyclerView plusSecurityMonitorListRecycler) {
    this.rootView = rootView;
    this.plusMonitorIpCameraRel = plusMonitorIpCameraRel;
    this.plusSecurityHead = plusSecurityHead;
    this.plusSecurityMonitorListRecycler = plusSecurityMonitorListRecycler;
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
    // Inflates with attachToRoot false and adds explicitly below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_security_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusSecurityListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "plusMonitorIpCameraRel";
      RelativeLayout plusMonitorIpCameraRel =
          (RelativeLayout) rootView.findViewById(R.id.plus_monitor_ip_camera_rel);
      if (plusMonitorIpCameraRel == null) {
        break missingId;
      }

      // The head is bound as soon as it is found, before the RecyclerView check. Its binding is
      // therefore created even when bind later throws for plusSecurityMonitorListRecycler.
      missingId = "plusSecurityHead";
      View plusSecurityHead = rootView.findViewById(R.id.plus_security_head);
      if (plusSecurityHead == null) {
        break missingId;
      }
      PlusSecurityHeadTop2Binding binding_plusSecurityHead = PlusSecurityHeadTop2Binding.bind(plusSecurityHead);

      missingId = "plusSecurityMonitorListRecycler";
      RecyclerView plusSecurityMonitorListRecycler =
          (RecyclerView) rootView.findViewById(R.id.plus_security_monitor_list_recycler);
      if (plusSecurityMonitorListRecycler == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout without a check; a tree with a different root type throws
      // ClassCastException here.
      return new ActivityAjjyPlusSecurityListBinding((RelativeLayout) rootView,
          plusMonitorIpCameraRel, binding_plusSecurityHead, plusSecurityMonitorListRecycler);
    }
    // missingId names the field whose lookup failed, for example plusMonitorIpCameraRel when
    // plus_monitor_ip_camera_rel is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
