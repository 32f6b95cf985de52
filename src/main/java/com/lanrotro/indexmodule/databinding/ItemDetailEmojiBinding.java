/*
 * Declares the view fields and factory methods for the item_detail_emoji layout, and a subclass
 * supplies the views. Each inflate overload without a component forwards to its deprecated twin
 * with DataBindingUtil's default component. That twin calls inflateInternal on
 * R.layout.item_detail_emoji. bind wraps an already inflated view the same way and casts the
 * result to this type.
 */
package com.lanrotro.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.indexmodule.R;
import com.lanrotro.basicmodule.widgets.ImageViewCorner10s;

/**
 * Holds the views of item_detail_emoji: one emoji of a group and its selected mark.
 */
public abstract class ItemDetailEmojiBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewCorner10s ivEmoji;

  @NonNull
  public final ImageView ivSelect;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
   * already found, so the final fields are set once here and never reassigned.
   */
  protected ItemDetailEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewCorner10s ivEmoji, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
    this.ivSelect = ivSelect;
  }

  @NonNull
  public static ItemDetailEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailEmojiBinding>inflateInternal(inflater, R.layout.item_detail_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false leaves the inflated root unattached, so no parent supplies
    // its layout params.
    return ViewDataBinding.<ItemDetailEmojiBinding>inflateInternal(inflater, R.layout.item_detail_emoji, null, false, component);
  }

  public static ItemDetailEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailEmojiBinding)bind(component, view, R.layout.item_detail_emoji);
  }
}
