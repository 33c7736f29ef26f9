/*
 * Binds the activity_ajjy_plus_visitor_list layout: the RelativeLayout root, the shared head
 * include wrapped in its own binding, and the RecyclerView plusVisitorHistoryList. bind checks the
 * two ids in that order and throws a NullPointerException naming the first missing field. inflate
 * creates the layout and routes its root through bind.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * 访客记录
 */
public final class ActivityAjjyPlusVisitorListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

  @NonNull
  public final RecyclerView plusVisitorHistoryList;

  public ActivityAjjyPlusVisitorListBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding plusOpenHead,
      @NonNull RecyclerView plusVisitorHistoryList) {
    this.rootView = rootView;
    this.plusOpenHead = plusOpenHead;
    this.plusVisitorHistoryList = plusVisitorHistoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file are not applied, and the view
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is left false here so that inflate returns the layout root. The next lines
    // attach it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingView: {
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingView;
      }
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

      // Reached only after the head include was found and bound; if both ids are absent, the
      // message names plusOpenHead.
      missingId = "plusVisitorHistoryList";
      RecyclerView plusVisitorHistoryList = rootView.findViewById(R.id.plus_visitor_history_list);
      if (plusVisitorHistoryList == null) {
        break missingView;
      }

      return new ActivityAjjyPlusVisitorListBinding((RelativeLayout) rootView, binding_plusOpenHead,
          plusVisitorHistoryList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
