/*
 * Exposes the four views of activity_phone_login that have ids as final fields, with the usual
 * inflate and bind entry points. Overloads without a component pass DataBindingUtil's default
 * component to deprecated variants. Those variants call inflateInternal or ViewDataBinding.bind on
 * R.layout.activity_phone_login. A subclass built by the module's mapper, after its tag check,
 * fills the fields.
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
 * Data binding for activity_phone_login: one field per view with an id; the mapper picks the Impl by the root's
 * tag.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvGetSmsCode;

  @NonNull
  public final TextView tvPhoneLogin;

  /**
   * Parameters follow the field names alphabetically, so the subclass must line up its slot casts
   * with this order, not with the layout's id order.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etSmsCode, TextView tvGetSmsCode, TextView tvPhoneLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etSmsCode = etSmsCode;
    this.tvGetSmsCode = tvGetSmsCode;
    this.tvPhoneLogin = tvPhoneLogin;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // With attachToParent true the new root is added to parent, and the binding is still returned
    // rather than the parent.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // With a null parent the root is inflated on its own, outside any view hierarchy.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, dataBindingComponent);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // The result comes from the module's mapper, where a root whose tag is not
    // layout/activity_phone_login_0 throws IllegalArgumentException.
    return (ActivityPhoneLoginBinding)bind(dataBindingComponent, view, R.layout.activity_phone_login);
  }
}
