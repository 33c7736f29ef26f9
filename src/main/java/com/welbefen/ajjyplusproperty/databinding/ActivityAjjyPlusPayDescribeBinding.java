/*
 * Binds the activity_ajjy_plus_pay_describe layout: a RelativeLayout root, the included header and
 * a WebView. inflate builds the tree and bind resolves the header before the WebView, returning a
 * binding with both set or throwing NullPointerException named after the missing one.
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

/**
 * 账单详情
 *
 */
public final class ActivityAjjyPlusPayDescribeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  @NonNull
  public final WebView webView;

  public ActivityAjjyPlusPayDescribeBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusPropertyHeadBinding plusPropertyHead, @NonNull WebView webView) {
    this.rootView = rootView;
    this.plusPropertyHead = plusPropertyHead;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPayDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPayDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPayDescribeBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingView;
    missingId: {
      missingView = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      // The header is bound before webView is checked. PlusPropertyHeadBinding.bind therefore runs
      // even when webView turns out to be missing and the method throws anyway.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      missingView = "webView";
      WebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityAjjyPlusPayDescribeBinding((RelativeLayout) rootView,
          binding_plusPropertyHead, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
