/*
 * Declares the binding for R.layout.dialog_need_pay around four @Bindable variables: three click
 * listeners and an EmojiDetailBean. The setters are abstract, and the getters read the protected
 * fields that the subclass setters write, so a getter returns the last value stored by its setter
 * or by setVariable. No view references are exposed. The subclass keeps the views private and
 * pushes the variable values onto them during its bind pass. The inflate and bind overloads end in
 * inflateInternal or bind with this layout id.
 */
package com.lanrotro.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.indexmodule.R;
import com.norsanor.commonmodule.bean.EmojiDetailBean;

/**
 * Data binding for dialog_need_pay: every view is bound by its variables (the group, close,
 * become VIP and pay), so there are no view fields.
 */
public abstract class DialogNeedPayBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can write it. getOnBecomeVipClick reads it back.
   */
  @Bindable
  protected View.OnClickListener mOnBecomeVipClick;

  @Bindable
  protected View.OnClickListener mOnPayClick;

  @Bindable
  protected EmojiDetailBean mEmojiDetailBean;

  @Bindable
  protected View.OnClickListener mOnCloseListener;

  /**
   * There are no view arguments, because every view in this layout is reached only inside the
   * subclass.
   */
  protected DialogNeedPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the listener, marks it changed and schedules a pass. A null value
   * reaches the view as a null listener.
   */
  public abstract void setOnBecomeVipClick(@Nullable View.OnClickListener OnBecomeVipClick);

  @Nullable
  public View.OnClickListener getOnBecomeVipClick() {
    return mOnBecomeVipClick;
  }

  public abstract void setOnPayClick(@Nullable View.OnClickListener OnPayClick);

  @Nullable
  public View.OnClickListener getOnPayClick() {
    return mOnPayClick;
  }

  /**
   * A null bean is accepted. The next pass then shows a null title, loads a null thumb and prices
   * at amount 0.
   */
  public abstract void setEmojiDetailBean(@Nullable EmojiDetailBean emojiDetailBean);

  @Nullable
  public EmojiDetailBean getEmojiDetailBean() {
    return mEmojiDetailBean;
  }

  public abstract void setOnCloseListener(@Nullable View.OnClickListener onCloseListener);

  @Nullable
  public View.OnClickListener getOnCloseListener() {
    return mOnCloseListener;
  }

  @NonNull
  public static DialogNeedPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller decides where the returned root goes, for example into a
    // dialog.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNeedPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNeedPayBinding>inflateInternal(inflater, R.layout.dialog_need_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNeedPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNeedPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root view is returned detached.
    return ViewDataBinding.<DialogNeedPayBinding>inflateInternal(inflater, R.layout.dialog_need_pay, null, false, component);
  }

  public static DialogNeedPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNeedPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.dialog_need_pay.
    return (DialogNeedPayBinding)bind(component, view, R.layout.dialog_need_pay);
  }
}
