/*
 * Binds the fragment_wallpaper layout: a ConstraintLayout root with a search icon, a TabLayout, a
 * text view and a ViewPager2. Both inflate overloads inflate without attaching and then call bind.
 * bind looks up the four children in a fixed order and throws a NullPointerException naming the
 * first missing ID, so every field of a returned binding is non-null.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.wallpapermodule.R;

public final class FragmentWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNoAd;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch,
      @NonNull TabLayout tabLayout, @NonNull TextView tvNoAd, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.tvNoAd = tvNoAd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so the root itself is returned; attaching happens below
    // if requested.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    // Calls addView on parent, so a true flag with a null parent is not supported.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // findViewById returns the view cast to TabLayout; a view of a different type under this ID
      // throws ClassCastException.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_ad;
      TextView tvNoAd = rootView.findViewById(id);
      if (tvNoAd == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new FragmentWallpaperBinding((ConstraintLayout) rootView, ivSearch, tabLayout, tvNoAd,
          viewPager);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
