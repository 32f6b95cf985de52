/*
 * Data-binding class for item_wallpaper_detail, whose only named view is an ImageViewCorner10s
 * exposed as ivEmoji. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view through
 * ViewDataBinding.bind. Both paths return the generated subclass typed as this abstract class.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.basicmodule.widgets.ImageViewCorner10s;
import com.lanrotro.wallpapermodule.R;

public abstract class ItemWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewCorner10s ivEmoji;

  /**
   * Only a generated subclass can call this, passing the image view it resolved from the inflated
   * tree.
   */
  protected ItemWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewCorner10s ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is how the library picks the generated class to instantiate.
    return ViewDataBinding.<ItemWallpaperDetailBinding>inflateInternal(inflater, R.layout.item_wallpaper_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent; layout_ attributes on the root take effect once the view is added
    // to a container.
    return ViewDataBinding.<ItemWallpaperDetailBinding>inflateInternal(inflater, R.layout.item_wallpaper_detail, null, false, component);
  }

  public static ItemWallpaperDetailBinding bind(@NonNull View view) {
    // Forwards with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an item_wallpaper_detail tree; the library builds the
    // matching binding for it.
    return (ItemWallpaperDetailBinding)bind(component, view, R.layout.item_wallpaper_detail);
  }
}
