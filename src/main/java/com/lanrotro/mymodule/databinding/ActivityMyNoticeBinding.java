/*
 * Exposes the pull-to-refresh container and the list of the activity_my_notice layout as typed
 * final fields. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one. inflate then calls
 * inflateInternal with the layout id, and bind calls the inherited bind with it. The data binding
 * library uses that id to pick the concrete binding, whose constructor finds the two views and
 * passes them to the protected constructor here, the only place the fields are assigned.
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
 * Holds the views of the activity_my_notice layout. The layout has no bindable variables.
 */
public abstract class ActivityMyNoticeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final SmartRefreshLayout srlNotice;

  /**
   * _localFieldCount is how many observable objects the subclass watches;
   * ActivityMyNoticeBindingImpl passes 0.
   */
  protected ActivityMyNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvNotice, SmartRefreshLayout srlNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvNotice = rvNotice;
    this.srlNotice = srlNotice;
  }

  @NonNull
  public static ActivityMyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false the tree comes back detached, so the caller must
    // attach getRoot() itself, for example through setContentView.
    return (ActivityMyNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_notice, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMyNoticeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_notice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyNoticeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when view is the root of an activity_my_notice hierarchy, because the
    // binding class is looked up by that layout id.
    return (ActivityMyNoticeBinding)bind(bindingComponent, view, R.layout.activity_my_notice);
  }
}
