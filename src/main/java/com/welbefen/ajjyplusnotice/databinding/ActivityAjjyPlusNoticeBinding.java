/*
 * Binds the notice screen layout: an included header, a TabLayout and a ViewPager2 under a
 * RelativeLayout root. inflate inflates the layout and hands the root to bind. bind resolves the
 * three views in order and either returns a complete binding or throws naming the first missing
 * one. The binding only holds the tab and pager views and does not connect them to each other.
 */
package com.welbefen.ajjyplusnotice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welbefen.ajjyplusaarmain.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAjjyPlusNoticeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final PlusNoticeHeadBinding noticeHead;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public ActivityAjjyPlusNoticeBinding(@NonNull RelativeLayout rootLayout,
                                         @NonNull PlusNoticeHeadBinding noticeHead, @NonNull TabLayout tabLayout,
                                         @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.noticeHead = noticeHead;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityAjjyPlusNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. The root is added below when attachToParent is
        // true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_notice, parent, false);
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
    public static ActivityAjjyPlusNoticeBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing
        String missingId;
        // The header is checked first, so a layout missing both the header and the tabs reports
        // plusNoticeHead.
        missingId:
        {
            missingId = "plusNoticeHead";
            View noticeHead = rootView.findViewById(R.id.plus_notice_head);
            if (noticeHead == null) {
                break missingId;
            }
            // The header is wrapped before the remaining lookups. If a later view is absent, this
            // nested binding has already been created and is simply discarded when the exception
            // is thrown.
            PlusNoticeHeadBinding binding_noticeHead = PlusNoticeHeadBinding.bind(noticeHead);

            missingId = "plusNoticeTabLayout";
            TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.plus_notice_tab_layout);
            if (tabLayout == null) {
                break missingId;
            }

            missingId = "plusNoticeTabViewPage2";
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(R.id.plus_notice_tab_viewPage2);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when the header, tabs and pager were all found. The root is cast to
            // RelativeLayout without a check, so another root class throws ClassCastException.
            return new ActivityAjjyPlusNoticeBinding((RelativeLayout) rootView, binding_noticeHead,
                    tabLayout, viewPager);
        }
        // The message ends with the name stored just before the failed lookup, e.g.
        // "plusNoticeTabViewPage2" when only the pager is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
