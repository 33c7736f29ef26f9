/*
 * Binds a layout with one button and one title text under a RelativeLayout root, following the
 * same inflate-then-bind path as the other bindings. bind looks up the button and then the text,
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusproject.R;

public final class FragmentAjjyPlusHomeTestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button testFragmentButton;

  @NonNull
  public final TextView testFragmentTitleText;

  public FragmentAjjyPlusHomeTestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button testFragmentButton, @NonNull TextView testFragmentTitleText) {
    this.rootView = rootView;
    this.testFragmentButton = testFragmentButton;
    this.testFragmentTitleText = testFragmentTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAjjyPlusHomeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAjjyPlusHomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching. The branch below attaches by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ajjy_plus_home_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAjjyPlusHomeTestBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // With both views absent, only "testFragmentButton" is reported, since the first break skips
    // the second lookup.
    missingId: {
      missingId = "testFragmentButton";
      Button testFragmentButton = rootView.findViewById(R.id.test_fragment_button);
      if (testFragmentButton == null) {
        break missingId;
      }

      missingId = "testFragmentTitleText";
      TextView testFragmentTitleText = rootView.findViewById(R.id.test_fragment_title_text);
      if (testFragmentTitleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentAjjyPlusHomeTestBinding((RelativeLayout) rootView, testFragmentButton,
          testFragmentTitleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
