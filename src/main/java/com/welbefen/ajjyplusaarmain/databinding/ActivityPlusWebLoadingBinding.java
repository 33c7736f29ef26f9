/*
 * Binds the activity_plus_web_loading layout to a RelativeLayout root, a header wrapped in a
 * nested PlusPropertyHeadBinding, and a WebView. inflate passes the new tree to bind, which finds
 * both children or throws a NullPointerException naming the first one missing.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
  public final PlusPropertyHeadBinding head;

  /**
   * Found under id plus_web_loading_view, so if it is missing the error names plusWebLoadingView,
   * not webView.
   */
  @NonNull
  public final WebView webView;

  public ActivityPlusWebLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusPropertyHeadBinding head, @NonNull WebView webView) {
    this.rootView = rootView;
    this.head = head;
    this.webView = webView;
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
    View root = inflater.inflate(R.layout.activity_plus_web_loading, parent, false);
    // Adds the root only on request; this path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusWebLoadingBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "plusWebLoadingHead";
      View plusWebLoadingHead = rootView.findViewById(R.id.plus_web_loading_head);
      if (plusWebLoadingHead == null) {
        break missingId;
      }
      // This header is wrapped as PlusPropertyHeadBinding, whereas the three bindings above use
      // PlusOpenHeadBinding.
      PlusPropertyHeadBinding binding_head = PlusPropertyHeadBinding.bind(plusWebLoadingHead);

      missingId = "plusWebLoadingView";
      WebView plusWebLoadingView = rootView.findViewById(R.id.plus_web_loading_view);
      if (plusWebLoadingView == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; a non-RelativeLayout root fails here with
      // ClassCastException.
      return new ActivityPlusWebLoadingBinding((RelativeLayout) rootView, binding_head,
          plusWebLoadingView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
