/*
 * Gives typed access to the views of the activity_ajjy_plus_extension_detail layout under a
 * RelativeLayout root. These are three TextViews named for position, time and type, plus an
 * included head held as a PlusSecurityHeadBinding. Both inflate overloads route through bind,
 * which finds each view by ID and stops at the first missing one with a NullPointerException
 * naming its field. Otherwise bind returns a binding holding all four along with the root.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusExtensionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The three TextView fields are fixed at construction, and this class never writes text into
   * them, so setting their content is up to the caller.
   */
  @NonNull
  public final TextView plusExtensionDetailPosition;

  @NonNull
  public final TextView plusExtensionDetailTime;

  @NonNull
  public final TextView plusExtensionDetailType;

  @NonNull
  public final PlusSecurityHeadBinding plusSecurityHead;

  public ActivityAjjyPlusExtensionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusExtensionDetailPosition, @NonNull TextView plusExtensionDetailTime,
      @NonNull TextView plusExtensionDetailType,
      @NonNull PlusSecurityHeadBinding plusSecurityHead) {
    this.rootView = rootView;
    this.plusExtensionDetailPosition = plusExtensionDetailPosition;
    this.plusExtensionDetailTime = plusExtensionDetailTime;
    this.plusExtensionDetailType = plusExtensionDetailType;
    this.plusSecurityHead = plusSecurityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusExtensionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusExtensionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true the root is added with
    // addView before bind runs, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_extension_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusExtensionDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The three TextViews are checked before the head. For example, if both
    // plus_extension_detail_time and the head are missing, the message names
    // plusExtensionDetailTime.
    missingId: {
      id = R.id.plus_extension_detail_position;
      TextView plusExtensionDetailPosition = rootView.findViewById(id);
      if (plusExtensionDetailPosition == null) {
        missingId = "plusExtensionDetailPosition";
        break missingId;
      }

      id = R.id.plus_extension_detail_time;
      TextView plusExtensionDetailTime = rootView.findViewById(id);
      if (plusExtensionDetailTime == null) {
        missingId = "plusExtensionDetailTime";
        break missingId;
      }

      id = R.id.plus_extension_detail_type;
      TextView plusExtensionDetailType = rootView.findViewById(id);
      if (plusExtensionDetailType == null) {
        missingId = "plusExtensionDetailType";
        break missingId;
      }

      id = R.id.plus_security_head;
      View plusSecurityHead = rootView.findViewById(id);
      if (plusSecurityHead == null) {
        missingId = "plusSecurityHead";
        break missingId;
      }
      // PlusSecurityHeadBinding.bind receives the included head view as its root, and this call
      // runs only once that view has been found.
      PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

      return new ActivityAjjyPlusExtensionDetailBinding((RelativeLayout) rootView,
          plusExtensionDetailPosition, plusExtensionDetailTime, plusExtensionDetailType,
          binding_plusSecurityHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
