/*
 * Abstract data binding base for activity_emoji_detail, which exposes nine child views, among them
 * an ImageViewCorner10s from basicmodule. The static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() when no component is given and delegate to
 * ViewDataBinding. The library then creates ActivityEmojiDetailBindingImpl through
 * DataBinderMapperImpl.
 */
package com.lanrotro.indexmodule.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotro.basicmodule.widgets.ImageViewCorner10s;
import com.lanrotro.indexmodule.R;

public abstract class ActivityEmojiDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLock;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageViewCorner10s ivEmoji;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final View vLine;

  /**
   * Views come in by field name in alphabetical order, and ActivityEmojiDetailBindingImpl must
   * pass its binding slots in this same order.
   */
  protected ActivityEmojiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flLock, ImageView ivCollect, ImageView ivDownload, ImageViewCorner10s ivEmoji,
      ImageView ivShareQq, ImageView ivShareWechat, RecyclerView rvEmoji, TextView tvLock,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLock = flLock;
    this.ivCollect = ivCollect;
    this.ivDownload = ivDownload;
    this.ivEmoji = ivEmoji;
    this.ivShareQq = ivShareQq;
    this.ivShareWechat = ivShareWechat;
    this.rvEmoji = rvEmoji;
    this.tvLock = tvLock;
    this.vLine = vLine;
  }

  @NonNull
  public static ActivityEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_emoji_detail, and the root is attached only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityEmojiDetailBinding>inflateInternal(inflater, R.layout.activity_emoji_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmojiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmojiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach; the caller must add the root view.
    return ViewDataBinding.<ActivityEmojiDetailBinding>inflateInternal(inflater, R.layout.activity_emoji_detail, null, false, component);
  }

  /**
   * view must be the root with the tag "layout/activity_emoji_detail_0", or the mapper throws
   * IllegalArgumentException.
   */
  public static ActivityEmojiDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmojiDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmojiDetailBinding)bind(component, view, R.layout.activity_emoji_detail);
  }
}
