/*
 * Exposes the avatar and photo images and the nickname and modify-name texts of the
 * activity_profile layout as final typed fields. Overloads without a component argument use
 * DataBindingUtil's default component and delegate to the deprecated ones, which pass the layout
 * id to inflateInternal or the inherited bind. The library maps that id to the concrete binding,
 * which locates the four views and hands them to the protected constructor.
 */
package com.lanrotro.mymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.R;

/**
 * Holds the views of the activity_profile layout. The layout has no bindable variables.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvModifyName;

  @NonNull
  public final TextView tvNickname;

  /**
   * The parameters are in name order, tvModifyName before tvNickname, which is the reverse of the
   * layout order; the subclass compensates by passing slot 4 before slot 3.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivPhoto, TextView tvModifyName, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivPhoto = ivPhoto;
    this.tvModifyName = tvModifyName;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller attaches the returned root.
    return (ActivityProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityProfileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Valid only for a view that is the root of an activity_profile tree; the binding is resolved
    // from that layout id.
    return (ActivityProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
  }
}
