/*
 * Binds the plus_main_view_tab_bar layout. The layout has a LinearLayout root containing another
 * LinearLayout and a RadioGroup. The RadioGroup is checked for together with four RadioButtons.
 * inflate creates the tree and delegates to bind, which fetches the six children in a fixed order.
 * bind then builds the holder, so code using it can reach the buttons and the group directly. A
 * missing child stops binding with an exception naming it, and no partial holder is returned.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusproject.R;

public final class PlusMainViewTabBarBinding implements ViewBinding {
    /**
     * Root of the bound tree; getRoot returns it so the caller can attach or return the whole bar.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout homeBlueOpenLay;

    @NonNull
    public final RadioButton homeButton;

    @NonNull
    public final RadioButton mainButton;

    @NonNull
    public final RadioButton smartButton;

    @NonNull
    public final RadioButton userButton;

    /**
     * Fetched by its own ID like the buttons, so the group and each button are separate required
     * lookups.
     */
    @NonNull
    public final RadioGroup radioGroupLay;

    public PlusMainViewTabBarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout homeBlueOpenLay, @NonNull RadioButton homeButton,
            @NonNull RadioButton mainButton, @NonNull RadioButton smartButton,
            @NonNull RadioButton userButton, @NonNull RadioGroup radioGroupLay) {
        this.rootView = rootView;
        this.homeBlueOpenLay = homeBlueOpenLay;
        this.homeButton = homeButton;
        this.mainButton = mainButton;
        this.smartButton = smartButton;
        this.userButton = userButton;
        this.radioGroupLay = radioGroupLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlusMainViewTabBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent, no layout params from a
        // container, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusMainViewTabBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so passing attachToParent true with a
        // null parent throws before bind runs.
        View root = inflater.inflate(R.layout.plus_main_view_tab_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusMainViewTabBarBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // The buttons are looked up before the group that holds them, so if both the group and a
        // button are absent the error names the button.
        missingId: {
            id = R.id.plus_main_home_blue_open_lay;
            LinearLayout homeBlueOpenLay = rootView.findViewById(id);
            if (homeBlueOpenLay == null) {
                missingName = "plusMainHomeBlueOpenLay";
                break missingId;
            }

            // Field homeButton maps to plus_main_radio_group_button_home; the other buttons follow
            // the same ID-to-field pattern.
            id = R.id.plus_main_radio_group_button_home;
            RadioButton homeButton = rootView.findViewById(id);
            if (homeButton == null) {
                missingName = "plusMainRadioGroupButtonHome";
                break missingId;
            }

            id = R.id.plus_main_radio_group_button_main;
            RadioButton mainButton = rootView.findViewById(id);
            if (mainButton == null) {
                missingName = "plusMainRadioGroupButtonMain";
                break missingId;
            }

            id = R.id.plus_main_radio_group_button_smart;
            RadioButton smartButton = rootView.findViewById(id);
            if (smartButton == null) {
                missingName = "plusMainRadioGroupButtonSmart";
                break missingId;
            }

            id = R.id.plus_main_radio_group_button_user;
            RadioButton userButton = rootView.findViewById(id);
            if (userButton == null) {
                missingName = "plusMainRadioGroupButtonUser";
                break missingId;
            }

            id = R.id.plus_main_radio_group_lay;
            RadioGroup radioGroupLay = rootView.findViewById(id);
            if (radioGroupLay == null) {
                missingName = "plusMainRadioGroupLay";
                break missingId;
            }

            // The bound view must itself be a LinearLayout, or this cast throws ClassCastException
            // after all six children were found.
            return new PlusMainViewTabBarBinding((LinearLayout) rootView, homeBlueOpenLay,
                    homeButton, mainButton, smartButton, userButton, radioGroupLay);
        }
        // Example: a layout lacking plus_main_radio_group_button_smart and
        // plus_main_radio_group_lay yields "Missing required view with ID:
        // plusMainRadioGroupButtonSmart", since the smart button is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
