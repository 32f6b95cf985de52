/*
 * Abstract data binding base for activity_classification, which exposes one child view, flEmoji.
 * Every static inflate and bind overload fills in DataBindingUtil.getDefaultComponent() when no
 * component is given and delegates to ViewDataBinding. The library then creates
 * ActivityClassificationBindingImpl through DataBinderMapperImpl.
 */
package com.lanrotro.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.indexmodule.R;

public abstract class ActivityClassificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEmoji;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ActivityClassificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmoji = flEmoji;
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated under root but attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassificationBinding>inflateInternal(inflater, R.layout.activity_classification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<ActivityClassificationBinding>inflateInternal(inflater, R.layout.activity_classification, null, false, component);
  }

  /**
   * view must be the layout's root and carry the tag "layout/activity_classification_0", or the
   * mapper throws.
   */
  public static ActivityClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClassificationBinding)bind(component, view, R.layout.activity_classification);
  }
}
