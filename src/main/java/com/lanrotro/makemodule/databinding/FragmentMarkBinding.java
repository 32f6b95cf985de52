/*
 * Provides typed fields for the ten id-bearing views of fragment_mark, including the rvCategories
 * and rvItem lists and the markHead and markFoot images, plus static inflate and bind factories
 * for that layout. Both families of factories route through ViewDataBinding with
 * R.layout.fragment_mark, and the component-free overloads first take DataBindingUtil's default
 * component. Fields are final and are set once by the protected constructor, which a concrete
 * subclass calls with views it has already found.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.makemodule.R;

public abstract class FragmentMarkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMark;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final View line;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final ImageView markFoot;

  @NonNull
  public final ImageView markHead;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvLast;

  /**
   * The order here is alphabetical by field name, clMark first and tvLast last, and a subclass
   * must pass its casts in exactly this sequence.
   */
  protected FragmentMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMark, ImageView ivGallery, View line, View lineBottom, View lineTop,
      ImageView markFoot, ImageView markHead, RecyclerView rvCategories, RecyclerView rvItem,
      TextView tvLast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMark = clMark;
    this.ivGallery = ivGallery;
    this.line = line;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.markFoot = markFoot;
    this.markHead = markHead;
    this.rvCategories = rvCategories;
    this.rvItem = rvItem;
    this.tvLast = tvLast;
  }

  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot matters only when root is non-null; in that case the inflated tree is added to
    // root.
    return ViewDataBinding.<FragmentMarkBinding>inflateInternal(inflater, R.layout.fragment_mark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached from any container.
    return ViewDataBinding.<FragmentMarkBinding>inflateInternal(inflater, R.layout.fragment_mark, null, false, component);
  }

  @NonNull
  public static FragmentMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of a tree inflated from fragment_mark.
    return (FragmentMarkBinding)bind(component, view, R.layout.fragment_mark);
  }
}
