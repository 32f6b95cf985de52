/*
 * Typed access to the two views of item_wallpaper_cover, an ImageViewCorner10s and a TextView,
 * through a data-binding class. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the library instantiates the generated subclass.
 * Overloads without a component argument supply the default DataBindingComponent and delegate to
 * the deprecated overloads. Both fields are set once in the constructor.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.basicmodule.widgets.ImageViewCorner10s;
import com.lanrotro.wallpapermodule.R;

public abstract class ItemWallpaperCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewCorner10s ivEmoji;

  @NonNull
  public final TextView tvName;

  /**
   * Invoked by the generated subclass with views already taken from its bindings array, slot 1 for
   * ivEmoji and slot 2 for tvName.
   */
  protected ItemWallpaperCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewCorner10s ivEmoji, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemWallpaperCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the item is added to root, and the binding still refers to the
    // item's own root view.
    return ViewDataBinding.<ItemWallpaperCoverBinding>inflateInternal(inflater, R.layout.item_wallpaper_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWallpaperCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWallpaperCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, suited to callers that add the view themselves, such as list adapters.
    return ViewDataBinding.<ItemWallpaperCoverBinding>inflateInternal(inflater, R.layout.item_wallpaper_cover, null, false, component);
  }

  public static ItemWallpaperCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWallpaperCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned ViewDataBinding is cast to this type; the layout id selects the generated
    // class.
    return (ItemWallpaperCoverBinding)bind(component, view, R.layout.item_wallpaper_cover);
  }
}
