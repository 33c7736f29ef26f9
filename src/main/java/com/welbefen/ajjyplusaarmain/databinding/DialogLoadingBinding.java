/*
 * Binds the dialog_loading layout to its text label and progress bar. inflate builds the view tree
 * under a RelativeLayout root and passes it to bind, which finds both children by id in a fixed
 * order and throws on the first one that is absent.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView loadingText;

    @NonNull
    public final ProgressBar progressBar;

    public DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadingText,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.loadingText = loadingText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        // With attachToParent true a non-null parent is required, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // The name of the view being looked up is kept so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "loadingText";
            TextView loadingText = rootView.findViewById(R.id.loading_text);
            if (loadingText == null) {
                break missingId;
            }

            // The reported name here is loginProgressBar, taken from the resource id rather than
            // from the field name progressBar. A missing login_progressBar yields Missing required
            // view with ID: loginProgressBar.
            missingId = "loginProgressBar";
            ProgressBar progressBar = rootView.findViewById(R.id.login_progressBar);
            if (progressBar == null) {
                break missingId;
            }

            // The label is looked up before the bar, so if both are absent only loadingText is
            // named in the exception.
            return new DialogLoadingBinding((RelativeLayout) rootView, loadingText, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
