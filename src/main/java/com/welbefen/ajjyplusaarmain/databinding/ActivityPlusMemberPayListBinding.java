/*
 * Binds the activity_plus_member_pay_list layout: a RelativeLayout root, a head section bound
 * through PlusPropertyHeadBinding, and a RecyclerView. Both inflate overloads end in bind, which
 * looks up the head before the list, the same order the constructor takes them. A missing view
 * stops the lookups and throws with its ID-based name.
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

public final class ActivityPlusMemberPayListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding built from the view with ID plus_member_pay_list_head.
   */
  @NonNull
  public final PlusPropertyHeadBinding head;

  @NonNull
  public final RecyclerView payList;

  public ActivityPlusMemberPayListBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusPropertyHeadBinding head, @NonNull RecyclerView payList) {
    this.rootView = rootView;
    this.head = head;
    this.payList = payList;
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
    // The parent only supplies layout params here. Attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plus_member_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusMemberPayListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The head is checked first, so when both the head and the list are absent, the error names
      // plusMemberPayListHead.
      missingId = "plusMemberPayListHead";
      View plusMemberPayListHead = rootView.findViewById(R.id.plus_member_pay_list_head);
      if (plusMemberPayListHead == null) {
        break missingId;
      }
      PlusPropertyHeadBinding binding_head = PlusPropertyHeadBinding.bind(plusMemberPayListHead);

      missingId = "plusMemberPayRecyclerList";
      // Found by ID plus_member_pay_recycler_list, so a missing list is reported as
      // plusMemberPayRecyclerList.
      RecyclerView payList = rootView.findViewById(R.id.plus_member_pay_recycler_list);
      if (payList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a RelativeLayout for the cast.
      return new ActivityPlusMemberPayListBinding((RelativeLayout) rootView, binding_head, payList);
    }
    // For example, if only the recycler is absent, the head binding has already been built, and
    // the message ends in "plusMemberPayRecyclerList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
