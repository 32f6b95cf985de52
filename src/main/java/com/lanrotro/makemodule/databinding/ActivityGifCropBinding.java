/*
 * Typed entry point for the activity_gif_crop layout: the factories inflate or wrap that layout
 * and return this type, whose two final fields expose the crop view and the image view to the
 * screen code. The concrete subclass fills both fields by calling the protected constructor, so
 * they are set once and never change afterwards; the non-deprecated factories forward to the
 * deprecated ones with the library's default component.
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
import com.lanrotro.makemodule.core.widget.CropStrokeView;

/**
 * Typed holder for the views of R.layout.activity_gif_crop: the GIF and the crop frame over it.
 */
public abstract class ActivityGifCropBinding extends ViewDataBinding {
  @NonNull
  public final CropStrokeView csvImg;

  @NonNull
  public final ImageView ivGif;

  /**
   * Arguments arrive in field-name order (csvImg, then ivGif), which is not the order of their
   * slots in the mapped array.
   */
  protected ActivityGifCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropStrokeView csvImg,
      ImageView ivGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csvImg = csvImg;
    this.ivGif = ivGif;
  }

  @NonNull
  public static ActivityGifCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGifCropBinding>inflateInternal(inflater, R.layout.activity_gif_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGifCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the layout's root receives no layout params until it is
    // attached somewhere.
    return ViewDataBinding.<ActivityGifCropBinding>inflateInternal(inflater, R.layout.activity_gif_crop, null, false, component);
  }

  @NonNull
  public static ActivityGifCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGifCropBinding)bind(component, view, R.layout.activity_gif_crop);
  }
}
