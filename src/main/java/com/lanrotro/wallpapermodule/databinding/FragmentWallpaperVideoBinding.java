/*
 * Typed holder for the views of fragment_wallpaper_video, with the same five view fields as the
 * other wallpaper list fragments: an empty-state view, an ImageView, a refresh layout and two
 * RecyclerViews. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing view through ViewDataBinding.bind.
 * Both paths return the generated subclass typed as this abstract class. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent before delegating.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.wallpapermodule.R;

public abstract class FragmentWallpaperVideoBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNewest;

  @NonNull
  public final RecyclerView rvRab;

  /**
   * The generated subclass supplies each view already cast to its type; this constructor only
   * stores them.
   */
  protected FragmentWallpaperVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View includeEmpty, ImageView ivAll, SmartRefreshLayout refreshLayout,
      RecyclerView rvNewest, RecyclerView rvRab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.ivAll = ivAll;
    this.refreshLayout = refreshLayout;
    this.rvNewest = rvNewest;
    this.rvRab = rvRab;
  }

  @NonNull
  public static FragmentWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the generated class; the library inflates the tree and returns the new
    // binding.
    return ViewDataBinding.<FragmentWallpaperVideoBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attach is false, so layout_ attributes on the XML root wait until the
    // view is placed in a container.
    return ViewDataBinding.<FragmentWallpaperVideoBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_video, null, false, component);
  }

  public static FragmentWallpaperVideoBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_wallpaper_video tree.
    return (FragmentWallpaperVideoBinding)bind(component, view, R.layout.fragment_wallpaper_video);
  }
}
