/*
 * Ties R.layout.activity_more_emoji to a typed holder whose single view field is filled in by the
 * subclass constructor. Each inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and each bind overload wraps a view that is already inflated. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.lanrotro.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.indexmodule.R;

/**
 * Holds the view of activity_more_emoji: the grid of a label's groups.
 */
public abstract class ActivityMoreEmojiBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so it refers to the same view for the whole life of the
   * binding.
   */
  @NonNull
  public final RecyclerView rvEmoji;

  protected ActivityMoreEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvEmoji = rvEmoji;
  }

  @NonNull
  public static ActivityMoreEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreEmojiBinding>inflateInternal(inflater, R.layout.activity_more_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoreEmojiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityMoreEmojiBinding>inflateInternal(inflater, R.layout.activity_more_emoji, null, false, component);
  }

  public static ActivityMoreEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoreEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding made for R.layout.activity_more_emoji being a subclass of
    // this type, so view must be the root of that layout.
    return (ActivityMoreEmojiBinding)bind(component, view, R.layout.activity_more_emoji);
  }
}
