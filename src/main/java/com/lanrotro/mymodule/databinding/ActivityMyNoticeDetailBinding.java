/*
 * Exposes the time and content text views of the activity_my_notice_detail layout as typed final
 * fields. The overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated ones, which call inflateInternal or the inherited bind with the
 * layout id. The data binding library maps that id to the concrete binding, which finds the views
 * and feeds them to the protected constructor.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.R;

/**
 * Holds the views of the activity_my_notice_detail layout. The layout has no bindable variables.
 */
public abstract class ActivityMyNoticeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * tvContent comes before tvTime here, although tv_time comes first in the layout map; the
   * subclass passes slot 2, then slot 1, to keep them matched.
   */
  protected ActivityMyNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityMyNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached tree that the caller must attach.
    return (ActivityMyNoticeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_notice_detail, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMyNoticeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_notice_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyNoticeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyNoticeDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Works only on the root view of an activity_my_notice_detail hierarchy, since the binding is
    // resolved from that layout id.
    return (ActivityMyNoticeDetailBinding)bind(bindingComponent, view, R.layout.activity_my_notice_detail);
  }
}
