/*
 * Resolves the extension-detail layout into three TextViews (position, time, type) plus an
 * included header binding. Objects are built along inflate, then bind, then the constructor. bind
 * is public, so it can also wrap a tree that was inflated elsewhere. If any id is missing, bind
 * throws and every view found before it is dropped with no partial binding.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusExtensionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final PlusSecurityHeadBinding securityHead;

  public ActivityAjjyPlusExtensionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView position, @NonNull TextView time, @NonNull TextView type,
      @NonNull PlusSecurityHeadBinding securityHead) {
    this.rootView = rootView;
    this.position = position;
    this.time = time;
    this.type = type;
    this.securityHead = securityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusExtensionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusExtensionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding manually keeps the return value equal to
    // the layout's own top element. With attachToRoot true, LayoutInflater would return parent
    // instead, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_extension_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusExtensionDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "plusExtensionDetailPosition";
      // findViewById searches the whole subtree under rootView. If this id also appeared deeper,
      // for instance inside the header, the first match in traversal order would be taken.
      TextView position = (TextView) rootView.findViewById(R.id.plus_extension_detail_position);
      if (position == null) {
        break missingId;
      }

      missingId = "plusExtensionDetailTime";
      TextView time = (TextView) rootView.findViewById(R.id.plus_extension_detail_time);
      if (time == null) {
        break missingId;
      }

      missingId = "plusExtensionDetailType";
      TextView type = (TextView) rootView.findViewById(R.id.plus_extension_detail_type);
      if (type == null) {
        break missingId;
      }

      missingId = "plusSecurityHead";
      View securityHead = rootView.findViewById(R.id.plus_security_head);
      if (securityHead == null) {
        break missingId;
      }
      PlusSecurityHeadBinding binding_securityHead = PlusSecurityHeadBinding.bind(securityHead);

      // The constructor checks nothing itself; only bind guarantees that every argument is
      // non-null.
      return new ActivityAjjyPlusExtensionDetailBinding((RelativeLayout) rootView, position, time,
          type, binding_securityHead);
    }
    // Throwing here, rather than returning null, keeps bind's @NonNull return contract intact.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
