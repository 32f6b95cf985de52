/*
 * Exposes the nine views of activity_login that have ids as final fields: two EditTexts, two
 * ImageViews and five TextViews. The inflate and bind overloads without a component look up
 * DataBindingUtil's default component and delegate to deprecated overloads. Those overloads pass
 * R.layout.activity_login to inflateInternal or to ViewDataBinding.bind. A subclass that the
 * module's mapper constructs fills the fields once.
 */
package com.lanrotro.loginmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.loginmodule.R;

/**
 * Data binding for activity_login: one field per view with an id; the mapper picks the Impl by the root's
 * tag.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Parameter order is the field names sorted alphabetically, unrelated to the slot numbers. The
   * subclass maps, for instance, slot 9 to tvPrivacyAgreement and slot 8 to tvUserAgreement.
   * Adding a view shifts every later parameter, so the subclass's casts must shift with it.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etPassword, ImageView ivPhone, ImageView ivWechat, TextView tvForgetPassword, TextView tvLogin, TextView tvPrivacyAgreement, TextView tvRegister, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivPhone = ivPhone;
    this.ivWechat = ivWechat;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object dataBindingComponent) {
    // Returns the binding created for the inflated root; attachToParent decides whether that root
    // is added to parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, parent, attachToParent, dataBindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // The inflated root is detached, so the caller must add binding.getRoot() to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, dataBindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // A root tagged other than layout/activity_login_0 makes the mapper throw
    // IllegalArgumentException, and an untagged root throws RuntimeException.
    return (ActivityLoginBinding)bind(dataBindingComponent, view, R.layout.activity_login);
  }
}
