/*
 * Wraps the first-start layout: it inflates the layout or takes an already inflated root, looks up
 * the two child views by id and keeps them in final fields. Both inflate overloads end in bind, so
 * a layout missing either view fails when the binding is created, with a NullPointerException
 * naming that view, rather than later when the view is used.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welbefen.ajjyplusproject.R;

public final class ActivityAjjyPlusFirstStartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View headTopCenterTigBg;

  @NonNull
  public final ViewPager plusFirstStartViewpager;

  public ActivityAjjyPlusFirstStartBinding(@NonNull RelativeLayout rootView,
      @NonNull View headTopCenterTigBg, @NonNull ViewPager plusFirstStartViewpager) {
    this.rootView = rootView;
    this.headTopCenterTigBg = headTopCenterTigBg;
    this.plusFirstStartViewpager = plusFirstStartViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_first_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusFirstStartBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labelled block to the throw below, so only the first
    // missing view, in lookup order, is named.
    missingId: {
      missingId = "headTopCenterTigBg";
      View headTopCenterTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
      if (headTopCenterTigBg == null) {
        break missingId;
      }

      missingId = "plusFirstStartViewpager";
      ViewPager plusFirstStartViewpager = rootView.findViewById(R.id.plus_first_start_viewpager);
      if (plusFirstStartViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAjjyPlusFirstStartBinding((RelativeLayout) rootView, headTopCenterTigBg,
          plusFirstStartViewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
