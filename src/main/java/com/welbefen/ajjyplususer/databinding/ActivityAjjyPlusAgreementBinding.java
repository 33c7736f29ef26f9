/*
 * Connects the activity_ajjy_plus_agreement layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind finds a WebView and the header view by id, wraps the header in
 * a PlusUserHeadBinding, and returns a binding whose getRoot is the layout's RelativeLayout root.
 * When a lookup yields null, bind throws instead of returning, so any binding it returns has both
 * views set.
 */
package com.welbefen.ajjyplususer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusAgreementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView userAgreement;

  @NonNull
  public final PlusUserHeadBinding userHead;

  public ActivityAjjyPlusAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView userAgreement, @NonNull PlusUserHeadBinding userHead) {
    this.rootView = rootView;
    this.userAgreement = userAgreement;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Attaching
    // happens below, so parent may be null whenever attachToParent is false.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusAgreementBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "plusUserAgreement";
      WebView userAgreement = rootView.findViewById(R.id.plus_user_agreement);
      if (userAgreement == null) {
        break missingId;
      }

      missingId = "plusUserHead";
      View plusUserHead = rootView.findViewById(R.id.plus_user_head);
      if (plusUserHead == null) {
        break missingId;
      }
      PlusUserHeadBinding userHead = PlusUserHeadBinding.bind(plusUserHead);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAjjyPlusAgreementBinding((RelativeLayout) rootView, userAgreement,
          userHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
