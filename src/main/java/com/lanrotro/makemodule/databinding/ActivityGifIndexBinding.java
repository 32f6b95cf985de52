/*
 * Typed binding for the activity_gif_index layout, holding four image views as final public
 * fields. Its static factories inflate that layout, or bind a view already inflated from it, and
 * return this type for the screen code to read the views from. Overloads without a component use
 * the library's default one and forward to the deprecated overloads, which pass the layout id on
 * to ViewDataBinding.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanrotro.makemodule.R;

/**
 * Typed holder for the views of R.layout.activity_gif_index: the four entry tiles.
 */
public abstract class ActivityGifIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGif2VideoBg;

  @NonNull
  public final ImageView ivImg2GifBg;

  @NonNull
  public final ImageView ivMyGifBg;

  @NonNull
  public final ImageView ivVideo2GifBg;

  /**
   * Takes the views in alphabetical field order; ivGif2VideoBg arrives first although its slot in
   * the mapped array is 3.
   */
  protected ActivityGifIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGif2VideoBg,
      ImageView ivImg2GifBg,
      ImageView ivMyGifBg,
      ImageView ivVideo2GifBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif2VideoBg = ivGif2VideoBg;
    this.ivImg2GifBg = ivImg2GifBg;
    this.ivMyGifBg = ivMyGifBg;
    this.ivVideo2GifBg = ivVideo2GifBg;
  }

  @NonNull
  public static ActivityGifIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGifIndexBinding>inflateInternal(inflater, R.layout.activity_gif_index, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGifIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new tree is left unattached and its root gets no
    // layout params.
    return ViewDataBinding.<ActivityGifIndexBinding>inflateInternal(inflater, R.layout.activity_gif_index, null, false, component);
  }

  @NonNull
  public static ActivityGifIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // If the view's layout maps to another binding type, this cast throws ClassCastException.
    return (ActivityGifIndexBinding)bind(component, view, R.layout.activity_gif_index);
  }
}
