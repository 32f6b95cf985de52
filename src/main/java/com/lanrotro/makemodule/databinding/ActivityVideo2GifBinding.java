/*
 * Gives typed access to seven views of activity_video_2_gif: the GIF image view, a radio group
 * with one named radio button, and four text views named for download, publish and two share
 * actions. The component-free inflate and bind overloads use DataBindingUtil's default component
 * and delegate to the deprecated overloads. Those pass the layout id to ViewDataBinding.
 * ActivityVideo2GifBindingImpl finds the views and passes them to the protected constructor, which
 * stores each in a final field.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanrotro.makemodule.R;

/**
 * Typed holder for the views of R.layout.activity_video_2_gif: the GIF, the speed switch and the actions.
 */
public abstract class ActivityVideo2GifBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioGroup rgSwitch;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvWechatShare;

  /**
   * Parameters follow the alphabetical field names: rbNormal precedes rgSwitch, and tvPublish
   * precedes both share views. The id map numbers all of these differently.
   */
  protected ActivityVideo2GifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGif,
      RadioButton rbNormal,
      RadioGroup rgSwitch,
      TextView tvDownload,
      TextView tvPublish,
      TextView tvQqShare,
      TextView tvWechatShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
    this.rbNormal = rbNormal;
    this.rgSwitch = rgSwitch;
    this.tvDownload = tvDownload;
    this.tvPublish = tvPublish;
    this.tvQqShare = tvQqShare;
    this.tvWechatShare = tvWechatShare;
  }

  @NonNull
  public static ActivityVideo2GifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root only provides layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideo2GifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideo2GifBinding>inflateInternal(inflater, R.layout.activity_video_2_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideo2GifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideo2GifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a window or container.
    return ViewDataBinding.<ActivityVideo2GifBinding>inflateInternal(inflater, R.layout.activity_video_2_gif, null, false, component);
  }

  @NonNull
  public static ActivityVideo2GifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideo2GifBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding from ViewDataBinding.bind. view should be the root of an inflated
    // activity_video_2_gif.
    return (ActivityVideo2GifBinding)bind(component, view, R.layout.activity_video_2_gif);
  }
}
