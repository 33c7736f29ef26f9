/*
 * Binds the adapter_ajjy_plus_visitor_car_list layout, exposing name, status and time TextViews,
 * an ImageView and a RelativeLayout beside the root. With no nested header, bind is five ID
 * lookups in order, and a null result for any of them throws a NullPointerException naming that
 * field. The IDs are the same plus_adapter_visitor_list_* IDs that
 * AdapterAjjyPlusVisitorListBinding resolves, so the two bindings differ only in the layout
 * resource they inflate.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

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

/**
 * Holds references into one inflated tree. Nothing here rebinds, so a binding stays tied to the
 * views it was created with.
 */
public final class AdapterAjjyPlusVisitorCarListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusAdapterVisitorListName;

  /**
   * Found by ID under rootView. findViewById also matches rootView itself, so this field may be
   * the root object if the layout's top element carries that ID.
   */
  @NonNull
  public final RelativeLayout plusAdapterVisitorListRel;

  @NonNull
  public final TextView plusAdapterVisitorListStatus;

  @NonNull
  public final TextView plusAdapterVisitorListTime;

  @NonNull
  public final ImageView plusAdapterVisitorListTypeImg;

  /**
   * Assigns the arguments directly with no checks. Only bind guarantees that the five child views
   * are non-null.
   */
  public AdapterAjjyPlusVisitorCarListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusAdapterVisitorListName,
      @NonNull RelativeLayout plusAdapterVisitorListRel,
      @NonNull TextView plusAdapterVisitorListStatus,
      @NonNull TextView plusAdapterVisitorListTime,
      @NonNull ImageView plusAdapterVisitorListTypeImg) {
    this.rootView = rootView;
    this.plusAdapterVisitorListName = plusAdapterVisitorListName;
    this.plusAdapterVisitorListRel = plusAdapterVisitorListRel;
    this.plusAdapterVisitorListStatus = plusAdapterVisitorListStatus;
    this.plusAdapterVisitorListTime = plusAdapterVisitorListTime;
    this.plusAdapterVisitorListTypeImg = plusAdapterVisitorListTypeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAjjyPlusVisitorCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAjjyPlusVisitorCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent, when given, only supplies layout parameters.
    // The following addView attaches the view and throws if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_ajjy_plus_visitor_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAjjyPlusVisitorCarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String id;
    // Each failed lookup stores the field name in id and breaks to the throw. The order of these
    // lookups decides which missing view is reported first.
    missingId: {
      TextView plusAdapterVisitorListName = rootView.findViewById(R.id.plus_adapter_visitor_list_name);
      if (plusAdapterVisitorListName == null) {
        id = "plusAdapterVisitorListName";
        break missingId;
      }

      RelativeLayout plusAdapterVisitorListRel = rootView.findViewById(R.id.plus_adapter_visitor_list_rel);
      if (plusAdapterVisitorListRel == null) {
        id = "plusAdapterVisitorListRel";
        break missingId;
      }

      TextView plusAdapterVisitorListStatus = rootView.findViewById(R.id.plus_adapter_visitor_list_status);
      if (plusAdapterVisitorListStatus == null) {
        id = "plusAdapterVisitorListStatus";
        break missingId;
      }

      TextView plusAdapterVisitorListTime = rootView.findViewById(R.id.plus_adapter_visitor_list_time);
      if (plusAdapterVisitorListTime == null) {
        id = "plusAdapterVisitorListTime";
        break missingId;
      }

      // Typed as ImageView, so a view of another class under plus_adapter_visitor_list_type_img
      // fails with ClassCastException at this assignment.
      ImageView plusAdapterVisitorListTypeImg = rootView.findViewById(R.id.plus_adapter_visitor_list_type_img);
      if (plusAdapterVisitorListTypeImg == null) {
        id = "plusAdapterVisitorListTypeImg";
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all five lookups succeed, so a root of
      // another type fails here rather than at a null check.
      return new AdapterAjjyPlusVisitorCarListBinding((RelativeLayout) rootView,
          plusAdapterVisitorListName, plusAdapterVisitorListRel, plusAdapterVisitorListStatus,
          plusAdapterVisitorListTime, plusAdapterVisitorListTypeImg);
    }
    // Reached only via break. For example, a missing plus_adapter_visitor_list_time gives "Missing
    // required view with ID: plusAdapterVisitorListTime".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
