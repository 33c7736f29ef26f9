/*
 * Binds the activity_plus_extension layout: a RelativeLayout root with a container, a Button, a
 * title text view and a head section bound through PlusOpenHeadBinding. Both inflate overloads
 * feed bind, which looks up the four views in order. It builds the head binding as soon as that
 * container is found. The first absent view stops the lookups and its ID-based name goes into the
 * exception; otherwise one holder with all four views and the root is returned.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allowDoorRel;

  @NonNull
  public final Button extensionBtn;

  /**
   * Nested binding built from the view with ID plus_extension_head.
   */
  @NonNull
  public final PlusOpenHeadBinding extensionHead;

  @NonNull
  public final TextView extensionTitle;

  public ActivityPlusExtensionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allowDoorRel, @NonNull Button extensionBtn,
      @NonNull PlusOpenHeadBinding extensionHead, @NonNull TextView extensionTitle) {
    this.rootView = rootView;
    this.allowDoorRel = allowDoorRel;
    this.extensionBtn = extensionBtn;
    this.extensionHead = extensionHead;
    this.extensionTitle = extensionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is attached only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_plus_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusExtensionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, so an error names the
      // earliest missing view in that order.
      missingId = "plusAllowDoorRel";
      RelativeLayout allowDoorRel = rootView.findViewById(R.id.plus_allow_door_rel);
      if (allowDoorRel == null) {
        break missingId;
      }

      missingId = "plusExtensionBtn";
      Button extensionBtn = rootView.findViewById(R.id.plus_extension_btn);
      if (extensionBtn == null) {
        break missingId;
      }

      missingId = "plusExtensionHead";
      View plusExtensionHead = rootView.findViewById(R.id.plus_extension_head);
      if (plusExtensionHead == null) {
        break missingId;
      }
      // Built before the title lookup, so a missing title discards this binding along with the
      // exception.
      PlusOpenHeadBinding binding_extensionHead = PlusOpenHeadBinding.bind(plusExtensionHead);

      missingId = "plusExtensionTitle";
      TextView extensionTitle = rootView.findViewById(R.id.plus_extension_title);
      if (extensionTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups pass; the cast requires a RelativeLayout root.
      return new ActivityPlusExtensionBinding((RelativeLayout) rootView, allowDoorRel, extensionBtn,
          binding_extensionHead, extensionTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
