/*
 * Ties R.layout.item_big_detail to a holder whose single ImageView is passed in by the subclass
 * constructor and kept final. Inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout id, and bind overloads wrap a view already inflated from it. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.lanrotro.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.indexmodule.R;

/**
 * Holds the view of item_big_detail: one page of the single-item pager.
 */
public abstract class ItemBigDetailBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same view for the life of the
   * binding.
   */
  @NonNull
  public final ImageView ivEmoji;

  protected ItemBigDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
  }

  @NonNull
  public static ItemBigDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent gives only layout parameters, and the caller or
    // container attaches the root later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBigDetailBinding>inflateInternal(inflater, R.layout.item_big_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBigDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached root with no parent layout parameters.
    return ViewDataBinding.<ItemBigDetailBinding>inflateInternal(inflater, R.layout.item_big_detail, null, false, component);
  }

  public static ItemBigDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBigDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.item_big_detail.
    return (ItemBigDetailBinding)bind(component, view, R.layout.item_big_detail);
  }
}
