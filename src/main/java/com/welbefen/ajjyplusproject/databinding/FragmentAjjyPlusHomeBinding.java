/*
 * Binds the home fragment layout: a banner, a center item container, a tip text, two recycler
 * views, a community container and an included header bound through PlusAppFragmentHeadBinding.
 * bind checks these seven child views in a fixed order and builds the nested header binding as
 * soon as its include root is found. It throws a NullPointerException naming the first absent
 * view. A view with a matching id but a different class fails with ClassCastException instead.
 * Inflation always goes through bind, so every binding it returns has all fields filled.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusproject.R;
import com.an.base.view.MaxHeightRecyclerView;
import com.an.base.view.PlusBannerView;

public final class FragmentAjjyPlusHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusBannerView plusHomeBanner;

  @NonNull
  public final LinearLayout plusHomeCenterItem;

  @NonNull
  public final TextView plusHomeComTigText;

  @NonNull
  public final MaxHeightRecyclerView plusHomeCommunityRecycler;

  @NonNull
  public final RelativeLayout plusHomeFragmentCommunity;

  @NonNull
  public final PlusAppFragmentHeadBinding plusHomeFragmentIncludeBinding;

  @NonNull
  public final RecyclerView plusHomeRecycler;

  /**
   * The constructor takes the views in the same order bind finds them and stores them unchecked.
   */
  public FragmentAjjyPlusHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusBannerView plusHomeBanner, @NonNull LinearLayout plusHomeCenterItem,
      @NonNull TextView plusHomeComTigText,
      @NonNull MaxHeightRecyclerView plusHomeCommunityRecycler,
      @NonNull RelativeLayout plusHomeFragmentCommunity,
      @NonNull PlusAppFragmentHeadBinding plusHomeFragmentIncludeBinding,
      @NonNull RecyclerView plusHomeRecycler) {
    this.rootView = rootView;
    this.plusHomeBanner = plusHomeBanner;
    this.plusHomeCenterItem = plusHomeCenterItem;
    this.plusHomeComTigText = plusHomeComTigText;
    this.plusHomeCommunityRecycler = plusHomeCommunityRecycler;
    this.plusHomeFragmentCommunity = plusHomeFragmentCommunity;
    this.plusHomeFragmentIncludeBinding = plusHomeFragmentIncludeBinding;
    this.plusHomeRecycler = plusHomeRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAjjyPlusHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAjjyPlusHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and attaching is left to the branch below.
    // That branch throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ajjy_plus_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAjjyPlusHomeBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each lookup sets missingId first. For example, if the banner and center item are found but
    // the tip text is not, the throw reads "Missing required view with ID: plusHomeComTigText".
    missingId: {
      missingId = "plusHomeBanner";
      PlusBannerView plusHomeBanner = rootView.findViewById(R.id.plus_home_banner);
      if (plusHomeBanner == null) {
        break missingId;
      }

      missingId = "plusHomeCenterItem";
      LinearLayout plusHomeCenterItem = rootView.findViewById(R.id.plus_home_center_item);
      if (plusHomeCenterItem == null) {
        break missingId;
      }

      missingId = "plusHomeComTigText";
      TextView plusHomeComTigText = rootView.findViewById(R.id.plus_home_com_tig_text);
      if (plusHomeComTigText == null) {
        break missingId;
      }

      missingId = "plusHomeCommunityRecycler";
      // The assignment target fixes the type, so a view under this id that is not a
      // MaxHeightRecyclerView throws ClassCastException instead of taking the break.
      MaxHeightRecyclerView plusHomeCommunityRecycler = rootView.findViewById(R.id.plus_home_community_recycler);
      if (plusHomeCommunityRecycler == null) {
        break missingId;
      }

      missingId = "plusHomeFragmentCommunity";
      RelativeLayout plusHomeFragmentCommunity = rootView.findViewById(R.id.plus_home_fragment_community);
      if (plusHomeFragmentCommunity == null) {
        break missingId;
      }

      // The name reported for the include is "plusHomeFragmentInclude", while the field holding
      // its binding is plusHomeFragmentIncludeBinding.
      missingId = "plusHomeFragmentInclude";
      View plusHomeFragmentInclude = rootView.findViewById(R.id.plus_home_fragment_include);
      if (plusHomeFragmentInclude == null) {
        break missingId;
      }
      // This runs before plusHomeRecycler is looked up, so whatever the nested bind does with the
      // include happens before that later view is checked.
      PlusAppFragmentHeadBinding plusHomeFragmentIncludeBinding = PlusAppFragmentHeadBinding.bind(plusHomeFragmentInclude);

      missingId = "plusHomeRecycler";
      RecyclerView plusHomeRecycler = rootView.findViewById(R.id.plus_home_recycler);
      if (plusHomeRecycler == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentAjjyPlusHomeBinding((RelativeLayout) rootView, plusHomeBanner,
          plusHomeCenterItem, plusHomeComTigText, plusHomeCommunityRecycler,
          plusHomeFragmentCommunity, plusHomeFragmentIncludeBinding, plusHomeRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
