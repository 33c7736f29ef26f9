/*
 * Wraps the main layout: a frame, a pager and two included sub-layouts whose views are bound
 * through their own binding classes' bind. Both inflate overloads delegate to bind, which checks
 * the views in a fixed order and builds the object only when all are present. Each nested binding
 * is built as soon as its include root is found. Anything the nested bind does therefore happens
 * before the later top-level views are checked.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welbefen.ajjyplusproject.R;

public final class ActivityAjjyPlusMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout plusCallTipMainFra;

  @NonNull
  public final ActivityMainPlusCallTipBinding plusCallTipBinding;

  @NonNull
  public final PlusMainViewTabBarBinding plusMainIncludeBinding;

  @NonNull
  public final ViewPager2 plusMainTabViewPager;

  public ActivityAjjyPlusMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout plusCallTipMainFra,
      @NonNull ActivityMainPlusCallTipBinding plusCallTipBinding,
      @NonNull PlusMainViewTabBarBinding plusMainIncludeBinding,
      @NonNull ViewPager2 plusMainTabViewPager) {
    this.rootView = rootView;
    this.plusCallTipMainFra = plusCallTipMainFra;
    this.plusCallTipBinding = plusCallTipBinding;
    this.plusMainIncludeBinding = plusMainIncludeBinding;
    this.plusMainTabViewPager = plusMainTabViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The manual addView below attaches
    // it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusMainBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // A break jumps past the return straight to the throw, and missingId then holds the last name
    // assigned. For example, if the frame and the first include are found but the tab bar include
    // is not, the message ends in "plusMainInclude".
    missingId: {
      missingId = "plusCallTipMainFra";
      FrameLayout plusCallTipMainFra = rootView.findViewById(R.id.plus_call_tip_main_fra);
      if (plusCallTipMainFra == null) {
        break missingId;
      }

      missingId = "plusCallTipMainInclude";
      View plusCallTipMainInclude = rootView.findViewById(R.id.plus_call_tip_main_include);
      if (plusCallTipMainInclude == null) {
        break missingId;
      }
      ActivityMainPlusCallTipBinding plusCallTipBinding = ActivityMainPlusCallTipBinding.bind(plusCallTipMainInclude);

      missingId = "plusMainInclude";
      View plusMainInclude = rootView.findViewById(R.id.plus_main_include);
      if (plusMainInclude == null) {
        break missingId;
      }
      PlusMainViewTabBarBinding plusMainIncludeBinding = PlusMainViewTabBarBinding.bind(plusMainInclude);

      // Errors for this view report the string below, not the field name plusMainTabViewPager, so
      // search logs for that string.
      missingId = "plusMainTabViewPage2";
      ViewPager2 plusMainTabViewPager = rootView.findViewById(R.id.plus_main_tab_viewPage2);
      if (plusMainTabViewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityAjjyPlusMainBinding((RelativeLayout) rootView, plusCallTipMainFra,
          plusCallTipBinding, plusMainIncludeBinding, plusMainTabViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
