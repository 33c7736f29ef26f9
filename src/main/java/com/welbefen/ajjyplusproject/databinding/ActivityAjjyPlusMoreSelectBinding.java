/*
 * Wraps the more-select layout, which holds a RecyclerView and an included header bound through
 * PlusAppHeadBinding. Both inflate overloads route to bind, which looks the views up in order and
 * throws a NullPointerException naming the first one absent, so a returned binding has every field
 * set.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusproject.R;

public final class ActivityAjjyPlusMoreSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView plusHomeMoreSelect;

  @NonNull
  public final PlusAppHeadBinding plusMoreSelectHeadBinding;

  public ActivityAjjyPlusMoreSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusHomeMoreSelect,
      @NonNull PlusAppHeadBinding plusMoreSelectHeadBinding) {
    this.rootView = rootView;
    this.plusHomeMoreSelect = plusHomeMoreSelect;
    this.plusMoreSelectHeadBinding = plusMoreSelectHeadBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the branch below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_more_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusMoreSelectBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "plusHomeMoreSelect";
      RecyclerView plusHomeMoreSelect = rootView.findViewById(R.id.plus_home_more_select);
      if (plusHomeMoreSelect == null) {
        break missingId;
      }

      // Only the include root is checked here; the views inside it are left to
      // PlusAppHeadBinding.bind on the next step.
      missingId = "plusMoreSelectHead";
      View plusMoreSelectHead = rootView.findViewById(R.id.plus_more_select_head);
      if (plusMoreSelectHead == null) {
        break missingId;
      }
      PlusAppHeadBinding plusMoreSelectHeadBinding = PlusAppHeadBinding.bind(plusMoreSelectHead);

      // If the root is not a RelativeLayout, this throws ClassCastException rather than
      // NullPointerException.
      return new ActivityAjjyPlusMoreSelectBinding((RelativeLayout) rootView, plusHomeMoreSelect,
          plusMoreSelectHeadBinding);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
