/*
 * Gives typed access to the views of activity_ajjy_plus_call_detail: six TextViews, one ImageView,
 * three RelativeLayouts and an included header bound through PlusNoticeHeadBinding. inflate builds
 * the layout and always hands the root to bind. bind looks up all eleven required ids in a fixed
 * order and only then calls the constructor, so a binding object never exists with a missing view.
 * getRoot gives back the RelativeLayout root for attaching or setting as content.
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

public final class ActivityAjjyPlusCallDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusCallDetailLongTime;

  @NonNull
  public final RelativeLayout plusCallDetailLongTimeRel;

  @NonNull
  public final TextView plusCallDetailLongTimeText;

  @NonNull
  public final TextView plusCallDetailOpenDoor;

  @NonNull
  public final ImageView plusCallDetailOpenDoorImg;

  @NonNull
  public final RelativeLayout plusCallDetailOpenDoorRel;

  @NonNull
  public final TextView plusCallDetailOpenDoorText;

  @NonNull
  public final TextView plusCallDetailTime;

  @NonNull
  public final RelativeLayout plusCallDetailTimeRel;

  @NonNull
  public final TextView plusCallDetailTimeText;

  /**
   * Binding of the included header: bind stores the PlusNoticeHeadBinding built from the
   * plus_notice_head view, so header children are reached through this object, not through
   * findViewById.
   */
  @NonNull
  public final PlusNoticeHeadBinding plusNoticeHead;

  /**
   * Parameter order matches the positional call in bind. Several arguments share the TextView or
   * RelativeLayout type, so swapping two of them there would still compile but store views under
   * the wrong fields.
   */
  public ActivityAjjyPlusCallDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusCallDetailLongTime, @NonNull RelativeLayout plusCallDetailLongTimeRel,
      @NonNull TextView plusCallDetailLongTimeText, @NonNull TextView plusCallDetailOpenDoor,
      @NonNull ImageView plusCallDetailOpenDoorImg,
      @NonNull RelativeLayout plusCallDetailOpenDoorRel,
      @NonNull TextView plusCallDetailOpenDoorText, @NonNull TextView plusCallDetailTime,
      @NonNull RelativeLayout plusCallDetailTimeRel, @NonNull TextView plusCallDetailTimeText,
      @NonNull PlusNoticeHeadBinding plusNoticeHead) {
    this.rootView = rootView;
    this.plusCallDetailLongTime = plusCallDetailLongTime;
    this.plusCallDetailLongTimeRel = plusCallDetailLongTimeRel;
    this.plusCallDetailLongTimeText = plusCallDetailLongTimeText;
    this.plusCallDetailOpenDoor = plusCallDetailOpenDoor;
    this.plusCallDetailOpenDoorImg = plusCallDetailOpenDoorImg;
    this.plusCallDetailOpenDoorRel = plusCallDetailOpenDoorRel;
    this.plusCallDetailOpenDoorText = plusCallDetailOpenDoorText;
    this.plusCallDetailTime = plusCallDetailTime;
    this.plusCallDetailTimeRel = plusCallDetailTimeRel;
    this.plusCallDetailTimeText = plusCallDetailTimeText;
    this.plusNoticeHead = plusNoticeHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attaching is asked
    // for, addView does it afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_call_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCallDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step sets missingId before its lookup, so breaking out names the first absent view. If
    // every id exists except plus_call_detail_open_door_rel, the NullPointerException message ends
    // with plusCallDetailOpenDoorRel and the four lookups after it never run.
    missingId: {
      missingId = "plusCallDetailLongTime";
      TextView plusCallDetailLongTime = (TextView) rootView.findViewById(R.id.plus_call_detail_long_time);
      if (plusCallDetailLongTime == null) {
        break missingId;
      }

      missingId = "plusCallDetailLongTimeRel";
      // A view with this id that is not a RelativeLayout fails here with ClassCastException rather
      // than at the null check.
      RelativeLayout plusCallDetailLongTimeRel = (RelativeLayout) rootView.findViewById(R.id.plus_call_detail_long_time_rel);
      if (plusCallDetailLongTimeRel == null) {
        break missingId;
      }

      missingId = "plusCallDetailLongTimeText";
      TextView plusCallDetailLongTimeText = (TextView) rootView.findViewById(R.id.plus_call_detail_long_time_text);
      if (plusCallDetailLongTimeText == null) {
        break missingId;
      }

      missingId = "plusCallDetailOpenDoor";
      TextView plusCallDetailOpenDoor = (TextView) rootView.findViewById(R.id.plus_call_detail_open_door);
      if (plusCallDetailOpenDoor == null) {
        break missingId;
      }

      missingId = "plusCallDetailOpenDoorImg";
      ImageView plusCallDetailOpenDoorImg = (ImageView) rootView.findViewById(R.id.plus_call_detail_open_door_img);
      if (plusCallDetailOpenDoorImg == null) {
        break missingId;
      }

      missingId = "plusCallDetailOpenDoorRel";
      RelativeLayout plusCallDetailOpenDoorRel = (RelativeLayout) rootView.findViewById(R.id.plus_call_detail_open_door_rel);
      if (plusCallDetailOpenDoorRel == null) {
        break missingId;
      }

      missingId = "plusCallDetailOpenDoorText";
      TextView plusCallDetailOpenDoorText = (TextView) rootView.findViewById(R.id.plus_call_detail_open_door_text);
      if (plusCallDetailOpenDoorText == null) {
        break missingId;
      }

      missingId = "plusCallDetailTime";
      TextView plusCallDetailTime = (TextView) rootView.findViewById(R.id.plus_call_detail_time);
      if (plusCallDetailTime == null) {
        break missingId;
      }

      missingId = "plusCallDetailTimeRel";
      RelativeLayout plusCallDetailTimeRel = (RelativeLayout) rootView.findViewById(R.id.plus_call_detail_time_rel);
      if (plusCallDetailTimeRel == null) {
        break missingId;
      }

      missingId = "plusCallDetailTimeText";
      TextView plusCallDetailTimeText = (TextView) rootView.findViewById(R.id.plus_call_detail_time_text);
      if (plusCallDetailTimeText == null) {
        break missingId;
      }

      missingId = "plusNoticeHead";
      View plusNoticeHead = rootView.findViewById(R.id.plus_notice_head);
      if (plusNoticeHead == null) {
        break missingId;
      }
      // The header lookup comes last, so any absent direct view is reported before the nested bind
      // runs and applies its own checks.
      PlusNoticeHeadBinding binding_plusNoticeHead = PlusNoticeHeadBinding.bind(plusNoticeHead);

      // The root is cast without a check; a root of another type throws ClassCastException only at
      // this point.
      return new ActivityAjjyPlusCallDetailBinding((RelativeLayout) rootView,
          plusCallDetailLongTime, plusCallDetailLongTimeRel, plusCallDetailLongTimeText,
          plusCallDetailOpenDoor, plusCallDetailOpenDoorImg, plusCallDetailOpenDoorRel,
          plusCallDetailOpenDoorText, plusCallDetailTime, plusCallDetailTimeRel,
          plusCallDetailTimeText, binding_plusNoticeHead);
    }
    // Only a break reaches here, since a full match returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
