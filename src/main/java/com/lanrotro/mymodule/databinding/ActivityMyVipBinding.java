/*
 * Exposes seven views of the activity_my_vip layout as typed final fields: avatar and badge
 * images, the price list, and the nickname, info, agreement and pay texts. Overloads without a
 * component argument use DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those call inflateInternal or the inherited bind with the layout id, and the library
 * builds the matching concrete binding. That binding's constructor supplies every view to the
 * protected constructor here, after which the fields never change.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.mymodule.R;

/**
 * Holds the views of the activity_my_vip layout. The layout has no bindable variables.
 */
public abstract class ActivityMyVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvVipAgreement;

  @NonNull
  public final TextView tvVipInfo;

  /**
   * Parameters come in name order, not layout order, so the subclass must pass the right slot for
   * each; swapping two views of the same type would still compile but point a field at the wrong
   * widget.
   */
  protected ActivityMyVipBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivVip, RecyclerView rvPrice, TextView tvNickname, TextView tvPay, TextView tvVipAgreement, TextView tvVipInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.rvPrice = rvPrice;
    this.tvNickname = tvNickname;
    this.tvPay = tvPay;
    this.tvVipAgreement = tvVipAgreement;
    this.tvVipInfo = tvVipInfo;
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the root is inflated detached, and the caller is responsible for attaching
    // it.
    return (ActivityMyVipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_vip, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is given but attachToRoot is false, root only supplies the layout params for the
    // inflated top view.
    return (ActivityMyVipBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_vip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyVipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated activity_my_vip tree, because the binding class is
    // found by this layout id.
    return (ActivityMyVipBinding)bind(bindingComponent, view, R.layout.activity_my_vip);
  }
}
