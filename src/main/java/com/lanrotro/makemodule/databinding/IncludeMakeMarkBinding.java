/*
 * Exposes the seven id-bearing views of include_make_mark, among them ivMark, the ivMarkClose,
 * ivMarkMirror and ivMarkScale images, and the groupControl Group. It also provides static
 * factories that inflate the layout or bind to a tree already inflated from it. Every factory
 * hands R.layout.include_make_mark to ViewDataBinding, and the component-free overloads supply
 * DataBindingUtil's default component. The abstract class keeps only the views its protected
 * constructor receives.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.makemodule.R;

public abstract class IncludeMakeMarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout flMakeMark;

  @NonNull
  public final Group groupControl;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivMarkClose;

  @NonNull
  public final ImageView ivMarkMirror;

  @NonNull
  public final ImageView ivMarkScale;

  @NonNull
  public final View stokeMake;

  /**
   * Parameters follow the alphabetical field order, flMakeMark first and stokeMake last, and a
   * subclass must pass its found views in that order.
   */
  protected IncludeMakeMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout flMakeMark, Group groupControl, ImageView ivMark, ImageView ivMarkClose,
      ImageView ivMarkMirror, ImageView ivMarkScale, View stokeMake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMakeMark = flMakeMark;
    this.groupControl = groupControl;
    this.ivMark = ivMark;
    this.ivMarkClose = ivMarkClose;
    this.ivMarkMirror = ivMarkMirror;
    this.ivMarkScale = ivMarkScale;
    this.stokeMake = stokeMake;
  }

  @NonNull
  public static IncludeMakeMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMakeMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree becomes a child of root.
    return ViewDataBinding.<IncludeMakeMarkBinding>inflateInternal(inflater, R.layout.include_make_mark, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMakeMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMakeMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<IncludeMakeMarkBinding>inflateInternal(inflater, R.layout.include_make_mark, null, false, component);
  }

  @NonNull
  public static IncludeMakeMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMakeMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from include_make_mark.
    return (IncludeMakeMarkBinding)bind(component, view, R.layout.include_make_mark);
  }
}
