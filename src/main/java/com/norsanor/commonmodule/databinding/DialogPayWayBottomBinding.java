/*
 * Declares the typed handle for the dialog_pay_way_bottom layout. Eight view references are fixed
 * at construction. Three bindable variables, a PayDialogBean and two click listeners, are held in
 * protected fields, and their setters are left abstract for a concrete subclass. Callers obtain an
 * instance through an inflate overload or by binding an existing view; each path hands the layout
 * id to ViewDataBinding, which builds and wires the concrete binding. After that, setting a
 * variable is what refreshes the views, while the getters only return whatever was last set, which
 * may be null.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsanor.commonmodule.R;
import com.norsanor.commonmodule.bean.pay.PayDialogBean;

public abstract class DialogPayWayBottomBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWechatPay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechatPay;

  @NonNull
  public final TextView tvJy;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value given to setPayBean and is null until one is set; the subclass reads it
   * during its binding pass.
   */
  @Bindable
  protected PayDialogBean mPayBean;

  @Bindable
  protected View.OnClickListener mOnCloseListener;

  @Bindable
  protected View.OnClickListener mOnPayClick;

  /**
   * Each view argument must be the view found for the matching id in the inflated layout, and
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected DialogPayWayBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAlipay, CheckBox cbWechatPay, LinearLayout llAlipay, LinearLayout llWechatPay,
      TextView tvJy, TextView tvMoney, TextView tvPay, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAlipay = cbAlipay;
    this.cbWechatPay = cbWechatPay;
    this.llAlipay = llAlipay;
    this.llWechatPay = llWechatPay;
    this.tvJy = tvJy;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  public abstract void setPayBean(@Nullable PayDialogBean payBean);

  @Nullable
  public PayDialogBean getPayBean() {
    return mPayBean;
  }

  public abstract void setOnCloseListener(@Nullable View.OnClickListener onCloseListener);

  @Nullable
  public View.OnClickListener getOnCloseListener() {
    return mOnCloseListener;
  }

  public abstract void setOnPayClick(@Nullable View.OnClickListener OnPayClick);

  @Nullable
  public View.OnClickListener getOnPayClick() {
    return mOnPayClick;
  }

  /**
   * Passes the process-wide default binding component; the overload that takes an explicit
   * component is the deprecated one.
   */
  @NonNull
  public static DialogPayWayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects which binding class ViewDataBinding creates, so this is the only place
   * tying this type to dialog_pay_way_bottom on inflation.
   */
  @NonNull
  @Deprecated
  public static DialogPayWayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayWayBottomBinding>inflateInternal(inflater, R.layout.dialog_pay_way_bottom, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root comes back detached and the XML layout_ attributes of its
   * root are not turned into layout params.
   */
  @NonNull
  public static DialogPayWayBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayWayBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayWayBottomBinding>inflateInternal(inflater, R.layout.dialog_pay_way_bottom, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_pay_way_bottom, because that layout id is what
   * picks the binding class created for it.
   */
  public static DialogPayWayBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayWayBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPayWayBottomBinding)bind(component, view, R.layout.dialog_pay_way_bottom);
  }
}
