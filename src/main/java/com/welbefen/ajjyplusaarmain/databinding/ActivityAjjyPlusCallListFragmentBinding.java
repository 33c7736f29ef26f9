/*
 * Wraps activity_ajjy_plus_call_list_fragment, whose one looked-up child is a RecyclerView under a
 * RelativeLayout root. inflate builds the layout, and bind resolves the list before the
 * constructor runs, throwing if it is absent.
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

public final class ActivityAjjyPlusCallListFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView plusCallListRecycler;

  public ActivityAjjyPlusCallListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusCallListRecycler) {
    this.rootView = rootView;
    this.plusCallListRecycler = plusCallListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCallListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCallListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so the layout root comes back; a true attachToParent is
    // applied by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_call_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCallListFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    // With a single lookup, any break means plus_call_list_recycler was not found, and the message
    // names plusCallListRecycler.
    missingId: {
      missingId = "plusCallListRecycler";
      RecyclerView plusCallListRecycler = (RecyclerView) rootView.findViewById(R.id.plus_call_list_recycler);
      if (plusCallListRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated root is not a RelativeLayout.
      return new ActivityAjjyPlusCallListFragmentBinding((RelativeLayout) rootView,
          plusCallListRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
