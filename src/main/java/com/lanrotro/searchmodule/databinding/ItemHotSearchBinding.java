/*
 * Exposes the TextView of item_hot_search as tvTag, with static inflate and bind methods that
 * reach ViewDataBinding with R.layout.item_hot_search. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the others are deprecated. ItemHotSearchBindingImpl
 * fills tvTag through the protected constructor.
 */
package com.lanrotro.searchmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.searchmodule.R;

/**
 * Holds the view of item_hot_search: one hot keyword.
 */
public abstract class ItemHotSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  protected ItemHotSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so adding the item view to a container is left to the caller.
    return ViewDataBinding.<ItemHotSearchBinding>inflateInternal(inflater, R.layout.item_hot_search, null, false, component);
  }

  public static ItemHotSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Through this module's mapper, the view's tag must read "layout/item_hot_search_0". Otherwise
    // it throws before this cast could fail.
    return (ItemHotSearchBinding)bind(component, view, R.layout.item_hot_search);
  }
}
