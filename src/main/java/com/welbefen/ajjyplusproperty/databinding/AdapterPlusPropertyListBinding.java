/*
 * Binds the property-list row layout, giving direct fields for two image views, two inner
 * LinearLayouts and three text views under a LinearLayout root. inflate creates the view tree, and
 * bind resolves the seven children by id in a fixed order. It returns a fully populated binding or
 * throws a NullPointerException naming the first child not found.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusPropertyListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final LinearLayout imgLay;
    @NonNull
    public final LinearLayout lay;
    @NonNull
    public final TextView msg;
    @NonNull
    public final TextView textList;
    @NonNull
    public final TextView time;

    /**
     * Stores its arguments without checks; the fields are guaranteed non-null only when the
     * instance comes from bind.
     */
    public AdapterPlusPropertyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1, @NonNull ImageView img2, @NonNull LinearLayout imgLay, @NonNull LinearLayout lay, @NonNull TextView msg, @NonNull TextView textList, @NonNull TextView time) {
        this.rootView = rootView;
        this.img1 = img1;
        this.img2 = img2;
        this.imgLay = imgLay;
        this.lay = lay;
        this.msg = msg;
        this.textList = textList;
        this.time = time;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPlusPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlusPropertyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the layout root itself, which bind then casts;
        // attaching to the parent is a separate step.
        View root = inflater.inflate(R.layout.adapter_plus_property_list, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlusPropertyListBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // Lookup order is img1, img2, img_lay, lay, msg, text_list, time. For example, if only
        // adapter_ajjy_plus_property_msg is absent, the first four lookups succeed, msg returns
        // null, and the method throws with adapterAjjyPlusPropertyMsg without looking up text_list
        // or time.
        ImageView img1 = (ImageView) rootView.findViewById(R.id.adapter_ajjy_plus_property_img1);
        if (img1 != null) {
            ImageView img2 = (ImageView) rootView.findViewById(R.id.adapter_ajjy_plus_property_img2);
            if (img2 != null) {
                LinearLayout imgLay = (LinearLayout) rootView.findViewById(R.id.adapter_ajjy_plus_property_img_lay);
                if (imgLay != null) {
                    LinearLayout lay = (LinearLayout) rootView.findViewById(R.id.adapter_ajjy_plus_property_lay);
                    if (lay != null) {
                        TextView msg = (TextView) rootView.findViewById(R.id.adapter_ajjy_plus_property_msg);
                        if (msg != null) {
                            TextView textList = (TextView) rootView.findViewById(R.id.adapter_ajjy_plus_property_text_list);
                            if (textList != null) {
                                TextView time = (TextView) rootView.findViewById(R.id.adapter_ajjy_plus_property_time);
                                if (time != null) {
                                    // The layout's root element must be a LinearLayout for this
                                    // cast to succeed; otherwise ClassCastException is thrown.
                                    return new AdapterPlusPropertyListBinding((LinearLayout) rootView, img1, img2, imgLay, lay, msg, textList, time);
                                }
                                missingId = "adapterAjjyPlusPropertyTime";
                            } else {
                                missingId = "adapterAjjyPlusPropertyTextList";
                            }
                        } else {
                            missingId = "adapterAjjyPlusPropertyMsg";
                        }
                    } else {
                        missingId = "adapterAjjyPlusPropertyLay";
                    }
                } else {
                    missingId = "adapterAjjyPlusPropertyImgLay";
                }
            } else {
                missingId = "adapterAjjyPlusPropertyImg2";
            }
        } else {
            missingId = "adapterAjjyPlusPropertyImg1";
        }
        // concat appends the camel-case id name to the fixed prefix, giving messages such as
        // "Missing required view with ID: adapterAjjyPlusPropertyImg1".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
