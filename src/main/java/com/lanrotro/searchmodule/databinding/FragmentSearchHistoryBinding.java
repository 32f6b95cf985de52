/*
 * Exposes the five views of fragment_search_history as final fields and offers static ways to
 * obtain an instance. The inflate overloads build the view tree from the layout, and bind wraps a
 * view that already exists. Every path ends in ViewDataBinding with
 * R.layout.fragment_search_history. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those that take one are deprecated.
 * FragmentSearchHistoryBindingImpl fills the fields through the protected constructor.
 */
package com.lanrotro.searchmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import co.lujun.androidtagview.TagContainerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.searchmodule.R;

/**
 * Holds the views of fragment_search_history: hot keywords, the history head and its tags.
 */
public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSearchHistoryHead;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final TagContainerLayout tagLayout;

  @NonNull
  public final TextView tvHotSearch;

  /**
   * Each field is assigned once here from the views the subclass located. _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected FragmentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSearchHistoryHead, ImageView ivClear, RecyclerView rvHot, TagContainerLayout tagLayout, TextView tvHotSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSearchHistoryHead = flSearchHistoryHead;
    this.ivClear = ivClear;
    this.rvHot = rvHot;
    this.tagLayout = tagLayout;
    this.tvHotSearch = tvHotSearch;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning: with false, the tree is not added
    // to root.
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a root that is not attached to any parent.
    return ViewDataBinding.<FragmentSearchHistoryBinding>inflateInternal(inflater, R.layout.fragment_search_history, null, false, component);
  }

  public static FragmentSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // When this module's mapper handles the call, a matching tag yields a
    // FragmentSearchHistoryBindingImpl, so the cast holds; a wrong tag throws before the cast is
    // reached.
    return (FragmentSearchHistoryBinding)bind(component, view, R.layout.fragment_search_history);
  }
}
