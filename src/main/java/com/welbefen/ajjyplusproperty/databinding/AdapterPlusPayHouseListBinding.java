/*
 * Binds the house-list row layout, exposing a LinearLayout root, an inner LinearLayout container
 * and ten text views. The text views come in pairs: community, house name, live man, number and
 * phone, each with a matching "Tig" view. The no-parent inflate delegates to the three-argument
 * inflate, which inflates the layout and passes its root to bind. bind verifies all eleven
 * children before the constructor runs, so every field of a returned binding is non-null.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusPayHouseListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView community;
    @NonNull
    public final TextView communityTig;
    @NonNull
    public final TextView houseName;
    @NonNull
    public final TextView houseNameTig;
    @NonNull
    public final LinearLayout houseLay;
    @NonNull
    public final TextView liveMan;
    @NonNull
    public final TextView liveManTig;
    @NonNull
    public final TextView number;
    @NonNull
    public final TextView numberTig;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView phoneTig;

    /**
     * The constructor does no checks of its own and stores its arguments as given. bind is what
     * guarantees they are non-null, so a caller building an instance directly must supply that
     * guarantee itself.
     */
    public AdapterPlusPayHouseListBinding(@NonNull LinearLayout rootView, @NonNull TextView community, @NonNull TextView communityTig, @NonNull TextView houseName, @NonNull TextView houseNameTig, @NonNull LinearLayout houseLay, @NonNull TextView liveMan, @NonNull TextView liveManTig, @NonNull TextView number, @NonNull TextView numberTig, @NonNull TextView phone, @NonNull TextView phoneTig) {
        this.rootView = rootView;
        this.community = community;
        this.communityTig = communityTig;
        this.houseName = houseName;
        this.houseNameTig = houseNameTig;
        this.houseLay = houseLay;
        this.liveMan = liveMan;
        this.liveManTig = liveManTig;
        this.number = number;
        this.numberTig = numberTig;
        this.phone = phone;
        this.phoneTig = phoneTig;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPlusPayHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent, so the root gets no layout parameters from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlusPayHouseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false to the inflater, so the returned view is the
        // layout root that bind needs; attaching happens separately below.
        View root = inflater.inflate(R.layout.adapter_plus_pay_house_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlusPayHouseListBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // The eleven lookups form a nested chain in a fixed order: community, community_tig,
        // house_name, house_name_tig, lay, live_man, live_man_tig, number, number_tig, phone,
        // phone_tig. Reaching the return needs all eleven, and any null ends the chain at once.
        TextView community = (TextView) rootView.findViewById(R.id.plus_pay_house_community);
        if (community != null) {
            // Each Tig view is looked up right after its partner, using the partner's id with the
            // suffix _tig.
            TextView communityTig = (TextView) rootView.findViewById(R.id.plus_pay_house_community_tig);
            if (communityTig != null) {
                TextView houseName = (TextView) rootView.findViewById(R.id.plus_pay_house_house_name);
                if (houseName != null) {
                    TextView houseNameTig = (TextView) rootView.findViewById(R.id.plus_pay_house_house_name_tig);
                    if (houseNameTig != null) {
                        LinearLayout houseLay = (LinearLayout) rootView.findViewById(R.id.plus_pay_house_lay);
                        if (houseLay != null) {
                            TextView liveMan = (TextView) rootView.findViewById(R.id.plus_pay_house_live_man);
                            if (liveMan != null) {
                                TextView liveManTig = (TextView) rootView.findViewById(R.id.plus_pay_house_live_man_tig);
                                if (liveManTig != null) {
                                    TextView number = (TextView) rootView.findViewById(R.id.plus_pay_house_number);
                                    if (number != null) {
                                        TextView numberTig = (TextView) rootView.findViewById(R.id.plus_pay_house_number_tig);
                                        if (numberTig != null) {
                                            TextView phone = (TextView) rootView.findViewById(R.id.plus_pay_house_phone);
                                            if (phone != null) {
                                                TextView phoneTig = (TextView) rootView.findViewById(R.id.plus_pay_house_phone_tig);
                                                if (phoneTig != null) {
                                                    // Casting rootView to LinearLayout requires the
                                                    // layout's root element to be a LinearLayout.
                                                    // Otherwise this throws ClassCastException instead
                                                    // of the missing-view exception.
                                                    return new AdapterPlusPayHouseListBinding((LinearLayout) rootView, community, communityTig, houseName, houseNameTig, houseLay, liveMan, liveManTig, number, numberTig, phone, phoneTig);
                                                }
                                                missingId = "plusPayHousePhoneTig";
                                            } else {
                                                missingId = "plusPayHousePhone";
                                            }
                                        } else {
                                            missingId = "plusPayHouseNumberTig";
                                        }
                                    } else {
                                        missingId = "plusPayHouseNumber";
                                    }
                                } else {
                                    missingId = "plusPayHouseLiveManTig";
                                }
                            } else {
                                missingId = "plusPayHouseLiveMan";
                            }
                        } else {
                            missingId = "plusPayHouseLay";
                        }
                    } else {
                        missingId = "plusPayHouseHouseNameTig";
                    }
                } else {
                    missingId = "plusPayHouseHouseName";
                }
            } else {
                missingId = "plusPayHouseCommunityTig";
            }
        } else {
            missingId = "plusPayHouseCommunity";
        }
        // Only the first absent view is reported. If both plus_pay_house_number and
        // plus_pay_house_phone are absent, the message ends in plusPayHouseNumber, because the
        // phone lookups are never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
