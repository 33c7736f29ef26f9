/*
 * Typed access to the activity_ajjy_plus_notice layout: a header included as
 * PlusNoticeHeadBinding, a TabLayout and a ViewPager2. The inflate overloads inflate the layout,
 * optionally attach it to a parent, and hand the root to bind. bind checks the header, then the
 * tab layout, then the pager. The header is bound into its nested binding as soon as it is found,
 * so that nested bind runs before the tab and pager checks. The first missing id ends bind with a
 * NullPointerException naming the field.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welbefen.ajjyplusaarmain.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAjjyPlusNoticeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included header rather than a View. Its root is the child found under
   * R.id.plus_notice_head.
   */
  @NonNull
  public final PlusNoticeHeadBinding plusNoticeHead;

  @NonNull
  public final TabLayout plusNoticeTabLayout;

  @NonNull
  public final ViewPager2 plusNoticeTabViewPage2;

  public ActivityAjjyPlusNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusNoticeHeadBinding plusNoticeHead, @NonNull TabLayout plusNoticeTabLayout,
      @NonNull ViewPager2 plusNoticeTabViewPage2) {
    this.rootView = rootView;
    this.plusNoticeHead = plusNoticeHead;
    this.plusNoticeTabLayout = plusNoticeTabLayout;
    this.plusNoticeTabViewPage2 = plusNoticeTabViewPage2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView below throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.plus_notice_head;
      View plusNoticeHead = rootView.findViewById(id);
      if (plusNoticeHead == null) {
        missingId = "plusNoticeHead";
        break missingId;
      }
      // Runs before the TabLayout lookup, so if the header's own bind throws, a missing tab layout
      // or pager is never reported.
      PlusNoticeHeadBinding binding_plusNoticeHead = PlusNoticeHeadBinding.bind(plusNoticeHead);

      id = R.id.plus_notice_tab_layout;
      TabLayout plusNoticeTabLayout = rootView.findViewById(id);
      if (plusNoticeTabLayout == null) {
        missingId = "plusNoticeTabLayout";
        break missingId;
      }

      id = R.id.plus_notice_tab_viewPage2;
      ViewPager2 plusNoticeTabViewPage2 = rootView.findViewById(id);
      if (plusNoticeTabViewPage2 == null) {
        missingId = "plusNoticeTabViewPage2";
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ActivityAjjyPlusNoticeBinding((RelativeLayout) rootView, binding_plusNoticeHead,
          plusNoticeTabLayout, plusNoticeTabViewPage2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
