/*
 * Holds the RelativeLayout root and the single RecyclerView of the
 * activity_ajjy_plus_protection_list_fragment layout. The inflate overloads build the tree and
 * delegate to bind, which is also the entry point for a tree inflated elsewhere.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusProtectionListFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView plusProtectionListRecycler;

  public ActivityAjjyPlusProtectionListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusProtectionListRecycler) {
    this.rootView = rootView;
    this.plusProtectionListRecycler = plusProtectionListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusProtectionListFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusProtectionListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the view is added only by the explicit addView below. With
    // attachToParent true, a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_protection_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusProtectionListFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With only one lookup in the labeled block, a failure can only report
      // plusProtectionListRecycler.
      missingId = "plusProtectionListRecycler";
      RecyclerView plusProtectionListRecycler =
          (RecyclerView) rootView.findViewById(R.id.plus_protection_list_recycler);
      if (plusProtectionListRecycler == null) {
        break missingId;
      }

      // rootView is cast without a check, so bind accepts only trees whose top view is a
      // RelativeLayout.
      return new ActivityAjjyPlusProtectionListFragmentBinding((RelativeLayout) rootView,
          plusProtectionListRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
