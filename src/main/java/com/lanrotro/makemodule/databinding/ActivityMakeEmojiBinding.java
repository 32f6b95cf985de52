/*
 * Typed binding for the activity_make_emoji layout, exposing ten views as final fields: a plain
 * View, a FrameLayout, five image views, a TabLayout, a TextView and a ViewPager2. Its static
 * factories inflate the layout or wrap a view already inflated from it and return this type. The
 * overloads that take no component supply the library default and forward to the deprecated ones,
 * which pass the layout id to ViewDataBinding. The concrete subclass fills every field once
 * through the protected constructor.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanrotro.makemodule.R;

/**
 * Typed holder for the views of R.layout.activity_make_emoji. flMake is the canvas the marks are
 * added to; bgMake lies under it and takes the taps on its empty part.
 */
public abstract class ActivityMakeEmojiBinding extends ViewDataBinding {
  @NonNull
  public final View bgMake;

  @NonNull
  public final FrameLayout flMake;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivQqShare;

  @NonNull
  public final ImageView ivWechatShare;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Views come in field-name order, so the subclass passes bgMake from slot 3 first and viewPager
   * from slot 10 last.
   */
  protected ActivityMakeEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgMake, FrameLayout flMake, ImageView ivBack, ImageView ivCollect, ImageView ivDownload,
      ImageView ivQqShare, ImageView ivWechatShare, TabLayout tabLayout, TextView tvPublish,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgMake = bgMake;
    this.flMake = flMake;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivDownload = ivDownload;
    this.ivQqShare = ivQqShare;
    this.ivWechatShare = ivWechatShare;
    this.tabLayout = tabLayout;
    this.tvPublish = tvPublish;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMakeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMakeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params and the tree is returned
    // unattached.
    return ViewDataBinding.<ActivityMakeEmojiBinding>inflateInternal(inflater, R.layout.activity_make_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMakeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root's layout_ attributes without params until the view is placed.
    return ViewDataBinding.<ActivityMakeEmojiBinding>inflateInternal(inflater, R.layout.activity_make_emoji, null, false, component);
  }

  @NonNull
  public static ActivityMakeEmojiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMakeEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view belongs to a layout with a different binding
    // type.
    return (ActivityMakeEmojiBinding)bind(component, view, R.layout.activity_make_emoji);
  }
}
