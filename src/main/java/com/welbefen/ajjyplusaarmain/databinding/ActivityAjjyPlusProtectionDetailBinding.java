/*
 * Holds direct references to the views of the activity_ajjy_plus_protection_detail layout, so
 * callers reach three text views and an included head section without searching. Both inflate
 * overloads create the view tree and pass it to bind. bind can also be called directly on a tree
 * that is already inflated. It looks up each required id in a fixed order and builds the instance.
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

public final class ActivityAjjyPlusProtectionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusAlarmMsgText;

  @NonNull
  public final TextView plusAlarmTimeText;

  @NonNull
  public final TextView plusAlarmTitleText;

  /**
   * Not a view but the binding of the included layout, built by PlusNoticeHeadBinding.bind from
   * the view with id plus_notice_head.
   */
  @NonNull
  public final PlusNoticeHeadBinding plusNoticeHead;

  public ActivityAjjyPlusProtectionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusAlarmMsgText, @NonNull TextView plusAlarmTimeText,
      @NonNull TextView plusAlarmTitleText, @NonNull PlusNoticeHeadBinding plusNoticeHead) {
    this.rootView = rootView;
    this.plusAlarmMsgText = plusAlarmMsgText;
    this.plusAlarmTimeText = plusAlarmTimeText;
    this.plusAlarmTitleText = plusAlarmTitleText;
    this.plusNoticeHead = plusNoticeHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusProtectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusProtectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while the add is
    // left to the next step. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_protection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusProtectionDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name, so a break leaves missingId naming the first
    // absent view. For example, if plus_alarm_time_text is missing, the message ends with
    // plusAlarmTimeText and the later ids are never checked.
    missingId: {
      missingId = "plusAlarmMsgText";
      TextView plusAlarmMsgText = (TextView) rootView.findViewById(R.id.plus_alarm_msg_text);
      if (plusAlarmMsgText == null) {
        break missingId;
      }

      missingId = "plusAlarmTimeText";
      TextView plusAlarmTimeText = (TextView) rootView.findViewById(R.id.plus_alarm_time_text);
      if (plusAlarmTimeText == null) {
        break missingId;
      }

      missingId = "plusAlarmTitleText";
      TextView plusAlarmTitleText = (TextView) rootView.findViewById(R.id.plus_alarm_title_text);
      if (plusAlarmTitleText == null) {
        break missingId;
      }

      missingId = "plusNoticeHead";
      View plusNoticeHead = rootView.findViewById(R.id.plus_notice_head);
      if (plusNoticeHead == null) {
        break missingId;
      }
      PlusNoticeHeadBinding binding_plusNoticeHead = PlusNoticeHeadBinding.bind(plusNoticeHead);

      // The unchecked cast requires the layout's root to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAjjyPlusProtectionDetailBinding((RelativeLayout) rootView,
          plusAlarmMsgText, plusAlarmTimeText, plusAlarmTitleText, binding_plusNoticeHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
