/*
 * Base data binding for the activity_my_publish layout, exposing its seven views as final fields.
 * Each static inflate and bind overload passes either DataBindingUtil's default component or a
 * given one to ViewDataBinding. The layout id is fixed to R.layout.activity_my_publish, so
 * DataBinderMapperImpl answers with an ActivityMyPublishBindingImpl once the root tag matches.
 */
package com.norsanor.battlemodule.databinding;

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

import com.norsanor.battlemodule.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMyPublishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final View includeEmpty;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and
   * ActivityMyPublishBindingImpl passes 0.
   */
  protected ActivityMyPublishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelect, View includeEmpty, View line, TabLayout tabLayout, TextView tvDelete,
      TextView tvSelectAll, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelect = clSelect;
    this.includeEmpty = includeEmpty;
    this.line = line;
    this.tabLayout = tabLayout;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both non-deprecated inflate overloads fill in DataBindingUtil.getDefaultComponent() and
    // defer to the deprecated form that takes a component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Passing R.layout.activity_my_publish is what lets DataBinderMapperImpl pick this binding
    // class from its lookup table.
    return ViewDataBinding.<ActivityMyPublishBinding>inflateInternal(inflater, R.layout.activity_my_publish, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityMyPublishBinding>inflateInternal(inflater, R.layout.activity_my_publish, null, false, dataBindingComponent);
  }

  @NonNull
  public static ActivityMyPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyPublishBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast assumes the mapper returns this layout's binding. DataBinderMapperImpl throws
    // RuntimeException for an untagged view and IllegalArgumentException for a tag other than
    // "layout/activity_my_publish_0".
    return (ActivityMyPublishBinding)bind(dataBindingComponent, view, R.layout.activity_my_publish);
  }
}
