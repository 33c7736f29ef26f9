/*
 * Gives typed access to eight views of the activity_ajjy_plus_community_detail layout: two
 * ImageViews, a LinearLayout, four TextViews and a notice header, under a RelativeLayout root.
 * bind checks them in field order, wraps the header with PlusNoticeHeadBinding last, and throws a
 * NullPointerException naming the first missing view; both inflate overloads go through bind.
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

public final class ActivityAjjyPlusCommunityDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView plusCommunityMsgImg1;

  @NonNull
  public final ImageView plusCommunityMsgImg2;

  @NonNull
  public final TextView plusCommunityMsgText;

  /**
   * Declared as LinearLayout, so the view at plus_community_name_rel must be a LinearLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout plusCommunityNameRel;

  @NonNull
  public final TextView plusCommunityNameText;

  @NonNull
  public final TextView plusCommunityTimeText;

  @NonNull
  public final TextView plusCommunityTitleText;

  /**
   * A nested PlusNoticeHeadBinding, so the header's children are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final PlusNoticeHeadBinding plusNoticeHead;

  /**
   * Assigns the given references unchecked; only bind confirms they are present.
   */
  public ActivityAjjyPlusCommunityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plusCommunityMsgImg1, @NonNull ImageView plusCommunityMsgImg2,
      @NonNull TextView plusCommunityMsgText, @NonNull LinearLayout plusCommunityNameRel,
      @NonNull TextView plusCommunityNameText, @NonNull TextView plusCommunityTimeText,
      @NonNull TextView plusCommunityTitleText, @NonNull PlusNoticeHeadBinding plusNoticeHead) {
    this.rootView = rootView;
    this.plusCommunityMsgImg1 = plusCommunityMsgImg1;
    this.plusCommunityMsgImg2 = plusCommunityMsgImg2;
    this.plusCommunityMsgText = plusCommunityMsgText;
    this.plusCommunityNameRel = plusCommunityNameRel;
    this.plusCommunityNameText = plusCommunityNameText;
    this.plusCommunityTimeText = plusCommunityTimeText;
    this.plusCommunityTitleText = plusCommunityTitleText;
    this.plusNoticeHead = plusNoticeHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCommunityDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCommunityDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_community_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCommunityDetailBinding bind(@NonNull View rootView) {
    String id;
    // The first null lookup records its field name and breaks to the throw, so the message names
    // one view only.
    missingId: {
      // The two images are separate IDs checked in order: if only plus_community_msg_img2 is
      // missing, the error reads "Missing required view with ID: plusCommunityMsgImg2".
      ImageView plusCommunityMsgImg1 = rootView.findViewById(R.id.plus_community_msg_img1);
      if (plusCommunityMsgImg1 == null) {
        id = "plusCommunityMsgImg1";
        break missingId;
      }
      ImageView plusCommunityMsgImg2 = rootView.findViewById(R.id.plus_community_msg_img2);
      if (plusCommunityMsgImg2 == null) {
        id = "plusCommunityMsgImg2";
        break missingId;
      }
      TextView plusCommunityMsgText = rootView.findViewById(R.id.plus_community_msg_text);
      if (plusCommunityMsgText == null) {
        id = "plusCommunityMsgText";
        break missingId;
      }
      LinearLayout plusCommunityNameRel = rootView.findViewById(R.id.plus_community_name_rel);
      if (plusCommunityNameRel == null) {
        id = "plusCommunityNameRel";
        break missingId;
      }
      TextView plusCommunityNameText = rootView.findViewById(R.id.plus_community_name_text);
      if (plusCommunityNameText == null) {
        id = "plusCommunityNameText";
        break missingId;
      }
      TextView plusCommunityTimeText = rootView.findViewById(R.id.plus_community_time_text);
      if (plusCommunityTimeText == null) {
        id = "plusCommunityTimeText";
        break missingId;
      }
      TextView plusCommunityTitleText = rootView.findViewById(R.id.plus_community_title_text);
      if (plusCommunityTitleText == null) {
        id = "plusCommunityTitleText";
        break missingId;
      }
      // The header is the last lookup, so its PlusNoticeHeadBinding is built only after all seven
      // other views were found.
      View plusNoticeHead = rootView.findViewById(R.id.plus_notice_head);
      if (plusNoticeHead == null) {
        id = "plusNoticeHead";
        break missingId;
      }
      PlusNoticeHeadBinding binding_plusNoticeHead = PlusNoticeHeadBinding.bind(plusNoticeHead);
      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityAjjyPlusCommunityDetailBinding((RelativeLayout) rootView,
          plusCommunityMsgImg1, plusCommunityMsgImg2, plusCommunityMsgText, plusCommunityNameRel,
          plusCommunityNameText, plusCommunityTimeText, plusCommunityTitleText,
          binding_plusNoticeHead);
    }
    // Only break reaches here, so id always holds a field name.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
