/*
 * Gives typed access to five views of activity_my_gif: the GIF image view and four text views
 * named for download, publish and two share actions. The component-free inflate and bind overloads
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * the layout id to ViewDataBinding. ActivityMyGifBindingImpl locates the views and hands them to
 * the protected constructor, which stores each in a final field.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanrotro.makemodule.R;

/**
 * Typed holder for the views of R.layout.activity_my_gif: the GIF and its actions.
 */
public abstract class ActivityMyGifBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvWechatShare;

  /**
   * Parameters follow the alphabetical field names. tvPublish therefore comes before tvQqShare,
   * even though the id map numbers them the other way round.
   */
  protected ActivityMyGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGif,
      TextView tvDownload,
      TextView tvPublish,
      TextView tvQqShare,
      TextView tvWechatShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGif = ivGif;
    this.tvDownload = tvDownload;
    this.tvPublish = tvPublish;
    this.tvQqShare = tvQqShare;
    this.tvWechatShare = tvWechatShare;
  }

  @NonNull
  public static ActivityMyGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root only lends layout params unless attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyGifBinding>inflateInternal(inflater, R.layout.activity_my_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller is left to place getRoot().
    return ViewDataBinding.<ActivityMyGifBinding>inflateInternal(inflater, R.layout.activity_my_gif, null, false, component);
  }

  @NonNull
  public static ActivityMyGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyGifBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by ViewDataBinding.bind. view should be the root of an
    // inflated activity_my_gif.
    return (ActivityMyGifBinding)bind(component, view, R.layout.activity_my_gif);
  }
}
