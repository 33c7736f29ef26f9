/*
 * Binds the plus_home_community_adapter layout, a ConstraintLayout root holding an image, a nested
 * ConstraintLayout and four text views. Each text view is found under an ID with the
 * plus_home_community_ prefix. The static inflate overloads create the view and pass it to bind.
 * bind searches for the six children in order and returns a holder with all of them set, or throws
 * naming the first child it could not find.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusproject.R;

public final class PlusHomeCommunityAdapterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Field names here are shorter than their IDs, for example call is found under
     * plus_home_community_call.
     */
    @NonNull
    public final ImageView call;

    @NonNull
    public final TextView communityName;

    @NonNull
    public final ConstraintLayout lay;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeTitle;

    @NonNull
    public final TextView publishTime;

    public PlusHomeCommunityAdapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView call, @NonNull TextView communityName,
            @NonNull ConstraintLayout lay, @NonNull TextView noticeContent,
            @NonNull TextView noticeTitle, @NonNull TextView publishTime) {
        this.rootView = rootView;
        this.call = call;
        this.communityName = communityName;
        this.lay = lay;
        this.noticeContent = noticeContent;
        this.noticeTitle = noticeTitle;
        this.publishTime = publishTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlusHomeCommunityAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the root gets no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusHomeCommunityAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it is used only for layout params during inflation; the view is
        // attached separately and only if attachToParent is true.
        View root = inflater.inflate(R.layout.plus_home_community_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusHomeCommunityAdapterBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // Each lookup is tried in turn and the first null ends the search, so a layout lacking
        // several children reports just the earliest one in this order.
        missingId: {
            id = R.id.plus_home_community_call;
            ImageView call = rootView.findViewById(id);
            if (call == null) {
                // The reported name comes from the ID, not the field, so a missing call view
                // appears as plusHomeCommunityCall in the error.
                missingName = "plusHomeCommunityCall";
                break missingId;
            }

            id = R.id.plus_home_community_communityName;
            TextView communityName = rootView.findViewById(id);
            if (communityName == null) {
                missingName = "plusHomeCommunityCommunityName";
                break missingId;
            }

            id = R.id.plus_home_community_lay;
            ConstraintLayout lay = rootView.findViewById(id);
            if (lay == null) {
                missingName = "plusHomeCommunityLay";
                break missingId;
            }

            id = R.id.plus_home_community_noticeContent;
            TextView noticeContent = rootView.findViewById(id);
            if (noticeContent == null) {
                missingName = "plusHomeCommunityNoticeContent";
                break missingId;
            }

            id = R.id.plus_home_community_noticeTitle;
            TextView noticeTitle = rootView.findViewById(id);
            if (noticeTitle == null) {
                missingName = "plusHomeCommunityNoticeTitle";
                break missingId;
            }

            id = R.id.plus_home_community_publishTime;
            TextView publishTime = rootView.findViewById(id);
            if (publishTime == null) {
                missingName = "plusHomeCommunityPublishTime";
                break missingId;
            }

            // Requires the bound view to be a ConstraintLayout; any other root type throws
            // ClassCastException at this cast.
            return new PlusHomeCommunityAdapterBinding((ConstraintLayout) rootView, call,
                    communityName, lay, noticeContent, noticeTitle, publishTime);
        }
        // Reached only through a break, which always sets missingName first, so the message never
        // lacks a name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
