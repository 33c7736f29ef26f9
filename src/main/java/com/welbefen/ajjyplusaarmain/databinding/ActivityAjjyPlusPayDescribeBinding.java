/*
 * Typed access to the activity_ajjy_plus_pay_describe layout: an included header wrapped as
 * PlusPropertyHeadBinding and a WebView. inflate inflates the layout, optionally adds it to a
 * parent, and calls bind. bind finds the header root, binds it, then finds the WebView under
 * R.id.web_view. A missing id ends bind with a NullPointerException naming the field.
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
    // Not attached during inflate, so bind receives the layout root. Attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPayDescribeBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.plus_property_head;
      View plusPropertyHead = rootView.findViewById(id);
      if (plusPropertyHead == null) {
        missingId = "plusPropertyHead";
        break missingId;
      }
      // The header is bound before the WebView lookup, so a missing header is reported ahead of a
      // missing webView.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ActivityAjjyPlusPayDescribeBinding((RelativeLayout) rootView,
          binding_plusPropertyHead, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
