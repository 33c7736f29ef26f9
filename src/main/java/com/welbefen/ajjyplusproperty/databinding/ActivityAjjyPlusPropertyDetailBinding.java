/*
 * Wraps the property-detail layout, whose only bound child is the included header. inflate builds
 * the view tree and hands it to bind, which finds the header by ID, wraps it with
 * PlusPropertyHeadBinding.bind and stores both.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

@SuppressWarnings("all")
public final class ActivityAjjyPlusPropertyDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusPropertyHeadBinding propertyHead;

  public ActivityAjjyPlusPropertyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusPropertyHeadBinding propertyHead) {
    this.rootView = rootView;
    this.propertyHead = propertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_property_detail, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPropertyDetailBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block. A missing header throws at once with
    // the name plusPropertyHead.
    View propertyHead = rootView.findViewById(R.id.plus_property_head);
    if (propertyHead == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("plusPropertyHead"));
    }
    PlusPropertyHeadBinding binding_propertyHead = PlusPropertyHeadBinding.bind(propertyHead);

    // The root must be a RelativeLayout or this cast throws ClassCastException.
    return new ActivityAjjyPlusPropertyDetailBinding((RelativeLayout) rootView,
        binding_propertyHead);
  }
}
