/*
 * Gives typed access to the activity_my_make layout's views: a TabLayout, a ViewPager2, a
 * ConstraintLayout, two TextViews and a view typed only as View. Static inflate and bind methods
 * create or attach the concrete binding through ViewDataBinding. The subclass assigns the final
 * fields once, in the protected constructor. No bindable variables exist, so once created the
 * binding is only read.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.mymodule.R;

public abstract class ActivityMyMakeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelect;

  /**
   * Plain View; callers cast it if they need more.
   */
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes views it has located. The two TextViews share a type, so swapping their
   * order would compile but assign the wrong views.
   */
  protected ActivityMyMakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelect, View includeEmpty, TabLayout tabLayout, TextView tvDelete,
      TextView tvSelectAll, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelect = clSelect;
    this.includeEmpty = includeEmpty;
    this.tabLayout = tabLayout;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMyMakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_make, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyMakeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root; root gives layout params
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMakeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMyMakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_make, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyMakeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_my_make layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyMakeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts whatever binding is found for the view to this type.
    return (ActivityMyMakeBinding)bind(bindingComponent, view, R.layout.activity_my_make);
  }
}
