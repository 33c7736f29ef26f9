/*
 * Connects the activity_ajjy_plus_push_set layout to a Switch and the header view. inflate builds
 * the tree and calls bind, which finds the Switch, then the header, wraps the header in a
 * PlusUserHeadBinding and returns the binding. A null lookup instead ends in a
 * NullPointerException naming that view.
 */
package com.welbefen.ajjyplususer.databinding;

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
  public final Switch openPushSwitch;

  @NonNull
  public final PlusUserHeadBinding userHead;

  public ActivityAjjyPlusPushSetBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch openPushSwitch, @NonNull PlusUserHeadBinding userHead) {
    this.rootView = rootView;
    this.openPushSwitch = openPushSwitch;
    this.userHead = userHead;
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
    // Parent only supplies layout parameters here; a true attachToParent needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_push_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPushSetBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "plusSwitchOpenPush";
      // findViewById takes its type from the variable, so a view under this id that is not a
      // Switch throws ClassCastException at this assignment.
      Switch openPushSwitch = rootView.findViewById(R.id.plus_switch_open_push);
      if (openPushSwitch == null) {
        break missingId;
      }

      missingId = "plusUserHead";
      View plusUserHead = rootView.findViewById(R.id.plus_user_head);
      if (plusUserHead == null) {
        break missingId;
      }
      PlusUserHeadBinding userHead = PlusUserHeadBinding.bind(plusUserHead);

      return new ActivityAjjyPlusPushSetBinding((RelativeLayout) rootView, openPushSwitch,
          userHead);
    }
    // If the Switch is missing, the header is never looked up and the message ends in
    // plusSwitchOpenPush.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
