/*
 * Binds the call detail layout: six TextViews, one ImageView, three RelativeLayouts found below
 * the root, and an included header bound through PlusNoticeHeadBinding. Both inflate overloads
 * inflate the layout and defer to bind. bind resolves these eleven views under the root in the
 * same order as the constructor arguments. Each field is assigned once in the constructor, so a
 * binding from bind exposes the whole set of views without further lookups.
 */
package com.welbefen.ajjyplusnotice.databinding;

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
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView longTime;

    /**
     * Held as RelativeLayout. bind casts the found view to this type, so a different widget under
     * this id throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final RelativeLayout longTimeLayout;

    @NonNull
    public final TextView longTimeText;

    @NonNull
    public final TextView openDoor;

    @NonNull
    public final ImageView openDoorImage;

    @NonNull
    public final RelativeLayout openDoorLayout;

    @NonNull
    public final TextView openDoorText;

    @NonNull
    public final TextView time;

    @NonNull
    public final RelativeLayout timeLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final PlusNoticeHeadBinding noticeHead;

    public ActivityAjjyPlusCallDetailBinding(@NonNull RelativeLayout rootLayout,
                                             @NonNull TextView longTime, @NonNull RelativeLayout longTimeLayout,
                                             @NonNull TextView longTimeText, @NonNull TextView openDoor,
                                             @NonNull ImageView openDoorImage,
                                             @NonNull RelativeLayout openDoorLayout,
                                             @NonNull TextView openDoorText, @NonNull TextView time,
                                             @NonNull RelativeLayout timeLayout,
                                             @NonNull TextView timeText,
                                             @NonNull PlusNoticeHeadBinding noticeHead) {
        this.rootLayout = rootLayout;
        this.longTime = longTime;
        this.longTimeLayout = longTimeLayout;
        this.longTimeText = longTimeText;
        this.openDoor = openDoor;
        this.openDoorImage = openDoorImage;
        this.openDoorLayout = openDoorLayout;
        this.openDoorText = openDoorText;
        this.time = time;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.noticeHead = noticeHead;
    }

    @NonNull
    public static ActivityAjjyPlusCallDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusCallDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params. The root is attached manually when
        // attachToParent is true, and a null parent is not allowed in that case.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_call_detail, parent, false);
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
    public static ActivityAjjyPlusCallDetailBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // missingId is set before each lookup, so a break carries out the name of exactly the view
        // that was not found. For example, if only plus_call_detail_open_door_img is absent, the
        // first four lookups succeed and the message ends with plusCallDetailOpenDoorImg.
        missingId:
        {
            missingId = "plusCallDetailLongTime";
            // findViewById searches the whole tree below rootView, so each view may sit at any
            // depth. An id shared by several views resolves to the first match found in traversal
            // order.
            TextView longTime = (TextView) rootView.findViewById(R.id.plus_call_detail_long_time);
            if (longTime == null) {
                break missingId;
            }

            missingId = "plusCallDetailLongTimeRel";
            RelativeLayout longTimeLayout = (RelativeLayout) rootView.findViewById(R.id.plus_call_detail_long_time_rel);
            if (longTimeLayout == null) {
                break missingId;
            }

            missingId = "plusCallDetailLongTimeText";
            TextView longTimeText = (TextView) rootView.findViewById(R.id.plus_call_detail_long_time_text);
            if (longTimeText == null) {
                break missingId;
            }

            missingId = "plusCallDetailOpenDoor";
            TextView openDoor = (TextView) rootView.findViewById(R.id.plus_call_detail_open_door);
            if (openDoor == null) {
                break missingId;
            }

            missingId = "plusCallDetailOpenDoorImg";
            ImageView openDoorImage = (ImageView) rootView.findViewById(R.id.plus_call_detail_open_door_img);
            if (openDoorImage == null) {
                break missingId;
            }

            missingId = "plusCallDetailOpenDoorRel";
            RelativeLayout openDoorLayout = (RelativeLayout) rootView.findViewById(R.id.plus_call_detail_open_door_rel);
            if (openDoorLayout == null) {
                break missingId;
            }

            missingId = "plusCallDetailOpenDoorText";
            TextView openDoorText = (TextView) rootView.findViewById(R.id.plus_call_detail_open_door_text);
            if (openDoorText == null) {
                break missingId;
            }

            missingId = "plusCallDetailTime";
            TextView time = (TextView) rootView.findViewById(R.id.plus_call_detail_time);
            if (time == null) {
                break missingId;
            }

            missingId = "plusCallDetailTimeRel";
            RelativeLayout timeLayout = (RelativeLayout) rootView.findViewById(R.id.plus_call_detail_time_rel);
            if (timeLayout == null) {
                break missingId;
            }

            missingId = "plusCallDetailTimeText";
            TextView timeText = (TextView) rootView.findViewById(R.id.plus_call_detail_time_text);
            if (timeText == null) {
                break missingId;
            }

            missingId = "plusNoticeHead";
            View noticeHead = rootView.findViewById(R.id.plus_notice_head);
            if (noticeHead == null) {
                break missingId;
            }
            // The header is checked as a plain View first, then wrapped, so the missing-view
            // message covers the header itself. Views inside the header are handled by
            // PlusNoticeHeadBinding.
            PlusNoticeHeadBinding binding_noticeHead = PlusNoticeHeadBinding.bind(noticeHead);

            // Only reached after all eleven lookups return non-null. The root is cast rather than
            // searched, so a root that is not a RelativeLayout fails here, after every lookup has
            // passed.
            return new ActivityAjjyPlusCallDetailBinding((RelativeLayout) rootView, longTime,
                    longTimeLayout, longTimeText, openDoor, openDoorImage, openDoorLayout,
                    openDoorText, time, timeLayout, timeText, binding_noticeHead);
        }
        // Reached only through a break. The message joins the fixed prefix with the name stored in
        // missingId, such as "plusCallDetailTimeRel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
