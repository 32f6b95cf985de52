/*
 * Declares the data-binding contract for the dialog_pay_bottom layout: typed references to five
 * views plus four bindable variables, one payment data bean and three click listeners. The setters
 * are abstract, so an implementation must store each value and schedule a rebind, while the
 * getters here just return the stored field. The static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil, which pick the binding class registered for the layout ID
 * and return it cast to this type.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsanor.commonmodule.R;
import com.norsanor.commonmodule.bean.pay.PayDialogBean;

public abstract class DialogPayBottomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flThumb;

  @NonNull
  public final ImageView ivBecomeVip;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  /**
   * Bindable fields are written only by the setters; a getter called right after a set returns the
   * new value even before the views have been updated.
   */
  @Bindable
  protected View.OnClickListener mOnBecomeVipClick;

  @Bindable
  protected PayDialogBean mPayBean;

  @Bindable
  protected View.OnClickListener mOnCloseListener;

  @Bindable
  protected View.OnClickListener mOnPayClick;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected DialogPayBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flThumb, ImageView ivBecomeVip, TextView tvLabel, TextView tvMoney,
      TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flThumb = flThumb;
    this.ivBecomeVip = ivBecomeVip;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
  }

  public abstract void setOnBecomeVipClick(@Nullable View.OnClickListener OnBecomeVipClick);

  @Nullable
  public View.OnClickListener getOnBecomeVipClick() {
    return mOnBecomeVipClick;
  }

  @Nullable
  public PayDialogBean getPayBean() {
    return mPayBean;
  }

  public abstract void setPayBean(@Nullable PayDialogBean payBean);

  @Nullable
  public View.OnClickListener getOnCloseListener() {
    return mOnCloseListener;
  }

  public abstract void setOnCloseListener(@Nullable View.OnClickListener onCloseListener);

  @Nullable
  public View.OnClickListener getOnPayClick() {
    return mOnPayClick;
  }

  public abstract void setOnPayClick(@Nullable View.OnClickListener OnPayClick);

  @NonNull
  public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; with attachToRoot
    // true the view is also added to root.
    return ViewDataBinding.<DialogPayBottomBinding>inflateInternal(inflater, R.layout.dialog_pay_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root view gets no container layout params.
    return ViewDataBinding.<DialogPayBottomBinding>inflateInternal(inflater, R.layout.dialog_pay_bottom, null, false, component);
  }

  @NonNull
  public static DialogPayBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind returns a general ViewDataBinding for this layout ID, hence the cast; a
    // view not inflated from dialog_pay_bottom will not yield this type.
    return (DialogPayBottomBinding)bind(component, view, R.layout.dialog_pay_bottom);
  }
}
