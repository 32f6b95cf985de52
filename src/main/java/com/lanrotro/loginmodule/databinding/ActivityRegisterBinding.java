/*
 * Gives typed access to the six input and action views of the activity_register layout, and offers
 * the ways to obtain that access. The inflate overloads create the view tree and its binding
 * together, while bind wraps a tree that already exists. The Impl subclass supplies the views to
 * the protected constructor, which only stores them, so each field is set once and then stays
 * final. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads that take one.
 */
package com.lanrotro.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.loginmodule.R;

/**
 * Data binding for activity_register: one field per view with an id; the mapper picks the Impl by the root's
 * tag.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvRegister;

  /**
   * Views arrive in field order, not in the slot order the Impl uses. For example,
   * etConfirmPassword comes from slot 5 and etPassword from slot 4.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etConfirmPassword, EditText etPassword, EditText etSmsCode, TextView tvGetSmsCode, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvRegister = tvRegister;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent still supplies the layout params for the new root, but
    // adding the view to it is left to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, dataBindingComponent);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The binding class is chosen from R.layout.activity_register together with the view's tag, so
    // view must be the root of an inflated activity_register.
    return (ActivityRegisterBinding)bind(dataBindingComponent, view, R.layout.activity_register);
  }
}
