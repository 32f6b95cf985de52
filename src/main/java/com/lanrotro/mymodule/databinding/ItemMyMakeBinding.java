/*
 * Holds non-null handles to the three id-carrying views of the item_my_make row layout: a check
 * box, an image and a mask view. The binding is created by inflating the row or by attaching to an
 * existing row root. Short overloads pass the default binding component to deprecated ones that
 * name the layout resource.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.R;

/**
 * Holds the views of the item_my_make layout. The layout has no bindable variables.
 */
public abstract class ItemMyMakeBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. The binding does not track its checked state.
   */
  @NonNull
  public final CheckBox cbEmoji;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewMask;

  /**
   * Arguments follow field order: check box, image and then mask.
   */
  protected ItemMyMakeBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbEmoji, ImageView ivEmoji, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbEmoji = cbEmoji;
    this.ivEmoji = ivEmoji;
    this.viewMask = viewMask;
  }

  /**
   * Inflates with no parent, so the row root's XML layout parameters are not applied.
   */
  @NonNull
  public static ItemMyMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemMyMakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_make, null, false, bindingComponent);
  }

  /**
   * Inside a RecyclerView adapter, pass the list as parent with attachToRoot false. The list adds
   * the row itself, and the parent only resolves layout parameters.
   */
  @NonNull
  public static ItemMyMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMyMakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_make, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an existing item_my_make root instead of inflating again.
   */
  @NonNull
  public static ItemMyMakeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyMakeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast matches the layout resource passed, which is item_my_make.
    return (ItemMyMakeBinding)bind(bindingComponent, view, R.layout.item_my_make);
  }
}
