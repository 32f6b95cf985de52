/*
 * Gives typed access to the activity_customer_service layout's views: two EditTexts, three
 * RadioButtons with their RadioGroup, a RecyclerView, an ImageView and a TextView. The static
 * inflate and bind methods produce a concrete binding through ViewDataBinding, whose subclass
 * fills the final fields in the protected constructor. One bindable click listener is held here.
 * The subclass setter stores it, marks it dirty and schedules a rebind that applies it to a view
 * in the layout.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.mymodule.R;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedbackContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvFeedbackNum;

  /**
   * Marked bindable so it gets an id in BR, which the subclass uses to accept it in setVariable
   * and to notify observers when it changes. Assign it through the subclass setter, since only
   * that keeps the dirty flags in step.
   */
  @Bindable
  protected View.OnClickListener mFeedbackClickListener;

  /**
   * Receives views already located by the subclass. The argument order must match the subclass
   * call, because the types alone do not tell the two EditTexts or the three RadioButtons apart.
   */
  protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etFeedbackContent, EditText etPhone, ImageView ivAddImg,
      RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioGroup rgGroup, RecyclerView rvImg,
      TextView tvFeedbackNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedbackContent = etFeedbackContent;
    this.etPhone = etPhone;
    this.ivAddImg = ivAddImg;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgGroup = rgGroup;
    this.rvImg = rvImg;
    this.tvFeedbackNum = tvFeedbackNum;
  }

  /**
   * Implementations store the value and schedule a rebind, so the view gets it on the next binding
   * pass, not at once.
   */
  public abstract void setFeedbackClickListener(@Nullable View.OnClickListener FeedbackClickListener);

  @Nullable
  public View.OnClickListener getFeedbackClickListener() {
    // Returns the last value set, or null until one is set.
    return mFeedbackClickListener;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityCustomerServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_service, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and the inflated root is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityCustomerServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_customer_service layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityCustomerServiceBinding)bind(bindingComponent, view, R.layout.activity_customer_service);
  }
}
