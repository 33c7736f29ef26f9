/*
 * Binds the activity_ajjy_plus_deploy_detail layout: three TextViews and a security header inside
 * a RelativeLayout root. Both inflate overloads pass the inflated root to bind, which looks the
 * views up in field order, wraps the header with PlusSecurityHeadBinding and throws naming the
 * first missing ID.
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

public final class ActivityAjjyPlusDeployDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusDeployDetailPosition;

  @NonNull
  public final TextView plusDeployDetailTime;

  @NonNull
  public final TextView plusDeployDetailType;

  /**
   * A nested binding rather than a View, so the header's own children come from
   * PlusSecurityHeadBinding.
   */
  @NonNull
  public final PlusSecurityHeadBinding plusSecurityHead;

  /**
   * Assigns references without checking; bind is what ensures they exist.
   */
  public ActivityAjjyPlusDeployDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusDeployDetailPosition, @NonNull TextView plusDeployDetailTime,
      @NonNull TextView plusDeployDetailType, @NonNull PlusSecurityHeadBinding plusSecurityHead) {
    this.rootView = rootView;
    this.plusDeployDetailPosition = plusDeployDetailPosition;
    this.plusDeployDetailTime = plusDeployDetailTime;
    this.plusDeployDetailType = plusDeployDetailType;
    this.plusSecurityHead = plusSecurityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusDeployDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusDeployDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_deploy_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusDeployDetailBinding bind(@NonNull View rootView) {
    String id;
    // The first failed lookup sets id and breaks out; e.g. a layout missing
    // plus_deploy_detail_time reports plusDeployDetailTime and never checks the type view or
    // header.
    missingId: {
      // findViewById infers TextView from the assignment, so a different view type at this ID
      // throws ClassCastException instead.
      TextView plusDeployDetailPosition = rootView.findViewById(R.id.plus_deploy_detail_position);
      if (plusDeployDetailPosition == null) {
        id = "plusDeployDetailPosition";
        break missingId;
      }
      TextView plusDeployDetailTime = rootView.findViewById(R.id.plus_deploy_detail_time);
      if (plusDeployDetailTime == null) {
        id = "plusDeployDetailTime";
        break missingId;
      }
      TextView plusDeployDetailType = rootView.findViewById(R.id.plus_deploy_detail_type);
      if (plusDeployDetailType == null) {
        id = "plusDeployDetailType";
        break missingId;
      }
      View plusSecurityHead = rootView.findViewById(R.id.plus_security_head);
      if (plusSecurityHead == null) {
        id = "plusSecurityHead";
        break missingId;
      }
      // The header is wrapped only after the three text views were found.
      PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);
      return new ActivityAjjyPlusDeployDetailBinding((RelativeLayout) rootView,
          plusDeployDetailPosition, plusDeployDetailTime, plusDeployDetailType,
          binding_plusSecurityHead);
    }
    // Reached only via break, so id is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
