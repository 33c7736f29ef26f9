/*
 * Gives typed access to the views of the activity_plus_web_loading layout: a nested header binding
 * and a WebView under a RelativeLayout root. inflate builds the views from the resource and hands
 * the root to bind. bind finds both views by id, header first, and throws NullPointerException
 * naming the first one that is absent.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityPlusWebLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusPropertyHeadBinding plusWebLoadingHead;

  @NonNull
  public final WebView plusWebLoadingView;

  /**
   * Stores the references without checking them; bind is where their presence is verified.
   */
  public ActivityPlusWebLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusPropertyHeadBinding plusWebLoadingHead, @NonNull WebView plusWebLoadingView) {
    this.rootView = rootView;
    this.plusWebLoadingHead = plusWebLoadingHead;
    this.plusWebLoadingView = plusWebLoadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusWebLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusWebLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only shapes the root's layout params. addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plus_web_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusWebLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // Breaking out of this block skips the return. If the header is missing, the message names
    // plusWebLoadingHead even when the WebView is absent too.
    missingId: {
      missingId = "plusWebLoadingHead";
      View plusWebLoadingHead = rootView.findViewById(R.id.plus_web_loading_head);
      if (plusWebLoadingHead == null) {
        break missingId;
      }
      // The header view is turned into its own binding before the WebView lookup runs.
      PlusPropertyHeadBinding binding_plusWebLoadingHead = PlusPropertyHeadBinding.bind(plusWebLoadingHead);

      missingId = "plusWebLoadingView";
      WebView plusWebLoadingView = rootView.findViewById(R.id.plus_web_loading_view);
      if (plusWebLoadingView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityPlusWebLoadingBinding((RelativeLayout) rootView, binding_plusWebLoadingHead,
          plusWebLoadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
