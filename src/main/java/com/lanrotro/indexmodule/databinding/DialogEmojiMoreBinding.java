/*
 * Ties R.layout.dialog_emoji_more to a holder that exposes four views: one ImageView and three
 * TextViews. The subclass constructor passes them in and they are kept final. Inflating goes
 * through ViewDataBinding.inflateInternal with this layout id, and binding an existing view goes
 * through the inherited bind. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The type declares no variables, so callers work with the
 * views only through these fields.
 */
package com.lanrotro.indexmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.indexmodule.R;

/**
 * Holds the views of dialog_emoji_more: close, collect, download and share.
 */
public abstract class DialogEmojiMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvShare;

  /**
   * The subclass passes these from mapBindings slots 1 to 4, in this parameter order, with
   * _localFieldCount 0 because no observable fields are tracked.
   */
  protected DialogEmojiMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCollect, TextView tvDownload, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCollect = tvCollect;
    this.tvDownload = tvDownload;
    this.tvShare = tvShare;
  }

  @NonNull
  public static DialogEmojiMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, but the binding of the inflated
    // layout is still returned, not one for the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmojiMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmojiMoreBinding>inflateInternal(inflater, R.layout.dialog_emoji_more, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmojiMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmojiMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached, so the caller must place getRoot() into a container or dialog window
    // itself.
    return ViewDataBinding.<DialogEmojiMoreBinding>inflateInternal(inflater, R.layout.dialog_emoji_more, null, false, component);
  }

  public static DialogEmojiMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEmojiMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root inflated from R.layout.dialog_emoji_more, so that
    // the binding found for that layout is this type.
    return (DialogEmojiMoreBinding)bind(component, view, R.layout.dialog_emoji_more);
  }
}
