/*
 * Holds non-null handles to the four id-carrying views of the item_my_collection row layout: a
 * check box, an image, a label and a mask view. Instances are made by inflating the row layout or
 * by attaching to an existing row root. The factory overloads without a component use the default
 * binding component and forward to deprecated overloads that name the layout resource.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.R;

/**
 * Holds the views of the item_my_collection layout. The layout has no bindable variables.
 */
public abstract class ItemMyCollectionBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. Its checked state is not tracked by the binding, since the layout
   * has no observed fields.
   */
  @NonNull
  public final CheckBox cbEmoji;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvLabel;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMask;

  /**
   * Arguments follow field order: check box, image, label and then mask.
   */
  protected ItemMyCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbEmoji, ImageView ivEmoji, TextView tvLabel, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEmoji = cbEmoji;
    this.ivEmoji = ivEmoji;
    this.tvLabel = tvLabel;
    this.viewMask = viewMask;
  }

  /**
   * Inflates with no parent, which drops the row root's XML layout parameters.
   */
  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_collection, null, false, bindingComponent);
  }

  /**
   * RecyclerView adds item views itself, so when this is called with the list as parent,
   * attachToRoot must be false. The parent is then used only to resolve the row's layout
   * parameters.
   */
  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMyCollectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_collection, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing item_my_collection root without inflating a new one.
   */
  @NonNull
  public static ItemMyCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCollectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast matches the layout resource passed, which is item_my_collection.
    return (ItemMyCollectionBinding)bind(bindingComponent, view, R.layout.item_my_collection);
  }
}
