/*
 * Exposes the four views of activity_bind_phone that have ids as final fields, and offers inflate
 * and bind entry points. The non-deprecated overloads fetch DataBindingUtil's default component
 * and forward to deprecated twins. Those twins call inflateInternal or bind with
 * R.layout.activity_bind_phone. A subclass built by the module's mapper fills the fields.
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
 * Data binding for activity_bind_phone: one field per view with an id; the mapper picks the Impl by the root's
 * tag.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvBindLogin;

  @NonNull
  public final TextView tvGetSmsCode;

  /**
   * Parameters follow the field names alphabetically, not the layout's slot order. The subclass
   * reorders slots to fit, for example passing slot 4 as tvBindLogin and slot 3 as tvGetSmsCode.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etSmsCode, TextView tvBindLogin, TextView tvGetSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etSmsCode = etSmsCode;
    this.tvBindLogin = tvBindLogin;
    this.tvGetSmsCode = tvGetSmsCode;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // With attachToParent true the inflated root is added to parent. With false, parent only
    // supplies layout params.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, dataBindingComponent);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The cast relies on the mapper: a root tagged other than layout/activity_bind_phone_0 makes
    // it throw IllegalArgumentException before the cast is reached.
    return (ActivityBindPhoneBinding)bind(dataBindingComponent, view, R.layout.activity_bind_phone);
  }
}
