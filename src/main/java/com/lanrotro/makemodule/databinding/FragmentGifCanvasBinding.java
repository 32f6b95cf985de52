/*
 * Gives typed access to five views of fragment_gif_canvas: close and confirm image views, a radio
 * group, and two recycler views named for colour and size. The component-free inflate and bind
 * overloads fetch DataBindingUtil's default component and delegate to the deprecated overloads,
 * which pass the layout id to ViewDataBinding. FragmentGifCanvasBindingImpl locates the views and
 * hands them to the protected constructor, which stores each in a final field.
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

/**
 * Typed holder for the views of R.layout.fragment_gif_canvas: canvas colour and size.
 */
public abstract class FragmentGifCanvasBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RadioGroup rgSwitch;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final RecyclerView rvSize;

  /**
   * Parameters follow the alphabetical field names. ivConfirm therefore comes before rgSwitch,
   * although the id map gives rg_switch the lower slot.
   */
  protected FragmentGifCanvasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivConfirm,
      RadioGroup rgSwitch,
      RecyclerView rvColor,
      RecyclerView rvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.rgSwitch = rgSwitch;
    this.rvColor = rvColor;
    this.rvSize = rvSize;
  }

  @NonNull
  public static FragmentGifCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A fragment typically passes its container with attachToRoot false, so the tree gets layout
    // params without being attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGifCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGifCanvasBinding>inflateInternal(inflater, R.layout.fragment_gif_canvas, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGifCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGifCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root has no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentGifCanvasBinding>inflateInternal(inflater, R.layout.fragment_gif_canvas, null, false, component);
  }

  @NonNull
  public static FragmentGifCanvasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGifCanvasBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows ViewDataBinding.bind's general result. view should be the root of an inflated
    // fragment_gif_canvas.
    return (FragmentGifCanvasBinding)bind(component, view, R.layout.fragment_gif_canvas);
  }
}
