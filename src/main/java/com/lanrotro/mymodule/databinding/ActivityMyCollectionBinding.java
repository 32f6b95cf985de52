/*
 * Gives typed access to the activity_my_collection layout's views: a RecyclerView, a
 * ConstraintLayout, two TextViews and a view typed only as View. Static inflate and bind methods
 * create or attach the concrete binding through ViewDataBinding. The subclass fills the final
 * fields once, through the protected constructor. No bindable variables are declared, so callers
 * only read the fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.mymodule.R;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelect;

  /**
   * Typed only as View; cast it before using any subclass method.
   */
  @NonNull
  public final View includeEmpty;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Views are located by the subclass and assigned once. The argument order must match its call,
   * since the two TextViews share a type.
   */
  protected ActivityMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelect, View includeEmpty, RecyclerView rvCollection, TextView tvDelete,
      TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelect = clSelect;
    this.includeEmpty = includeEmpty;
    this.rvCollection = rvCollection;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null, and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the new root detached, for the caller to place.
    return (ActivityMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collection, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and receives the inflated root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_my_collection layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMyCollectionBinding)bind(bindingComponent, view, R.layout.activity_my_collection);
  }
}
