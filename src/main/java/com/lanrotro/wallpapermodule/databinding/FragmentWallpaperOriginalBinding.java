/*
 * Gives typed access to the five views of fragment_wallpaper_original: an empty-state view, an
 * ImageView, a SmartRefreshLayout and two RecyclerViews. The static inflate and bind factories all
 * resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind for this layout id, and those
 * calls create the generated subclass. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated forms that take one. Fields
 * are assigned once in the constructor and never change.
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

public abstract class FragmentWallpaperOriginalBinding extends ViewDataBinding {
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
   * The parameter order must match the generated subclass's super call, which supplies the views
   * from array slots 2, 4, 5, 6 and 3 in that order.
   */
  protected FragmentWallpaperOriginalBinding(Object _bindingComponent, View _root,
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
  public static FragmentWallpaperOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default DataBindingComponent, so custom binding adapters registered
    // globally apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; the returned binding still
    // points at the layout's own root view.
    return ViewDataBinding.<FragmentWallpaperOriginalBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_original, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallpaperOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FragmentWallpaperOriginalBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_original, null, false, component);
  }

  public static FragmentWallpaperOriginalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperOriginalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which generated binding class to create for this view tree.
    return (FragmentWallpaperOriginalBinding)bind(component, view, R.layout.fragment_wallpaper_original);
  }
}
