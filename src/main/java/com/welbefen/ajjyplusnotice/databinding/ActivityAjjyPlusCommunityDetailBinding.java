/*
 * Binds the community detail layout: two ImageViews, four TextViews for message, name, time and
 * title, a LinearLayout, and an included header bound through PlusNoticeHeadBinding, all under a
 * RelativeLayout root. inflate inflates the layout and passes the root to bind. bind looks up the
 * eight views in constructor-argument order and fails on the first absent one, so a returned
 * binding has every field set.
 */
package com.welbefen.ajjyplusnotice.databinding;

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
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView messageImage1;

    @NonNull
    public final ImageView messageImage2;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PlusNoticeHeadBinding noticeHead;

    public ActivityAjjyPlusCommunityDetailBinding(@NonNull RelativeLayout rootLayout,
                                                  @NonNull ImageView messageImage1,
                                                  @NonNull ImageView messageImage2,
                                                  @NonNull TextView messageText,
                                                  @NonNull LinearLayout nameLayout,
                                                  @NonNull TextView nameText,
                                                  @NonNull TextView timeText,
                                                  @NonNull TextView titleText,
                                                  @NonNull PlusNoticeHeadBinding noticeHead) {
        this.rootLayout = rootLayout;
        this.messageImage1 = messageImage1;
        this.messageImage2 = messageImage2;
        this.messageText = messageText;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.noticeHead = noticeHead;
    }

    @NonNull
    public static ActivityAjjyPlusCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusCommunityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent for layout params. Attachment happens once, below, when
        // attachToParent is true, and parent must be non-null then.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_community_detail, parent, false);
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
    public static ActivityAjjyPlusCommunityDetailBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // Each step records the view's name in missingId before searching, so the exception names
        // the first missing view in this order. For example, a layout lacking both images reports
        // plusCommunityMsgImg1, because the second image is never searched.
        missingId:
        {
            missingId = "plusCommunityMsgImg1";
            ImageView messageImage1 = (ImageView) rootView.findViewById(R.id.plus_community_msg_img1);
            if (messageImage1 == null) {
                break missingId;
            }

            missingId = "plusCommunityMsgImg2";
            ImageView messageImage2 = (ImageView) rootView.findViewById(R.id.plus_community_msg_img2);
            if (messageImage2 == null) {
                break missingId;
            }

            missingId = "plusCommunityMsgText";
            TextView messageText = (TextView) rootView.findViewById(R.id.plus_community_msg_text);
            if (messageText == null) {
                break missingId;
            }

            missingId = "plusCommunityNameRel";
            // Cast to LinearLayout. A view of another class under this id throws
            // ClassCastException instead of the missing-view exception.
            LinearLayout nameLayout = (LinearLayout) rootView.findViewById(R.id.plus_community_name_rel);
            if (nameLayout == null) {
                break missingId;
            }

            missingId = "plusCommunityNameText";
            TextView nameText = (TextView) rootView.findViewById(R.id.plus_community_name_text);
            if (nameText == null) {
                break missingId;
            }

            missingId = "plusCommunityTimeText";
            TextView timeText = (TextView) rootView.findViewById(R.id.plus_community_time_text);
            if (timeText == null) {
                break missingId;
            }

            missingId = "plusCommunityTitleText";
            TextView titleText = (TextView) rootView.findViewById(R.id.plus_community_title_text);
            if (titleText == null) {
                break missingId;
            }

            missingId = "plusNoticeHead";
            View noticeHead = rootView.findViewById(R.id.plus_notice_head);
            if (noticeHead == null) {
                break missingId;
            }
            // The header is bound only after it is known to exist. Its own views are checked and
            // exposed by PlusNoticeHeadBinding, not here.
            PlusNoticeHeadBinding binding_noticeHead = PlusNoticeHeadBinding.bind(noticeHead);

            // All lookups have succeeded by this point. The root is cast, not searched, so it is
            // never reported through missingId.
            return new ActivityAjjyPlusCommunityDetailBinding((RelativeLayout) rootView, messageImage1,
                    messageImage2, messageText, nameLayout, nameText, timeText, titleText,
                    binding_noticeHead);
        }
        // Reached only by a break. The message is the fixed prefix followed by the stored name,
        // e.g. "plusCommunityNameText".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
