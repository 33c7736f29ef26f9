/*
 * Binds the adapter_plus_property_list layout: a LinearLayout root with two images, two nested
 * LinearLayouts and three text views, exposed as final fields. Either inflate overload builds the
 * tree and passes it to bind, which looks up the seven children by id and fails with the name of
 * the first one absent. Callers can also call bind directly on a view inflated elsewhere, as long
 * as it holds the same ids.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

  public AdapterPlusPropertyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull LinearLayout imgLay, @NonNull LinearLayout lay,
      @NonNull TextView msg, @NonNull TextView textList, @NonNull TextView time) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.imgLay = imgLay;
    this.lay = lay;
    this.msg = msg;
    this.textList = textList;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the new root unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusPropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater returns the item root
    // rather than parent; addView below then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_plus_property_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusPropertyListBinding bind(@NonNull View rootView) {
    // Name reported when a required view is missing.
    String missingId;
    // Lookup order is img1, img2, imgLay, lay, msg, textList, time, and missingId is set just
    // before each one. So if msg is the first absent view, the thrown message ends in
    // adapterAjjyPlusPropertyMsg, even if later ids are absent too.
    missingId: {
      missingId = "adapterAjjyPlusPropertyImg1";
      ImageView img1 = rootView.findViewById(R.id.adapter_ajjy_plus_property_img1);
      if (img1 == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusPropertyImg2";
      ImageView img2 = rootView.findViewById(R.id.adapter_ajjy_plus_property_img2);
      if (img2 == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusPropertyImgLay";
      LinearLayout imgLay = rootView.findViewById(R.id.adapter_ajjy_plus_property_img_lay);
      if (imgLay == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusPropertyLay";
      LinearLayout lay = rootView.findViewById(R.id.adapter_ajjy_plus_property_lay);
      if (lay == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusPropertyMsg";
      TextView msg = rootView.findViewById(R.id.adapter_ajjy_plus_property_msg);
      if (msg == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusPropertyTextList";
      TextView textList = rootView.findViewById(R.id.adapter_ajjy_plus_property_text_list);
      if (textList == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusPropertyTime";
      TextView time = rootView.findViewById(R.id.adapter_ajjy_plus_property_time);
      if (time == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the children may sit anywhere under it,
      // since findViewById searches the whole subtree.
      return new AdapterPlusPropertyListBinding((LinearLayout) rootView, img1, img2, imgLay, lay,
          msg, textList, time);
    }
    // Runs only after a break out of the labeled block, with missingId naming the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
