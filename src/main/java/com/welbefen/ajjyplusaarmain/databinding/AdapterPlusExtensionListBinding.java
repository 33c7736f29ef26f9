/*
 * Holds typed references to the views of the adapter_plus_extension_list layout. The two inflate
 * overloads load that layout and pass its root to bind, which callers may also use on an existing
 * tree. bind locates seven child views, two ImageViews, one RelativeLayout, one LinearLayout and
 * three TextViews, in field order. It returns a new holder only when all are present; the first
 * missing one stops binding with an exception naming it. Instances never change after
 * construction.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusExtensionListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adapterPlusExtensionImg;

  @NonNull
  public final RelativeLayout adapterPlusExtensionListRel;

  @NonNull
  public final LinearLayout adapterPlusExtensionMsgLay;

  /**
   * Second ImageView in the item, distinct from adapterPlusExtensionImg. It is looked up fourth,
   * after the message layout.
   */
  @NonNull
  public final ImageView adapterPlusExtensionNext;

  @NonNull
  public final TextView adapterPlusExtensionPosition;

  @NonNull
  public final TextView adapterPlusExtensionTime;

  @NonNull
  public final TextView adapterPlusExtensionType;

  public AdapterPlusExtensionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterPlusExtensionImg,
      @NonNull RelativeLayout adapterPlusExtensionListRel,
      @NonNull LinearLayout adapterPlusExtensionMsgLay,
      @NonNull ImageView adapterPlusExtensionNext,
      @NonNull TextView adapterPlusExtensionPosition, @NonNull TextView adapterPlusExtensionTime,
      @NonNull TextView adapterPlusExtensionType) {
    this.rootView = rootView;
    this.adapterPlusExtensionImg = adapterPlusExtensionImg;
    this.adapterPlusExtensionListRel = adapterPlusExtensionListRel;
    this.adapterPlusExtensionMsgLay = adapterPlusExtensionMsgLay;
    this.adapterPlusExtensionNext = adapterPlusExtensionNext;
    this.adapterPlusExtensionPosition = adapterPlusExtensionPosition;
    this.adapterPlusExtensionTime = adapterPlusExtensionTime;
    this.adapterPlusExtensionType = adapterPlusExtensionType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Hands back the root reference held since construction; no view is looked up again.
    return rootView;
  }

  @NonNull
  public static AdapterPlusExtensionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusExtensionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root instead of parent. parent, when
    // given, only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.adapter_plus_extension_list, parent, false);
    // Attaching by hand keeps bind's input the same in both cases. A null parent with
    // attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusExtensionListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup that returns null stores its field name and breaks out of this block to the
    // throw below. Later lookups are skipped, so only the first gap in field order is reported.
    missingId: {
      // findViewById covers rootView and all its descendants. A view of the wrong class under this
      // ID throws ClassCastException at the cast.
      ImageView adapterPlusExtensionImg = (ImageView) rootView.findViewById(R.id.adapter_plus_extension_img);
      if (adapterPlusExtensionImg == null) {
        missingId = "adapterPlusExtensionImg";
        break missingId;
      }

      RelativeLayout adapterPlusExtensionListRel = (RelativeLayout) rootView.findViewById(R.id.adapter_plus_extension_list_rel);
      if (adapterPlusExtensionListRel == null) {
        missingId = "adapterPlusExtensionListRel";
        break missingId;
      }

      LinearLayout adapterPlusExtensionMsgLay = (LinearLayout) rootView.findViewById(R.id.adapter_plus_extension_msg_lay);
      if (adapterPlusExtensionMsgLay == null) {
        missingId = "adapterPlusExtensionMsgLay";
        break missingId;
      }

      // Example: if the layout lacks this view, the three lookups above succeed, missingId becomes
      // adapterPlusExtensionNext, and the three TextViews are never looked up.
      ImageView adapterPlusExtensionNext = (ImageView) rootView.findViewById(R.id.adapter_plus_extension_next);
      if (adapterPlusExtensionNext == null) {
        missingId = "adapterPlusExtensionNext";
        break missingId;
      }

      TextView adapterPlusExtensionPosition = (TextView) rootView.findViewById(R.id.adapter_plus_extension_position);
      if (adapterPlusExtensionPosition == null) {
        missingId = "adapterPlusExtensionPosition";
        break missingId;
      }

      TextView adapterPlusExtensionTime = (TextView) rootView.findViewById(R.id.adapter_plus_extension_time);
      if (adapterPlusExtensionTime == null) {
        missingId = "adapterPlusExtensionTime";
        break missingId;
      }

      TextView adapterPlusExtensionType = (TextView) rootView.findViewById(R.id.adapter_plus_extension_type);
      if (adapterPlusExtensionType == null) {
        missingId = "adapterPlusExtensionType";
        break missingId;
      }

      // Runs only once all seven lookups are non-null; the root cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new AdapterPlusExtensionListBinding((RelativeLayout) rootView, adapterPlusExtensionImg,
          adapterPlusExtensionListRel, adapterPlusExtensionMsgLay, adapterPlusExtensionNext,
          adapterPlusExtensionPosition, adapterPlusExtensionTime, adapterPlusExtensionType);
    }
    // Reports the field name rather than the resource ID, e.g. Missing required view with ID:
    // adapterPlusExtensionType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
