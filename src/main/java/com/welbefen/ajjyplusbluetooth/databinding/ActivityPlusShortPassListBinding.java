/*
 * Binds the short-pass list screen: a RelativeLayout root, a nested PlusOpenHeadBinding for the
 * head view and a RecyclerView. Both inflate overloads end in bind, so the lookups and the
 * missing-view error are the same whichever entry point is used.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityPlusShortPassListBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PlusOpenHeadBinding openHead;

  @NonNull
  public final RecyclerView visitorHistoryList;

  public ActivityPlusShortPassListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull PlusOpenHeadBinding openHead, @NonNull RecyclerView visitorHistoryList) {
    this.rootLayout = rootLayout;
    this.openHead = openHead;
    this.visitorHistoryList = visitorHistoryList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPlusShortPassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is left detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusShortPassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plus_short_pass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusShortPassListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The head is checked and bound first. If the list is then missing, that head binding is
      // dropped and the error names plusVisitorHistoryList.
      missingId = "plusOpenHead";
      View openHead = rootView.findViewById(R.id.plus_open_head);
      if (openHead == null) {
        break missingId;
      }
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(openHead);

      missingId = "plusVisitorHistoryList";
      RecyclerView visitorHistoryList = rootView.findViewById(R.id.plus_visitor_history_list);
      if (visitorHistoryList == null) {
        break missingId;
      }

      return new ActivityPlusShortPassListBinding((RelativeLayout) rootView, binding_openHead,
          visitorHistoryList);
    }
    // Only the first missing ID is reported, because each failed lookup leaves the block at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
