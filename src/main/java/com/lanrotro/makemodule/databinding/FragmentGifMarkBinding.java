/*
 * Exposes the five id-bearing views of fragment_gif_mark, among them a TabLayout and a ViewPager2,
 * and provides static inflate and bind factories for that layout. The overloads without a
 * component fetch DataBindingUtil's default component, then delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_gif_mark. The
 * abstract class only holds the views its protected constructor receives.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.makemodule.R;

public abstract class FragmentGifMarkBinding extends ViewDataBinding {
  @NonNull
  public final View bgTab;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are in alphabetical field order, and the subclass's casts must follow that order.
   */
  protected FragmentGifMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgTab, ImageView ivClose, View line, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgTab = bgTab;
    this.ivClose = ivClose;
    this.line = line;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGifMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGifMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree joins root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<FragmentGifMarkBinding>inflateInternal(inflater, R.layout.fragment_gif_mark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGifMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGifMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false returns a detached tree that the caller must add to a container
    // itself.
    return ViewDataBinding.<FragmentGifMarkBinding>inflateInternal(inflater, R.layout.fragment_gif_mark, null, false, component);
  }

  @NonNull
  public static FragmentGifMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGifMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from fragment_gif_mark.
    return (FragmentGifMarkBinding)bind(component, view, R.layout.fragment_gif_mark);
  }
}
