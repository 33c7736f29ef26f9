/*
 * Binds the activity_ajjy_plus_deploy_detail layout to typed fields: a RelativeLayout root, three
 * TextViews for position, time and type, and a nested PlusSecurityHeadBinding for the included
 * head view. Both inflate overloads inflate the layout and then hand its root to bind. bind looks
 * up each view by id and builds the binding only if all of them are found; otherwise it throws a
 * NullPointerException naming the first view not found.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusDeployDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final PlusSecurityHeadBinding headBinding;

    public ActivityAjjyPlusDeployDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView positionText, @NonNull TextView timeText,
            @NonNull TextView typeText, @NonNull PlusSecurityHeadBinding headBinding) {
        this.rootView = rootView;
        this.positionText = positionText;
        this.timeText = timeText;
        this.typeText = typeText;
        this.headBinding = headBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusDeployDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusDeployDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with false even when attaching, so inflate returns the layout
        // root rather than the parent, and addView then attaches it; attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_deploy_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusDeployDetailBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view before checking it, so a missing one can be reported.
        String missingId;
        // A break out of this labeled block skips the return and lands on the throw, so exactly
        // one of the two exits runs.
        missingId: {
        View view = rootView;
        missingId = "plusDeployDetailPosition";
        TextView positionText = (TextView) view.findViewById(R.id.plus_deploy_detail_position);
        if (positionText == null) {
          break missingId;
        }

        missingId = "plusDeployDetailTime";
        TextView timeText = (TextView) view.findViewById(R.id.plus_deploy_detail_time);
        if (timeText == null) {
          break missingId;
        }

        missingId = "plusDeployDetailType";
        TextView typeText = (TextView) view.findViewById(R.id.plus_deploy_detail_type);
        if (typeText == null) {
          break missingId;
        }

        missingId = "plusSecurityHead";
        View headOne = view.findViewById(R.id.plus_security_head);
        if (headOne == null) {
          break missingId;
        }
        // The children of the head view are bound by PlusSecurityHeadBinding.bind, not by this
        // method.
        PlusSecurityHeadBinding headBinding = PlusSecurityHeadBinding.bind(headOne);

        // The cast requires the layout's root to be a RelativeLayout; any other type throws
        // ClassCastException.
        return new ActivityAjjyPlusDeployDetailBinding((RelativeLayout) rootView, positionText,
            timeText, typeText, headBinding);
        }
        // Example: if plus_deploy_detail_time is absent, the position lookup succeeds, then the
        // break leaves missingId as "plusDeployDetailTime", and the message reads "Missing
        // required view with ID: plusDeployDetailTime".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
