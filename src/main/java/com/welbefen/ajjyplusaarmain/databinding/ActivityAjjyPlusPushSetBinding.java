/*
 * Gives typed access to the activity_ajjy_plus_push_set layout: its RelativeLayout root, a Switch,
 * and the binding of an included user head section. Inflation always ends in bind. bind finds each
 * required view in order, binds the included head through PlusUserHeadBinding.bind, and throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusPushSetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Switch plusSwitchOpenPush;

  /**
   * Not a view but the binding built from the included layout whose root carries the id
   * plus_user_head.
   */
  @NonNull
  public final PlusUserHeadBinding plusUserHead;

  public ActivityAjjyPlusPushSetBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch plusSwitchOpenPush, @NonNull PlusUserHeadBinding plusUserHead) {
    this.rootView = rootView;
    this.plusSwitchOpenPush = plusSwitchOpenPush;
    this.plusUserHead = plusUserHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPushSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_push_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPushSetBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId is set before each lookup so that a break reports that lookup. A missing switch
      // ends the search before the head is looked up.
      missingId = "plusSwitchOpenPush";
      Switch plusSwitchOpenPush = (Switch) rootView.findViewById(R.id.plus_switch_open_push);
      if (plusSwitchOpenPush == null) {
        break missingId;
      }

      missingId = "plusUserHead";
      View plusUserHead = rootView.findViewById(R.id.plus_user_head);
      if (plusUserHead == null) {
        break missingId;
      }
      // The head's binding is built only after its root view was found, so a null view never
      // reaches PlusUserHeadBinding.bind.
      PlusUserHeadBinding binding_plusUserHead = PlusUserHeadBinding.bind(plusUserHead);

      return new ActivityAjjyPlusPushSetBinding((RelativeLayout) rootView, plusSwitchOpenPush,
          binding_plusUserHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
