/*
 * Exposes the three views of the fragment_wallpaper_newest layout as public fields and offers
 * static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Every factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id, and the library uses that id to choose the concrete generated subclass.
 * Callers receive this abstract type and reach the views only through its final fields, which are
 * fixed for the binding's lifetime.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.wallpapermodule.R;

public abstract class FragmentWallpaperNewestBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNewest;

  /**
   * Only the generated subclass calls this, after it has resolved each view from the inflated
   * tree; _localFieldCount is how many observable fields the binding tracks.
   */
  protected FragmentWallpaperNewestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty, SmartRefreshLayout refreshLayout, RecyclerView rvNewest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.refreshLayout = refreshLayout;
    this.rvNewest = rvNewest;
  }

  @NonNull
  public static FragmentWallpaperNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperNewestBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_newest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallpaperNewestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWallpaperNewestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so any layout_ attributes on the XML root are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<FragmentWallpaperNewestBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_newest, null, false, component);
  }

  public static FragmentWallpaperNewestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWallpaperNewestBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's untyped result is cast back to this type; the layout id tells it which
    // generated class to build for the view.
    return (FragmentWallpaperNewestBinding)bind(component, view, R.layout.fragment_wallpaper_newest);
  }
}
