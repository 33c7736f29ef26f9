/*
 * Binds the extension-list layout: a RecyclerView, an included header and a RelativeLayout, found
 * once and kept for the lifetime of the binding. inflate creates the tree, optionally adds it to a
 * parent, and delegates to bind. bind either returns a fully populated instance or throws a
 * NullPointerException with the first missing id. The field set matches the elevator-list binding,
 * but the recycler id and the header binding class differ.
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

public final class ActivityAjjyPlusExtensionListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView extensionListRecycler;

  @NonNull
  public final PlusSecurityHeadBinding securityHead;

  @NonNull
  public final RelativeLayout videoMonitorRel;

  public ActivityAjjyPlusExtensionListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView extensionListRecycler, @NonNull PlusSecurityHeadBinding securityHead,
      @NonNull RelativeLayout videoMonitorRel) {
    this.rootView = rootView;
    this.extensionListRecycler = extensionListRecycler;
    this.securityHead = securityHead;
    this.videoMonitorRel = videoMonitorRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusExtensionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusExtensionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived from it. The root is attached by the
    // addView call below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_extension_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusExtensionListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // The name reported here is plusSecurityExtensionListRecycler, while the field is
      // extensionListRecycler. An error message therefore names the resource id, not this field.
      missingId = "plusSecurityExtensionListRecycler";
      RecyclerView extensionListRecycler =
          (RecyclerView) rootView.findViewById(R.id.plus_security_extension_list_recycler);
      if (extensionListRecycler == null) {
        break missingId;
      }

      missingId = "plusSecurityHead";
      View securityHead = rootView.findViewById(R.id.plus_security_head);
      if (securityHead == null) {
        break missingId;
      }
      // The header binding is built before the video layout is checked. If plus_video_monitor_rel
      // is missing, that header binding is discarded when the throw happens.
      PlusSecurityHeadBinding binding_securityHead = PlusSecurityHeadBinding.bind(securityHead);

      missingId = "plusVideoMonitorRel";
      RelativeLayout videoMonitorRel = (RelativeLayout) rootView.findViewById(R.id.plus_video_monitor_rel);
      if (videoMonitorRel == null) {
        break missingId;
      }

      return new ActivityAjjyPlusExtensionListBinding((RelativeLayout) rootView,
          extensionListRecycler, binding_securityHead, videoMonitorRel);
    }
    // Reached only through a break, so missingId always holds the name of the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
