/*
 * Gives non-null typed access to the nine id-carrying views of the item_my_vip row layout: a
 * container, five images and three text views. The binding is obtained by inflating that layout or
 * by attaching to an existing root view. The factory overloads without a component pass the
 * default binding component to deprecated overloads that name the layout resource.
 */
package com.lanrotro.mymodule.databinding;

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

import com.lanrotro.mymodule.R;

/**
 * Holds the views of the item_my_vip layout. The layout has no bindable variables.
 */
public abstract class ItemMyVipBinding extends ViewDataBinding {
  /**
   * Inner container. It is distinct from the binding's root view, which the subclass holds
   * separately.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivDiamonds;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivOnSale;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTag;

  /**
   * Like every field, this is set once in the constructor. The binding never writes text into it,
   * since the layout has no variables.
   */
  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments follow field declaration order, which is alphabetical, not layout order. Swapping
   * two arguments of the same type would compile but bind the wrong views.
   */
  protected ItemMyVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, ImageView ivDiamonds, ImageView ivMonth, ImageView ivOnSale, ImageView ivSelect, ImageView ivTag, TextView tvOldPrice, TextView tvPrice, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivDiamonds = ivDiamonds;
    this.ivMonth = ivMonth;
    this.ivOnSale = ivOnSale;
    this.ivSelect = ivSelect;
    this.ivTag = ivTag;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied.
   */
  @NonNull
  public static ItemMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemMyVipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_vip, null, false, bindingComponent);
  }

  /**
   * For a RecyclerView row, pass the list as parent with attachToRoot false. The list adds the
   * view itself.
   */
  @NonNull
  public static ItemMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemMyVipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_vip, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps an already inflated item_my_vip root instead of inflating a new one.
   */
  @NonNull
  public static ItemMyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyVipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast matches the layout resource passed, which is item_my_vip.
    return (ItemMyVipBinding)bind(bindingComponent, view, R.layout.item_my_vip);
  }
}
