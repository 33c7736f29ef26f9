/*
 * Binds the plus_called_activity layout, a RelativeLayout root holding thirteen child views:
 * close, open and unlock groups of a RelativeLayout with two ImageViews, plus a close TextView, a
 * top-centre TextView, a plain View and a video-area RelativeLayout. inflate creates the layout
 * and passes its root to bind, which finds the children in the order the fields are declared and
 * returns an instance only when every one exists. Nothing here sets text, images or listeners;
 * callers do that through the public fields.
 */
package com.welbefen.called.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class PlusCalledActivityBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind's cast requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View headTopCenterTigBg;

  @NonNull
  public final ImageView plusCalledCloseBgImg;

  @NonNull
  public final RelativeLayout plusCalledCloseBgRel;

  @NonNull
  public final ImageView plusCalledCloseImg;

  @NonNull
  public final TextView plusCalledCloseTxt;

  @NonNull
  public final TextView plusCalledHeadTopCenterText;

  @NonNull
  public final ImageView plusCalledOpenBgImg;

  @NonNull
  public final RelativeLayout plusCalledOpenBgRel;

  @NonNull
  public final ImageView plusCalledOpenImg;

  @NonNull
  public final ImageView plusCalledUnlockBgImg;

  @NonNull
  public final RelativeLayout plusCalledUnlockBgRel;

  @NonNull
  public final ImageView plusCalledUnlockImg;

  @NonNull
  public final RelativeLayout rlytVideoArea;

  public PlusCalledActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull View headTopCenterTigBg, @NonNull ImageView plusCalledCloseBgImg,
      @NonNull RelativeLayout plusCalledCloseBgRel, @NonNull ImageView plusCalledCloseImg,
      @NonNull TextView plusCalledCloseTxt, @NonNull TextView plusCalledHeadTopCenterText,
      @NonNull ImageView plusCalledOpenBgImg, @NonNull RelativeLayout plusCalledOpenBgRel,
      @NonNull ImageView plusCalledOpenImg, @NonNull ImageView plusCalledUnlockBgImg,
      @NonNull RelativeLayout plusCalledUnlockBgRel, @NonNull ImageView plusCalledUnlockImg,
      @NonNull RelativeLayout rlytVideoArea) {
    this.rootView = rootView;
    this.headTopCenterTigBg = headTopCenterTigBg;
    this.plusCalledCloseBgImg = plusCalledCloseBgImg;
    this.plusCalledCloseBgRel = plusCalledCloseBgRel;
    this.plusCalledCloseImg = plusCalledCloseImg;
    this.plusCalledCloseTxt = plusCalledCloseTxt;
    this.plusCalledHeadTopCenterText = plusCalledHeadTopCenterText;
    this.plusCalledOpenBgImg = plusCalledOpenBgImg;
    this.plusCalledOpenBgRel = plusCalledOpenBgRel;
    this.plusCalledOpenImg = plusCalledOpenImg;
    this.plusCalledUnlockBgImg = plusCalledUnlockBgImg;
    this.plusCalledUnlockBgRel = plusCalledUnlockBgRel;
    this.plusCalledUnlockImg = plusCalledUnlockImg;
    this.rlytVideoArea = rlytVideoArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusCalledActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusCalledActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params while attachToRoot stays false; adding is done by hand
    // so bind always receives the layout's own root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.plus_called_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusCalledActivityBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // Each step sets missingId to the field name, searches rootView and its descendants, and
    // breaks out on null; for example, if every view up to plus_called_open_img exists but
    // plus_called_unlock_bg_img does not, the block exits with missingId "plusCalledUnlockBgImg"
    // and the last two lookups are skipped.
    missingId: {
      missingId = "headTopCenterTigBg";
      View headTopCenterTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
      if (headTopCenterTigBg == null) {
        break missingId;
      }

      missingId = "plusCalledCloseBgImg";
      // findViewById is generic, so a view with this ID that is not an ImageView throws
      // ClassCastException at this assignment rather than being reported as missing.
      ImageView plusCalledCloseBgImg = rootView.findViewById(R.id.plus_called_close_bg_img);
      if (plusCalledCloseBgImg == null) {
        break missingId;
      }

      missingId = "plusCalledCloseBgRel";
      RelativeLayout plusCalledCloseBgRel = rootView.findViewById(R.id.plus_called_close_bg_rel);
      if (plusCalledCloseBgRel == null) {
        break missingId;
      }

      missingId = "plusCalledCloseImg";
      ImageView plusCalledCloseImg = rootView.findViewById(R.id.plus_called_close_img);
      if (plusCalledCloseImg == null) {
        break missingId;
      }

      missingId = "plusCalledCloseTxt";
      TextView plusCalledCloseTxt = rootView.findViewById(R.id.plus_called_close_txt);
      if (plusCalledCloseTxt == null) {
        break missingId;
      }

      missingId = "plusCalledHeadTopCenterText";
      TextView plusCalledHeadTopCenterText = rootView.findViewById(R.id.plus_called_head_top_center_text);
      if (plusCalledHeadTopCenterText == null) {
        break missingId;
      }

      missingId = "plusCalledOpenBgImg";
      ImageView plusCalledOpenBgImg = rootView.findViewById(R.id.plus_called_open_bg_img);
      if (plusCalledOpenBgImg == null) {
        break missingId;
      }

      missingId = "plusCalledOpenBgRel";
      RelativeLayout plusCalledOpenBgRel = rootView.findViewById(R.id.plus_called_open_bg_rel);
      if (plusCalledOpenBgRel == null) {
        break missingId;
      }

      missingId = "plusCalledOpenImg";
      ImageView plusCalledOpenImg = rootView.findViewById(R.id.plus_called_open_img);
      if (plusCalledOpenImg == null) {
        break missingId;
      }

      missingId = "plusCalledUnlockBgImg";
      ImageView plusCalledUnlockBgImg = rootView.findViewById(R.id.plus_called_unlock_bg_img);
      if (plusCalledUnlockBgImg == null) {
        break missingId;
      }

      missingId = "plusCalledUnlockBgRel";
      RelativeLayout plusCalledUnlockBgRel = rootView.findViewById(R.id.plus_called_unlock_bg_rel);
      if (plusCalledUnlockBgRel == null) {
        break missingId;
      }

      missingId = "plusCalledUnlockImg";
      ImageView plusCalledUnlockImg = rootView.findViewById(R.id.plus_called_unlock_img);
      if (plusCalledUnlockImg == null) {
        break missingId;
      }

      missingId = "rlytVideoArea";
      RelativeLayout rlytVideoArea = rootView.findViewById(R.id.rlyt_video_area);
      if (rlytVideoArea == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast is the last check
      // that can fail.
      return new PlusCalledActivityBinding((RelativeLayout) rootView, headTopCenterTigBg,
          plusCalledCloseBgImg, plusCalledCloseBgRel, plusCalledCloseImg, plusCalledCloseTxt,
          plusCalledHeadTopCenterText, plusCalledOpenBgImg, plusCalledOpenBgRel, plusCalledOpenImg,
          plusCalledUnlockBgImg, plusCalledUnlockBgRel, plusCalledUnlockImg, rlytVideoArea);
    }
    // Only a break reaches here, so the message names the first view not found, such as "Missing
    // required view with ID: plusCalledUnlockBgImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
