/*
 * View binding for item_wallpaper_ad, holding the root ConstraintLayout and a FrameLayout
 * container. inflate builds the layout and passes its root to bind, which resolves the container
 * by id. If the container is missing, bind throws an exception that names its id, so the layout
 * and this class must keep the same id.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrotro.wallpapermodule.R;

public final class ItemWallpaperAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  private ItemWallpaperAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned root is the item itself, then attaches it to parent
    // only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallpaper_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperAdBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is looked up inside this labeled block, and breaking out of it jumps to
    // the shared error that names the id.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      // Both the root cast and the container lookup rely on the layout keeping a ConstraintLayout
      // root and the fl_ad_container id.
      return new ItemWallpaperAdBinding((ConstraintLayout) rootView, flAdContainer);
    }
    // The message uses the full resource name for fl_ad_container, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
