/*
 * Binds the activity_ajjy_plus_protection_list_fragment layout, whose RelativeLayout root holds
 * one RecyclerView. inflate builds the tree and hands it to bind, and only bind checks that the
 * list view exists before the binding object is made.
 */
package com.welbefen.ajjyplusnotice.databinding;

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
    // With a null parent, the inflated root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusProtectionListFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so the value is always the layout root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_protection_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusProtectionListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.plus_protection_list_recycler;
      missingId = "plusProtectionListRecycler";
      // findViewById searches rootView and its descendants, so the recycler may sit at any depth
      // under the root.
      RecyclerView plusProtectionListRecycler = rootView.findViewById(id);
      if (plusProtectionListRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityAjjyPlusProtectionListFragmentBinding((RelativeLayout) rootView,
          plusProtectionListRecycler);
    }
    // Only one lookup comes before this line, so the message can only name
    // plusProtectionListRecycler.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
