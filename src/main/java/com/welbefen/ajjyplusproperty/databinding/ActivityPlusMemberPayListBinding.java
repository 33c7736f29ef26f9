/*
 * Wraps the member payment-list layout and exposes its header binding and a RecyclerView. Either
 * inflate overload builds the tree and calls bind. bind finds the header under
 * plus_member_pay_list_head, wraps it with PlusPropertyHeadBinding.bind, then finds the list. It
 * throws naming whichever required view is absent first.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

@SuppressWarnings("all")
public final class ActivityPlusMemberPayListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusPropertyHeadBinding propertyHead;

  @NonNull
  public final RecyclerView recyclerList;

  public ActivityPlusMemberPayListBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusPropertyHeadBinding propertyHead, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.propertyHead = propertyHead;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusMemberPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusMemberPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plus_member_pay_list, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusMemberPayListBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "plusMemberPayListHead";
      View propertyHead = rootView.findViewById(R.id.plus_member_pay_list_head);
      if (propertyHead == null) {
        break missingId;
      }
      // The header is bound before the list is checked, so this nested bind still runs even when
      // the RecyclerView turns out to be missing.
      PlusPropertyHeadBinding binding_propertyHead = PlusPropertyHeadBinding.bind(propertyHead);

      missingId = "plusMemberPayRecyclerList";
      RecyclerView recyclerList = rootView.findViewById(R.id.plus_member_pay_recycler_list);
      if (recyclerList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a RelativeLayout.
      return new ActivityPlusMemberPayListBinding((RelativeLayout) rootView, binding_propertyHead,
          recyclerList);
    }
    // This is reached only via break. missingId is "plusMemberPayListHead" or
    // "plusMemberPayRecyclerList", whichever lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
