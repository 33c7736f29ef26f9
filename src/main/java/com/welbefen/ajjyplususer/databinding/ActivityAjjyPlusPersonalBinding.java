/*
 * Connects the activity_ajjy_plus_personal layout to its header, an EditText, a Button, an inner
 * RelativeLayout and a TextView. inflate builds the tree and calls bind, which looks up each view
 * by id in order and wraps the header in its own PlusUserHeadBinding. If a view cannot be found,
 * bind throws a NullPointerException naming the first such view instead of returning.
 */
package com.welbefen.ajjyplususer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusPersonalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusUserHeadBinding userHead;

  @NonNull
  public final EditText nowNameInput;

  @NonNull
  public final Button nowNameButton;

  @NonNull
  public final RelativeLayout nowNameLayout;

  @NonNull
  public final TextView nowNameTip;

  public ActivityAjjyPlusPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusUserHeadBinding userHead, @NonNull EditText nowNameInput,
      @NonNull Button nowNameButton, @NonNull RelativeLayout nowNameLayout,
      @NonNull TextView nowNameTip) {
    this.rootView = rootView;
    this.userHead = userHead;
    this.nowNameInput = nowNameInput;
    this.nowNameButton = nowNameButton;
    this.nowNameLayout = nowNameLayout;
    this.nowNameTip = nowNameTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout parameters only. Attaching is left to the check below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPersonalBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      // The header is checked first, so a layout missing it reports plusUserHead even if later
      // views are absent too.
      missingId = "plusUserHead";
      View plusUserHead = rootView.findViewById(R.id.plus_user_head);
      if (plusUserHead == null) {
        break missingId;
      }
      // The header view is wrapped before the remaining lookups run, so its binding is built even
      // when a later lookup fails and bind throws.
      PlusUserHeadBinding userHead = PlusUserHeadBinding.bind(plusUserHead);

      missingId = "plusUserNowName";
      EditText nowNameInput = rootView.findViewById(R.id.plus_user_now_name);
      if (nowNameInput == null) {
        break missingId;
      }

      missingId = "plusUserNowNameBtn";
      Button nowNameButton = rootView.findViewById(R.id.plus_user_now_name_btn);
      if (nowNameButton == null) {
        break missingId;
      }

      missingId = "plusUserNowNameRel";
      RelativeLayout nowNameLayout = rootView.findViewById(R.id.plus_user_now_name_rel);
      if (nowNameLayout == null) {
        break missingId;
      }

      missingId = "plusUserNowNameTig";
      TextView nowNameTip = rootView.findViewById(R.id.plus_user_now_name_tig);
      if (nowNameTip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and the argument order must match the
      // constructor's parameters.
      return new ActivityAjjyPlusPersonalBinding((RelativeLayout) rootView, userHead, nowNameInput,
          nowNameButton, nowNameLayout, nowNameTip);
    }
    // For a layout that lacks plus_user_now_name_tig but has the rest, every earlier lookup passes
    // and the message reads "Missing required view with ID: plusUserNowNameTig".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
