/*
 * Typed access to the single view of the item_head_protrait layout, with static factories for it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id, and every
 * bind overload ends in the static bind lookup with that id. The overloads taking no component
 * pass DataBindingUtil's default one.
 */
package com.lanrotro.head_portrait_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.head_portrait_module.R;
import com.lanrotro.basicmodule.widgets.ImageViewCorner10s;

/**
 * Holds the view of item_head_protrait: one avatar cover.
 */
public abstract class ItemHeadProtraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewCorner10s ivEmoji;

  /**
   * The local field count and ivEmoji come from the subclass, which finds the view in the inflated
   * tree.
   */
  protected ItemHeadProtraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewCorner10s ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static ItemHeadProtraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the item is added to root; a non-null root supplies layout params in
    // both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadProtraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeadProtraitBinding>inflateInternal(inflater, R.layout.item_head_protrait, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeadProtraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeadProtraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root view gets no layout params from a container and is
    // not attached.
    return ViewDataBinding.<ItemHeadProtraitBinding>inflateInternal(inflater, R.layout.item_head_protrait, null, false, component);
  }

  public static ItemHeadProtraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeadProtraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws if the view's tag belongs to another layout, so the cast never meets a
    // different binding.
    return (ItemHeadProtraitBinding)bind(component, view, R.layout.item_head_protrait);
  }
}
