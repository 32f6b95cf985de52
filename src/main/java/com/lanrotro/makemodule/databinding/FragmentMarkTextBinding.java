/*
 * Gives typed access to the five id-bearing views of fragment_mark_text: a Barrier and the four
 * RecyclerViews rvCategories, rvColor, rvItem and rvStyle. Its static factories inflate that
 * layout or bind to a tree already inflated from it. All of them pass R.layout.fragment_mark_text
 * to ViewDataBinding, and the component-free overloads take DataBindingUtil's default component.
 * The protected constructor only stores the views a concrete subclass hands in.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.makemodule.R;

public abstract class FragmentMarkTextBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierRv;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvStyle;

  /**
   * Views must arrive in alphabetical field order, barrierRv first, matching how the subclass
   * orders its casts.
   */
  protected FragmentMarkTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierRv, RecyclerView rvCategories, RecyclerView rvColor, RecyclerView rvItem,
      RecyclerView rvStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierRv = barrierRv;
    this.rvCategories = rvCategories;
    this.rvColor = rvColor;
    this.rvItem = rvItem;
    this.rvStyle = rvStyle;
  }

  @NonNull
  public static FragmentMarkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root receives the inflated tree only if attachToRoot is true.
    return ViewDataBinding.<FragmentMarkTextBinding>inflateInternal(inflater, R.layout.fragment_mark_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout without a parent container, so the caller places the returned root.
    return ViewDataBinding.<FragmentMarkTextBinding>inflateInternal(inflater, R.layout.fragment_mark_text, null, false, component);
  }

  @NonNull
  public static FragmentMarkTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarkTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of a tree inflated from fragment_mark_text.
    return (FragmentMarkTextBinding)bind(component, view, R.layout.fragment_mark_text);
  }
}
