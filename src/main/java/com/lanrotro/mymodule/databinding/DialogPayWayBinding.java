/*
 * Holds four views of the dialog_pay_way layout, the two payment rows and their check boxes, plus
 * three bindable values: the selected price entry and the close and pay click listeners. The
 * fields are protected and read through getters, while the setters are abstract so that
 * DialogPayWayBindingImpl can store the value, mark its dirty bit and schedule a rebind. The
 * static inflate and bind overloads resolve the concrete binding from the layout id, using
 * DataBindingUtil's default component when none is given.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.R;
import com.lanrotro.mymodule.core.vip.entity.VipPriceBean;

/**
 * Holds the views of dialog_pay_way and three bindable variables: the chosen plan and the close
 * and pay listeners.
 */
public abstract class DialogPayWayBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechatPay;

  /**
   * Source of the title and the price text; it is read only during a binding pass, so a change
   * needs the setter to show up.
   */
  @Bindable
  protected VipPriceBean mVipPriceBean;

  @Bindable
  protected View.OnClickListener mOnCloseListener;

  /**
   * Set as the click listener of a view inside the dialog, replaced on each pass after its setter
   * runs; null clears the listener.
   */
  @Bindable
  protected View.OnClickListener mOnPayClick;

  /**
   * The CheckBoxes come before the LinearLayouts, each pair in name order, and the subclass passes
   * slots 8, 6, 7 and 5 to match.
   */
  protected DialogPayWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlipay, CheckBox cbWechatPay, LinearLayout llAlipay, LinearLayout llWechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbWechatPay = cbWechatPay;
    this.llAlipay = llAlipay;
    this.llWechatPay = llWechatPay;
  }

  /**
   * Implemented in the subclass, which writes mVipPriceBean, flags it dirty and requests a rebind;
   * writing the field alone would leave the views unchanged.
   */
  public abstract void setVipPriceBean(@Nullable VipPriceBean vipPriceBean);

  @Nullable
  public VipPriceBean getVipPriceBean() {
    return mVipPriceBean;
  }

  public abstract void setOnCloseListener(@Nullable View.OnClickListener onCloseListener);

  @Nullable
  public View.OnClickListener getOnCloseListener() {
    return mOnCloseListener;
  }

  /**
   * Same contract as the other setters: store, mark dirty, request a rebind.
   */
  public abstract void setOnPayClick(@Nullable View.OnClickListener OnPayClick);

  @Nullable
  public View.OnClickListener getOnPayClick() {
    return mOnPayClick;
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the generic form of inflateInternal, so no cast is needed here.
    return ViewDataBinding.<DialogPayWayBinding>inflateInternal(inflater, R.layout.dialog_pay_way, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayWayBinding>inflateInternal(inflater, R.layout.dialog_pay_way, null, false, component);
  }

  public static DialogPayWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayWayBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited bind with the layout id, and the result is cast back to this type.
    return (DialogPayWayBinding)bind(component, view, R.layout.dialog_pay_way);
  }
}
