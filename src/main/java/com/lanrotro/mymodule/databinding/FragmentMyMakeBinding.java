/*
 * Exposes the two id-carrying views of fragment_my_make, a refresh container and a RecyclerView,
 * as non-null typed fields. It builds the binding by inflating the layout or by attaching to an
 * existing root view. The short overloads supply the default binding component and forward to the
 * deprecated ones, which pass the layout resource to the base class.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanrotro.mymodule.R;

/**
 * Holds the views of the fragment_my_make layout. The layout has no bindable variables.
 */
public abstract class FragmentMyMakeBinding extends ViewDataBinding {
  /**
   * Refresh container from the refresh library. It is final and assigned once in the constructor.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMake;

  /**
   * Arguments must follow the field order, refresh layout first and then the list, or the fields
   * are swapped.
   */
  protected FragmentMyMakeBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvMake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvMake = rvMake;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied until the caller
   * adds the view to a container.
   */
  @NonNull
  public static FragmentMyMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMyMakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_make, null, false, bindingComponent);
  }

  /**
   * If attachToRoot is true and root is non-null, the inflated root is added to that parent as
   * part of inflation.
   */
  @NonNull
  public static FragmentMyMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMyMakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_make, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds to an already inflated fragment_my_make root rather than inflating again.
   */
  @NonNull
  public static FragmentMyMakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyMakeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast matches the layout resource passed, which is fragment_my_make.
    return (FragmentMyMakeBinding)bind(bindingComponent, view, R.layout.fragment_my_make);
  }
}
