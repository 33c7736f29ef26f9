/*
 * Holds the scanner screen's views: a FrameLayout root and its single ZXingScannerView child.
 * inflate builds the layout and passes its root to bind. bind throws a NullPointerException naming
 * scannerView if that child is not found under the root.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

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
  public final FrameLayout rootLayout;

  @NonNull
  public final ZXingScannerView scannerView;

  public ActivityPlusScannerBinding(@NonNull FrameLayout rootLayout,
      @NonNull ZXingScannerView scannerView) {
    this.rootLayout = rootLayout;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPlusScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by hand below so the
    // returned view is the FrameLayout root itself.
    View root = inflater.inflate(R.layout.activity_plus_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusScannerBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "scannerView";
      ZXingScannerView scannerView = rootView.findViewById(R.id.scanner_view);
      if (scannerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new ActivityPlusScannerBinding((FrameLayout) rootView, scannerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
