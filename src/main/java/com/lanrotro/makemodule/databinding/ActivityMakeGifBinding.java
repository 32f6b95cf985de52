/*
 * Gives typed access to the fourteen id-bearing views of activity_make_gif and the static ways to
 * obtain them. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding's inflateInternal or bind. ActivityMakeGifBindingImpl locates the views and
 * hands them to the protected constructor, which stores each in a final field that is set once and
 * never reassigned.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lanrotro.makemodule.R;
import com.lanrotro.makemodule.core.widget.MaskView;
import com.lanrotro.makemodule.core.widget.ProgressStrokeView;

/**
 * Typed holder for the views of R.layout.activity_make_gif.
 */
public abstract class ActivityMakeGifBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMake;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivItemCanvas;

  @NonNull
  public final ImageView ivItemCrop;

  @NonNull
  public final ImageView ivItemDrawing;

  @NonNull
  public final ImageView ivItemMark;

  @NonNull
  public final ImageView ivItemText;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MaskView maskView;

  @NonNull
  public final ProgressStrokeView psvProgress;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final SeekBar sbPlayProgress;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks. The
   * views must arrive in parameter order, which follows the alphabetical field names rather than
   * the order of the layout or of the id map.
   */
  protected ActivityMakeGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMake,
      ImageView ivBackground,
      ImageView ivGif,
      ImageView ivItemCanvas,
      ImageView ivItemCrop,
      ImageView ivItemDrawing,
      ImageView ivItemMark,
      ImageView ivItemText,
      ImageView ivPlay,
      MaskView maskView,
      ProgressStrokeView psvProgress,
      RecyclerView rvImage,
      SeekBar sbPlayProgress,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMake = flMake;
    this.ivBackground = ivBackground;
    this.ivGif = ivGif;
    this.ivItemCanvas = ivItemCanvas;
    this.ivItemCrop = ivItemCrop;
    this.ivItemDrawing = ivItemDrawing;
    this.ivItemMark = ivItemMark;
    this.ivItemText = ivItemText;
    this.ivPlay = ivPlay;
    this.maskView = maskView;
    this.psvProgress = psvProgress;
    this.rvImage = rvImage;
    this.sbPlayProgress = sbPlayProgress;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityMakeGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params. When it is true, the inflated
    // tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMakeGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_make_gif and builds the matching binding. The
    // component is handed on for any binding adapters that need one.
    return ViewDataBinding.<ActivityMakeGifBinding>inflateInternal(inflater, R.layout.activity_make_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakeGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMakeGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the tree gets no parent layout params and is not attached.
    // The caller adds getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityMakeGifBinding>inflateInternal(inflater, R.layout.activity_make_gif, null, false, component);
  }

  @NonNull
  public static ActivityMakeGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMakeGifBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind returns the general binding type, so the cast narrows it. view is
    // expected to be the root of an inflated activity_make_gif.
    return (ActivityMakeGifBinding)bind(component, view, R.layout.activity_make_gif);
  }
}
