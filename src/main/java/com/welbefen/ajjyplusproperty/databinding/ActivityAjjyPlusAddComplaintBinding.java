/*
 * Binds the views of the activity_ajjy_plus_add_complaint layout to typed fields. Use inflate to
 * build the view tree, or bind to wrap one that already exists. bind looks up the list, the
 * message box, the confirm button and the header, and wraps the header in its own
 * PlusPropertyHeadBinding. If any of these views is missing, bind fails at once and names the
 * first one it could not find.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusAddComplaintBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView complaintList;

  @NonNull
  public final EditText complaintMsg;

  @NonNull
  public final Button sureButton;

  /**
   * A nested binding for the shared header layout, not a plain View.
   */
  @NonNull
  public final PlusPropertyHeadBinding propertyHead;

  public ActivityAjjyPlusAddComplaintBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView complaintList, @NonNull EditText complaintMsg,
      @NonNull Button sureButton, @NonNull PlusPropertyHeadBinding propertyHead) {
    this.rootView = rootView;
    this.complaintList = complaintList;
    this.complaintMsg = complaintMsg;
    this.sureButton = sureButton;
    this.propertyHead = propertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusAddComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusAddComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_add_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusAddComplaintBinding bind(@NonNull View rootView) {
    String missingId;
    // Each check first sets missingId to the name of the view about to be looked up. A null lookup
    // breaks out of the labelled block, so the exception below names exactly the first view that
    // was missing.
    missingId: {
      missingId = "plusAddComplaintList";
      RecyclerView complaintList = rootView.findViewById(R.id.plus_add_complaint_list);
      if (complaintList == null) {
        break missingId;
      }

      missingId = "plusAddComplaintMsg";
      EditText complaintMsg = rootView.findViewById(R.id.plus_add_complaint_msg);
      if (complaintMsg == null) {
        break missingId;
      }

      missingId = "plusAddComplaintSureBtn";
      Button sureButton = rootView.findViewById(R.id.plus_add_complaint_sure_btn);
      if (sureButton == null) {
        break missingId;
      }

      missingId = "plusPropertyHead";
      View propertyHead = rootView.findViewById(R.id.plus_property_head);
      if (propertyHead == null) {
        break missingId;
      }
      // The header's own bind checks its inner views and throws in the same way if one is absent.
      PlusPropertyHeadBinding binding_propertyHead = PlusPropertyHeadBinding.bind(propertyHead);

      // The cast needs the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new ActivityAjjyPlusAddComplaintBinding((RelativeLayout) rootView, complaintList,
          complaintMsg, sureButton, binding_propertyHead);
    }
    // Reached only through a break, because the normal path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
