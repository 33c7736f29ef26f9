/*
 * Binds the alarm detail layout: three TextViews for message, time and title, plus an included
 * header wrapped in its own PlusNoticeHeadBinding, all under a RelativeLayout root. inflate
 * inflates the layout and delegates to bind. bind checks the views one at a time in a fixed order
 * and stops at the first one that is absent, so callers get either a complete binding or an
 * exception.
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

public final class ActivityAjjyPlusAlarmDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PlusNoticeHeadBinding noticeHead;

    public ActivityAjjyPlusAlarmDetailBinding(@NonNull RelativeLayout rootLayout,
                                              @NonNull TextView msgText, @NonNull TextView timeText, @NonNull TextView titleText,
                                              @NonNull PlusNoticeHeadBinding noticeHead) {
        this.rootLayout = rootLayout;
        this.msgText = msgText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.noticeHead = noticeHead;
    }

    @NonNull
    public static ActivityAjjyPlusAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAlarmDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the view is added to parent exactly once, and only
        // when attachToParent is true. parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_alarm_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAjjyPlusAlarmDetailBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // Lookups run in the order message, time, title, header, and missingId is overwritten
        // before each one. The exception therefore names the first absent view. For example, a
        // layout lacking the time text fails with "Missing required view with ID:
        // plusAlarmTimeText" even when the title is also absent.
        missingId:
        {
            missingId = "plusAlarmMsgText";
            TextView msgText = (TextView) rootView.findViewById(R.id.plus_alarm_msg_text);
            if (msgText == null) {
                break missingId;
            }

            missingId = "plusAlarmTimeText";
            TextView timeText = (TextView) rootView.findViewById(R.id.plus_alarm_time_text);
            if (timeText == null) {
                break missingId;
            }

            missingId = "plusAlarmTitleText";
            TextView titleText = (TextView) rootView.findViewById(R.id.plus_alarm_title_text);
            if (titleText == null) {
                break missingId;
            }

            missingId = "plusNoticeHead";
            View noticeHead = rootView.findViewById(R.id.plus_notice_head);
            if (noticeHead == null) {
                break missingId;
            }
            // The header is found as a plain View and wrapped by PlusNoticeHeadBinding.bind. Its
            // inner views are reached through noticeHead, not through fields of this class.
            PlusNoticeHeadBinding binding_noticeHead = PlusNoticeHeadBinding.bind(noticeHead);

            return new ActivityAjjyPlusAlarmDetailBinding((RelativeLayout) rootView, msgText,
                    timeText, titleText, binding_noticeHead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
