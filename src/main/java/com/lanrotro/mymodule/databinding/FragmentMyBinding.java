/*
 * Gives typed, non-null handles to the fourteen id-carrying views of the fragment_my layout, and
 * creates the binding either by inflating that layout or by attaching to a view already inflated
 * from it. Each factory method ends in the base class, which creates the matching binding object
 * and hands the located views to the protected constructor. The overloads without a component pass
 * the default binding component and delegate to the deprecated overloads, which name the layout
 * resource.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.R;

/**
 * Holds the views of the fragment_my layout. The layout has no bindable variables.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Header container. Like every field here it is final and set once by the constructor, so it
   * refers to the same view for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView ivBecomeVip;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvModifyProfile;

  @NonNull
  public final TextView tvMyCollection;

  @NonNull
  public final TextView tvMyMake;

  @NonNull
  public final TextView tvMyNotice;

  @NonNull
  public final TextView tvMyPublish;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoRead;

  @NonNull
  public final TextView tvSetting;

  /**
   * Views are taken in the order the fields are declared, not in layout order. A subclass must
   * pass each view in the matching position, or the fields end up pointing at the wrong views.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clHead, ImageView ivBecomeVip, ImageView ivHead, ImageView ivVip, TextView tvCustomerService, TextView tvId, TextView tvModifyProfile, TextView tvMyCollection, TextView tvMyMake, TextView tvMyNotice, TextView tvMyPublish, TextView tvNickname, TextView tvNoRead, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.ivBecomeVip = ivBecomeVip;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.tvCustomerService = tvCustomerService;
    this.tvId = tvId;
    this.tvModifyProfile = tvModifyProfile;
    this.tvMyCollection = tvMyCollection;
    this.tvMyMake = tvMyMake;
    this.tvMyNotice = tvMyNotice;
    this.tvMyPublish = tvMyPublish;
    this.tvNickname = tvNickname;
    this.tvNoRead = tvNoRead;
    this.tvSetting = tvSetting;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied and the caller
   * must attach the returned root view itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, null, false, bindingComponent);
  }

  /**
   * With a parent and attachToRoot false, the root's layout parameters are resolved against that
   * parent but the view is not added. With true, the root view is added to the parent during
   * inflation.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_my instead of inflating a new one. The view passed
   * is expected to be the root of that layout.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast matches the layout resource passed to the base class lookup, which is fragment_my.
    return (FragmentMyBinding)bind(bindingComponent, view, R.layout.fragment_my);
  }
}
