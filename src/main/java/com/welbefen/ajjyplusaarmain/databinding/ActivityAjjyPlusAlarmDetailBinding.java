/*
 * Binds the alarm detail screen's layout. inflate builds the view tree from the layout resource,
 * bind looks up the message, time and title text views and an included header by id, and the
 * constructor stores them for direct use. The lookups run in the order message, time, title,
 * header, and the first null result ends bind with an exception naming that view. The header view
 * is passed to PlusNoticeHeadBinding.bind, and only the resulting binding is kept.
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

public final class ActivityAjjyPlusAlarmDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the header's binding object, not its View.
     */
    @NonNull
    public final PlusNoticeHeadBinding noticeHead;

    public ActivityAjjyPlusAlarmDetailBinding(@NonNull RelativeLayout root,
            @NonNull TextView msgText, @NonNull TextView timeText, @NonNull TextView titleText,
            @NonNull PlusNoticeHeadBinding noticeHead) {
        this.root = root;
        this.msgText = msgText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.noticeHead = noticeHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAjjyPlusAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given for layout parameters only. Attach is false so the inflated root comes
        // back, and the optional attach below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_alarm_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusAlarmDetailBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // In this labelled block, a break skips to the throw with missingId naming the failed
        // lookup. For example, if the time view is absent, msgText passes, missingId becomes
        // plusAlarmTimeText, and the message ends in that name; the title and header are never
        // looked up.
        missingId: {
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
            View plusNoticeHead = rootView.findViewById(R.id.plus_notice_head);
            if (plusNoticeHead == null) {
                break missingId;
            }
            // Runs only after the header view was found, so PlusNoticeHeadBinding.bind never
            // receives null from here.
            PlusNoticeHeadBinding binding_plusNoticeHead = PlusNoticeHeadBinding.bind(plusNoticeHead);

            // Casting rootView requires the layout's top element to be a RelativeLayout.
            return new ActivityAjjyPlusAlarmDetailBinding((RelativeLayout) rootView, msgText,
                    timeText, titleText, binding_plusNoticeHead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
