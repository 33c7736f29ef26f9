/*
 * Wraps the property-list layout and exposes an add button, a RelativeLayout, the nested header
 * binding and a RecyclerView. Both inflate overloads end in bind. bind checks the four children in
 * order, header before list, and throws naming the first one that is missing.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

@SuppressWarnings("all")
public final class ActivityAjjyPlusPropertyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final RelativeLayout addRel;

  @NonNull
  public final PlusPropertyHeadBinding propertyHead;

  @NonNull
  public final RecyclerView recyclerList;

  public ActivityAjjyPlusPropertyListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addButton, @NonNull RelativeLayout addRel,
      @NonNull PlusPropertyHeadBinding propertyHead, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addRel = addRel;
    this.propertyHead = propertyHead;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_property_list, parent, false);
    // The view was inflated unattached, so it is added to parent here exactly once. A null parent
    // with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPropertyListBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "plusPropertyAddBtn";
      Button addButton = rootView.findViewById(R.id.plus_property_add_btn);
      if (addButton == null) {
        break missingId;
      }

      missingId = "plusPropertyAddRel";
      RelativeLayout addRel = rootView.findViewById(R.id.plus_property_add_rel);
      if (addRel == null) {
        break missingId;
      }

      missingId = "plusPropertyHead";
      View propertyHead = rootView.findViewById(R.id.plus_property_head);
      if (propertyHead == null) {
        break missingId;
      }
      // The header binding is built before the RecyclerView check. If the list is missing, this
      // nested bind has already run and its result is dropped when the exception is thrown.
      PlusPropertyHeadBinding binding_propertyHead = PlusPropertyHeadBinding.bind(propertyHead);

      missingId = "plusPropertyRecyclerList";
      RecyclerView recyclerList = rootView.findViewById(R.id.plus_property_recycler_list);
      if (recyclerList == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. The root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityAjjyPlusPropertyListBinding((RelativeLayout) rootView, addButton, addRel,
          binding_propertyHead, recyclerList);
    }
    // This is reached only via break, with missingId naming the first absent child. For example,
    // it is "plusPropertyRecyclerList" when only the list is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
