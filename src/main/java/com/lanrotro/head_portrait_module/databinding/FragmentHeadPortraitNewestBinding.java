/*
 * Typed access to the views of the fragment_head_portrait_newest layout, with static factories for
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and
 * every bind overload ends in the static bind lookup with that id. The overloads without a
 * component pass DataBindingUtil's default one. The three view fields are final and are filled
 * once by the subclass constructor.
 */
package com.lanrotro.head_portrait_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.head_portrait_module.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of fragment_head_portrait_newest: the pull-to-refresh grid of newest avatars and its empty view.
 */
public abstract class FragmentHeadPortraitNewestBinding extends ViewDataBinding {
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNewest;

  /**
   * The local field count is the number of observable fields the subclass tracks; the view
   * arguments come from the mapped layout tree.
   */
  protected FragmentHeadPortraitNewestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View includeEmpty, SmartRefreshLayout refreshLayout, RecyclerView rvNewest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.refreshLayout = refreshLayout;
    this.rvNewest = rvNewest;
  }

  @NonNull
  public static FragmentHeadPortraitNewestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; a non-null root supplies layout params in
    // either case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadPortraitNewestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeadPortraitNewestBinding>inflateInternal(inflater, R.layout.fragment_head_portrait_newest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeadPortraitNewestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeadPortraitNewestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the root view is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<FragmentHeadPortraitNewestBinding>inflateInternal(inflater, R.layout.fragment_head_portrait_newest, null, false, component);
  }

  public static FragmentHeadPortraitNewestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHeadPortraitNewestBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the view's tag against this layout and throws on a mismatch, so the cast
    // only meets this layout's binding.
    return (FragmentHeadPortraitNewestBinding)bind(component, view, R.layout.fragment_head_portrait_newest);
  }
}
