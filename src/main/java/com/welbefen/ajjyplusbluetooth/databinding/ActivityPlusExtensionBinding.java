/*
 * Binds the extension screen's layout into five typed fields, one of them a nested
 * PlusOpenHeadBinding. inflate creates the views and hands the root to bind. bind resolves the
 * four children in a fixed order and either builds the binding or throws, naming the first absent
 * ID. Nothing is cached, so every call to bind repeats all of the lookups.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityPlusExtensionBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout allowDoorLayout;

  @NonNull
  public final Button extensionButton;

  @NonNull
  public final PlusOpenHeadBinding openHead;

  @NonNull
  public final TextView title;

  public ActivityPlusExtensionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout allowDoorLayout, @NonNull Button extensionButton,
      @NonNull PlusOpenHeadBinding openHead, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.allowDoorLayout = allowDoorLayout;
    this.extensionButton = extensionButton;
    this.openHead = openHead;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPlusExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plus_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusExtensionBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the ID's name before its lookup, so a break carries the name of the view
    // that was not found. The throw after the block is reached only through such a break, because
    // the block's last statement returns.
    missingId: {
      missingId = "plusAllowDoorRel";
      RelativeLayout allowDoorLayout = rootView.findViewById(R.id.plus_allow_door_rel);
      if (allowDoorLayout == null) {
        break missingId;
      }

      missingId = "plusExtensionBtn";
      Button extensionButton = rootView.findViewById(R.id.plus_extension_btn);
      if (extensionButton == null) {
        break missingId;
      }

      // Here the head view is looked up under plus_extension_head, not plus_open_head as on the
      // other screens. It is bound as a PlusOpenHeadBinding before the title is checked.
      missingId = "plusExtensionHead";
      View openHead = rootView.findViewById(R.id.plus_extension_head);
      if (openHead == null) {
        break missingId;
      }
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(openHead);

      missingId = "plusExtensionTitle";
      TextView title = rootView.findViewById(R.id.plus_extension_title);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityPlusExtensionBinding((RelativeLayout) rootView, allowDoorLayout,
          extensionButton, binding_openHead, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
