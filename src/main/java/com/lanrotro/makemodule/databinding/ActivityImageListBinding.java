/*
 * Typed binding for the activity_image_list layout, whose one public field is the RecyclerView.
 * The static factories inflate the layout or wrap an existing view of it and return this type; the
 * overloads without a component use the library default and forward to the deprecated overloads,
 * which give ViewDataBinding the layout id. The subclass assigns rvList once through the protected
 * constructor.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanrotro.makemodule.R;

/**
 * Typed holder for the views of R.layout.activity_image_list.
 */
public abstract class ActivityImageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  protected ActivityImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root as a child; with false it stays
    // detached.
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, null, false, component);
  }

  @NonNull
  public static ActivityImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library finds for the view; another layout's binding makes it
    // throw ClassCastException.
    return (ActivityImageListBinding)bind(component, view, R.layout.activity_image_list);
  }
}
