/*
 * Holds typed references to the thirteen child views of the plus_called_activity layout plus its
 * RelativeLayout root. inflate builds the view tree and delegates to bind. bind looks up each id
 * in a fixed order and throws NullPointerException naming the first one missing; otherwise it
 * passes all the views to the constructor in one positional call. The close, open and unlock
 * groups each have a background image, a RelativeLayout and an image, the close group also has a
 * TextView, and a videoArea container completes the set.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Plain View, so the lookup accepts any widget under head_top_center_tig_bg without a cast
   * failure.
   */
  @NonNull
  public final View headTopCenterTigBg;

  @NonNull
  public final ImageView closeBgImg;

  @NonNull
  public final RelativeLayout closeBgRel;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final TextView closeTxt;

  @NonNull
  public final TextView headTopCenterText;

  @NonNull
  public final ImageView openBgImg;

  @NonNull
  public final RelativeLayout openBgRel;

  @NonNull
  public final ImageView openImg;

  @NonNull
  public final ImageView unlockBgImg;

  @NonNull
  public final RelativeLayout unlockBgRel;

  @NonNull
  public final ImageView unlockImg;

  /**
   * Bound from the id rlyt_video_area.
   */
  @NonNull
  public final RelativeLayout videoArea;

  /**
   * Ten of the thirteen view parameters are ImageView or RelativeLayout, often side by side. An
   * argument swapped in bind therefore compiles yet binds, say, the close background into the open
   * slot, so bind's call must keep this order.
   */
  public PlusCalledActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull View headTopCenterTigBg, @NonNull ImageView closeBgImg,
      @NonNull RelativeLayout closeBgRel, @NonNull ImageView closeImg, @NonNull TextView closeTxt,
      @NonNull TextView headTopCenterText, @NonNull ImageView openBgImg,
      @NonNull RelativeLayout openBgRel, @NonNull ImageView openImg, @NonNull ImageView unlockBgImg,
      @NonNull RelativeLayout unlockBgRel, @NonNull ImageView unlockImg,
      @NonNull RelativeLayout videoArea) {
    this.rootView = rootView;
    this.headTopCenterTigBg = headTopCenterTigBg;
    this.closeBgImg = closeBgImg;
    this.closeBgRel = closeBgRel;
    this.closeImg = closeImg;
    this.closeTxt = closeTxt;
    this.headTopCenterText = headTopCenterText;
    this.openBgImg = openBgImg;
    this.openBgRel = openBgRel;
    this.openImg = openImg;
    this.unlockBgImg = unlockBgImg;
    this.unlockBgRel = unlockBgRel;
    this.unlockImg = unlockImg;
    this.videoArea = videoArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusCalledActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusCalledActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; it is attached below when asked, and must then
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plus_called_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusCalledActivityBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    missingId: {
      // Each name is stored before its lookup, so a break leaves missingId on the view just found
      // absent.
      missingId = "headTopCenterTigBg";
      View headTopCenterTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
      if (headTopCenterTigBg == null) {
        break missingId;
      }

      // Messages use the id-derived name, so a missing closeBgImg is reported as
      // plusCalledCloseBgImg, not by its field name.
      missingId = "plusCalledCloseBgImg";
      ImageView closeBgImg = rootView.findViewById(R.id.plus_called_close_bg_img);
      if (closeBgImg == null) {
        break missingId;
      }

      missingId = "plusCalledCloseBgRel";
      RelativeLayout closeBgRel = rootView.findViewById(R.id.plus_called_close_bg_rel);
      if (closeBgRel == null) {
        break missingId;
      }

      missingId = "plusCalledCloseImg";
      ImageView closeImg = rootView.findViewById(R.id.plus_called_close_img);
      if (closeImg == null) {
        break missingId;
      }

      missingId = "plusCalledCloseTxt";
      TextView closeTxt = rootView.findViewById(R.id.plus_called_close_txt);
      if (closeTxt == null) {
        break missingId;
      }

      missingId = "plusCalledHeadTopCenterText";
      TextView headTopCenterText = rootView.findViewById(R.id.plus_called_head_top_center_text);
      if (headTopCenterText == null) {
        break missingId;
      }

      missingId = "plusCalledOpenBgImg";
      ImageView openBgImg = rootView.findViewById(R.id.plus_called_open_bg_img);
      if (openBgImg == null) {
        break missingId;
      }

      missingId = "plusCalledOpenBgRel";
      RelativeLayout openBgRel = rootView.findViewById(R.id.plus_called_open_bg_rel);
      if (openBgRel == null) {
        break missingId;
      }

      missingId = "plusCalledOpenImg";
      ImageView openImg = rootView.findViewById(R.id.plus_called_open_img);
      if (openImg == null) {
        break missingId;
      }

      missingId = "plusCalledUnlockBgImg";
      ImageView unlockBgImg = rootView.findViewById(R.id.plus_called_unlock_bg_img);
      if (unlockBgImg == null) {
        break missingId;
      }

      missingId = "plusCalledUnlockBgRel";
      RelativeLayout unlockBgRel = rootView.findViewById(R.id.plus_called_unlock_bg_rel);
      if (unlockBgRel == null) {
        break missingId;
      }

      missingId = "plusCalledUnlockImg";
      ImageView unlockImg = rootView.findViewById(R.id.plus_called_unlock_img);
      if (unlockImg == null) {
        break missingId;
      }

      // Example: if every view is present except rlyt_video_area, all twelve earlier lookups
      // succeed and the exception below names rlytVideoArea.
      missingId = "rlytVideoArea";
      RelativeLayout videoArea = rootView.findViewById(R.id.rlyt_video_area);
      if (videoArea == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new PlusCalledActivityBinding((RelativeLayout) rootView, headTopCenterTigBg,
          closeBgImg, closeBgRel, closeImg, closeTxt, headTopCenterText, openBgImg, openBgRel,
          openImg, unlockBgImg, unlockBgRel, unlockImg, videoArea);
    }
    // Reached only by a break, so missingId is always assigned here; views after the missing one
    // are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
