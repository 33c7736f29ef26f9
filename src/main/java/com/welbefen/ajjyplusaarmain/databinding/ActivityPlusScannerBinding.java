/*
 * Binds the activity_plus_scanner layout's FrameLayout root and its single ZXingScannerView;
 * inflate delegates to bind, which throws a NullPointerException naming scannerView when that view
 * is absent.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityPlusScannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZXingScannerView scannerView;

  public ActivityPlusScannerBinding(@NonNull FrameLayout rootView,
      @NonNull ZXingScannerView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching takes layout params from parent yet returns the
    // layout's root; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_plus_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusScannerBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all of its descendants.
    ZXingScannerView scannerView = rootView.findViewById(R.id.scanner_view);
    if (scannerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("scannerView"));
    }
    // The root must itself be a FrameLayout, or this cast throws ClassCastException.
    return new ActivityPlusScannerBinding((FrameLayout) rootView, scannerView);
  }
}
