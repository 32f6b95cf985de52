/*
 * Gives typed access to the views of the activity_award_record layout. The static inflate and bind
 * methods create or attach a binding through ViewDataBinding. The concrete subclass fills the
 * final view fields once, through the protected constructor. Callers inflate or bind first and
 * then read the fields. No bindable variables are declared, so there is nothing to set afterwards.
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

public abstract class ActivityAwardRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelect;

  /**
   * Typed only as View, so callers who need a specific widget must cast it themselves.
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
   * Called by the subclass with views it has already located. Each field is assigned once here and
   * stays fixed for the binding's lifetime. The two TextViews share a type, so swapping their
   * argument order would compile but assign the wrong views.
   */
  protected ActivityAwardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityAwardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which may be null. It inflates with no
    // parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAwardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityAwardRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_award_record, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityAwardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the inflated root is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAwardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityAwardRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_award_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAwardRecordBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_award_record layout; the cast assumes the
    // binding found for it is of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAwardRecordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityAwardRecordBinding)bind(bindingComponent, view, R.layout.activity_award_record);
  }
}
