/*
 * Binds the call-tip layout's two image views and text view to final fields on top of its
 * RelativeLayout root. The standalone inflate overloads and bind share one path.
 * ActivityAjjyPlusMainBinding.bind also calls bind here on the include root it finds, so this
 * class is what checks the inner views of that include.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusproject.R;

/**
 * 生成的ViewBinding用于布局资源R.layout.activity_main_plus_call_tip.
 */
public final class ActivityMainPlusCallTipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView plusMainCallImgClose;

  @NonNull
  public final ImageView plusMainCallImgOpen;

  @NonNull
  public final TextView plusMainCallText;

  public ActivityMainPlusCallTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plusMainCallImgClose, @NonNull ImageView plusMainCallImgOpen,
      @NonNull TextView plusMainCallText) {
    this.rootView = rootView;
    this.plusMainCallImgClose = plusMainCallImgClose;
    this.plusMainCallImgOpen = plusMainCallImgOpen;
    this.plusMainCallText = plusMainCallText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPlusCallTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPlusCallTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is left to the branch below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_plus_call_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPlusCallTipBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run close image, open image, then text, and the first null breaks to the throw with
    // that view's name. For example, the message names "plusMainCallImgOpen" when only the close
    // image is found.
    missingId: {
      missingId = "plusMainCallImgClose";
      ImageView plusMainCallImgClose = rootView.findViewById(R.id.plus_main_call_img_close);
      if (plusMainCallImgClose == null) {
        break missingId;
      }

      missingId = "plusMainCallImgOpen";
      ImageView plusMainCallImgOpen = rootView.findViewById(R.id.plus_main_call_img_open);
      if (plusMainCallImgOpen == null) {
        break missingId;
      }

      missingId = "plusMainCallText";
      TextView plusMainCallText = rootView.findViewById(R.id.plus_main_call_text);
      if (plusMainCallText == null) {
        break missingId;
      }

      // When reached through the main layout, the root here is the view found under
      // plus_call_tip_main_include, and it must be a RelativeLayout or the cast throws.
      return new ActivityMainPlusCallTipBinding((RelativeLayout) rootView, plusMainCallImgClose,
          plusMainCallImgOpen, plusMainCallText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
