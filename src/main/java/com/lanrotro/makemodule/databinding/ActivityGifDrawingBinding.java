/*
 * Typed binding for the activity_gif_drawing layout, exposing six views: the radius chooser, the
 * drawing view, two image views, the radio group and the color list. The static factories inflate
 * that layout or wrap an existing view of it and return this type; the non-deprecated ones supply
 * the library's default component and forward to the deprecated ones, which hand the layout id to
 * ViewDataBinding. The subclass sets all six final fields once through the protected constructor.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanrotro.makemodule.R;
import com.lanrotro.makemodule.core.widget.ChooseRadiusView;
import com.lanrotro.makemodule.core.widget.DrawingView;

/**
 * Typed holder for the views of R.layout.activity_gif_drawing.
 */
public abstract class ActivityGifDrawingBinding extends ViewDataBinding {
  @NonNull
  public final ChooseRadiusView crvRadius;

  @NonNull
  public final DrawingView dvDrawing;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final RadioGroup rgSwitch;

  @NonNull
  public final RecyclerView rvColor;

  /**
   * Parameters follow field-name order, so each view must be passed in this position even though
   * its slot number differs; crvRadius comes first here but sits in slot 5.
   */
  protected ActivityGifDrawingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChooseRadiusView crvRadius,
      DrawingView dvDrawing,
      ImageView ivBackground,
      ImageView ivGif,
      RadioGroup rgSwitch,
      RecyclerView rvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crvRadius = crvRadius;
    this.dvDrawing = dvDrawing;
    this.ivBackground = ivBackground;
    this.ivGif = ivGif;
    this.rgSwitch = rgSwitch;
    this.rvColor = rvColor;
  }

  @NonNull
  public static ActivityGifDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree becomes a child of root; otherwise root only
    // shapes its layout params.
    return ViewDataBinding.<ActivityGifDrawingBinding>inflateInternal(inflater, R.layout.activity_gif_drawing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGifDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGifDrawingBinding>inflateInternal(inflater, R.layout.activity_gif_drawing, null, false, component);
  }

  @NonNull
  public static ActivityGifDrawingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGifDrawingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view resolves to a binding of a different
    // layout type.
    return (ActivityGifDrawingBinding)bind(component, view, R.layout.activity_gif_drawing);
  }
}
