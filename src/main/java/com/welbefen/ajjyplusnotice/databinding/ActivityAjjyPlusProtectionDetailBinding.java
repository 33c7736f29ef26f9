/*
 * Holds typed references to the views of the activity_ajjy_plus_protection_detail layout: three
 * TextViews, plus a nested PlusNoticeHeadBinding for an inner header view. Callers either use an
 * inflate overload, which builds the tree and passes it to bind, or call bind on a tree they
 * already have. bind resolves every view once, so later code reads fields instead of repeating
 * findViewById. Construction stops with a NullPointerException that names the first view it cannot
 * find.
 */
package com.welbefen.ajjyplusnotice.databinding;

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
   * This is not a view but a second binding, built by PlusNoticeHeadBinding.bind over the view
   * with id plus_notice_head, so the header's children are reached through this field.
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
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent. A non-null parent still supplies the layout params. Attaching is done below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_protection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusProtectionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.plus_alarm_msg_text;
      missingId = "plusAlarmMsgText";
      TextView plusAlarmMsgText = rootView.findViewById(id);
      if (plusAlarmMsgText == null) {
        break missingId;
      }

      id = R.id.plus_alarm_time_text;
      missingId = "plusAlarmTimeText";
      TextView plusAlarmTimeText = rootView.findViewById(id);
      if (plusAlarmTimeText == null) {
        break missingId;
      }

      id = R.id.plus_alarm_title_text;
      missingId = "plusAlarmTitleText";
      TextView plusAlarmTitleText = rootView.findViewById(id);
      if (plusAlarmTitleText == null) {
        break missingId;
      }

      id = R.id.plus_notice_head;
      missingId = "plusNoticeHead";
      View plusNoticeHead = rootView.findViewById(id);
      if (plusNoticeHead == null) {
        break missingId;
      }
      // If the header lacks one of its own children, this call throws with that child's name, so
      // the error can name a view of plus_notice_head rather than of this layout.
      PlusNoticeHeadBinding binding_plusNoticeHead = PlusNoticeHeadBinding.bind(plusNoticeHead);

      // The cast requires the bound tree's root to be a RelativeLayout. Any other root type fails
      // with ClassCastException, and only after all lookups have succeeded.
      return new ActivityAjjyPlusProtectionDetailBinding((RelativeLayout) rootView, plusAlarmMsgText,
          plusAlarmTimeText, plusAlarmTitleText, binding_plusNoticeHead);
    }
    // This line is reached only by a break, and missingId then holds the field name of the failed
    // lookup. For example, a tree without plus_alarm_time_text gives "Missing required view with
    // ID: plusAlarmTimeText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
