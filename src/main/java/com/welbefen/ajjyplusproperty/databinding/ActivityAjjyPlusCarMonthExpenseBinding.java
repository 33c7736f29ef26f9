/*
 * Binds the car monthly expense layout to its two required children, a WebView and the shared
 * header, which is wrapped in PlusPropertyHeadBinding. inflate creates the view tree and hands it
 * to bind. bind checks each view in order and throws, naming the first one it could not find.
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

public final class ActivityAjjyPlusCarMonthExpenseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Page content is loaded into this view by the caller, not by the binding.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final PlusPropertyHeadBinding propertyHead;

  public ActivityAjjyPlusCarMonthExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webView, @NonNull PlusPropertyHeadBinding propertyHead) {
    this.rootView = rootView;
    this.webView = webView;
    this.propertyHead = propertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarMonthExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarMonthExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true the root is added by hand, so parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_month_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarMonthExpenseBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break reports which of the two views was absent.
    missingId: {
      missingId = "plusCarPayMonthWeb";
      WebView webView = rootView.findViewById(R.id.plus_car_pay_month_web);
      if (webView == null) {
        break missingId;
      }

      missingId = "plusPropertyHead";
      View propertyHead = rootView.findViewById(R.id.plus_property_head);
      if (propertyHead == null) {
        break missingId;
      }
      PlusPropertyHeadBinding binding_propertyHead = PlusPropertyHeadBinding.bind(propertyHead);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityAjjyPlusCarMonthExpenseBinding((RelativeLayout) rootView, webView,
          binding_propertyHead);
    }
    // Runs only after a break, because a full match returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
