/*
 * Wraps the views of the home_fragment_head_top_content layout in one object, so callers reach
 * them through typed final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up eight child views by id, throws
 * NullPointerException naming the first one that is absent, and otherwise hands them all to the
 * constructor. The binding only keeps references and does nothing to the views after the lookup.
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

public final class HomeFragmentHeadTopContentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headTopAllLayout;

  @NonNull
  public final RelativeLayout headTopCenterBg;

  @NonNull
  public final TextView headTopCenterText;

  /**
   * Typed as plain View, so whatever widget carries head_top_center_tig_bg is accepted without a
   * cast failure.
   */
  @NonNull
  public final View headTopCenterTigBg;

  @NonNull
  public final ImageView headTopRightImg;

  @NonNull
  public final TextView headTopRightText;

  @NonNull
  public final ImageView homeHeadTopLeftImg;

  @NonNull
  public final ImageView redTigBg;

  /**
   * Arguments are positional and three are ImageView, so a call must keep this order; swapping two
   * of them compiles but binds the wrong views.
   */
  public HomeFragmentHeadTopContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headTopAllLayout, @NonNull RelativeLayout headTopCenterBg,
      @NonNull TextView headTopCenterText, @NonNull View headTopCenterTigBg,
      @NonNull ImageView headTopRightImg, @NonNull TextView headTopRightText,
      @NonNull ImageView homeHeadTopLeftImg, @NonNull ImageView redTigBg) {
    this.rootView = rootView;
    this.headTopAllLayout = headTopAllLayout;
    this.headTopCenterBg = headTopCenterBg;
    this.headTopCenterText = headTopCenterText;
    this.headTopCenterTigBg = headTopCenterTigBg;
    this.headTopRightImg = headTopRightImg;
    this.headTopRightText = headTopRightText;
    this.homeHeadTopLeftImg = homeHeadTopLeftImg;
    this.redTigBg = redTigBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHeadTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root neither gets layout params from a container nor is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHeadTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while never attaching here lets the inflater build the root's layout params
    // from parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.home_fragment_head_top_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHeadTopContentBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    missingId: {
      // The name is set before each lookup, so on a break it already names the view just found
      // missing.
      missingId = "headTopAllLayout";
      LinearLayout headTopAllLayout = rootView.findViewById(R.id.head_top_all_layout);
      if (headTopAllLayout == null) {
        break missingId;
      }

      missingId = "headTopCenterBg";
      RelativeLayout headTopCenterBg = rootView.findViewById(R.id.head_top_center_bg);
      if (headTopCenterBg == null) {
        break missingId;
      }

      missingId = "headTopCenterText";
      TextView headTopCenterText = rootView.findViewById(R.id.head_top_center_text);
      if (headTopCenterText == null) {
        break missingId;
      }

      missingId = "headTopCenterTigBg";
      View headTopCenterTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
      if (headTopCenterTigBg == null) {
        break missingId;
      }

      missingId = "headTopRightImg";
      ImageView headTopRightImg = rootView.findViewById(R.id.head_top_right_img);
      if (headTopRightImg == null) {
        break missingId;
      }

      missingId = "headTopRightText";
      TextView headTopRightText = rootView.findViewById(R.id.head_top_right_text);
      if (headTopRightText == null) {
        break missingId;
      }

      missingId = "homeHeadTopLeftImg";
      ImageView homeHeadTopLeftImg = rootView.findViewById(R.id.home_head_top_left_img);
      if (homeHeadTopLeftImg == null) {
        break missingId;
      }

      missingId = "redTigBg";
      ImageView redTigBg = rootView.findViewById(R.id.red_tig_bg);
      if (redTigBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, as when bind is called on a
      // different layout.
      return new HomeFragmentHeadTopContentBinding((LinearLayout) rootView, headTopAllLayout,
          headTopCenterBg, headTopCenterText, headTopCenterTigBg, headTopRightImg,
          headTopRightText, homeHeadTopLeftImg, redTigBg);
    }
    // Reached only through a break. If head_top_center_text were absent, the message would read
    // "Missing required view with ID: headTopCenterText", and the later views would not be looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
