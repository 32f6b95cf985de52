/*
 * Declares the data binding handle for the item_emoji_cover layout. Three views, an
 * ImageViewCorner10s and two text views, are stored at construction, and unlike the pay dialog
 * binding it declares no bindable variables. Every static inflate and bind overload passes the
 * layout id to ViewDataBinding, which chooses and builds the concrete binding. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsanor.commonmodule.R;
import com.lanrotro.basicmodule.widgets.ImageViewCorner10s;

public abstract class ItemEmojiCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageViewCorner10s ivEmoji;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount is forwarded unchanged, and the view arguments must be the views found in the
   * inflated item_emoji_cover tree.
   */
  protected ItemEmojiCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageViewCorner10s ivEmoji, TextView tvLabel, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmoji = ivEmoji;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemEmojiCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiCoverBinding>inflateInternal(inflater, R.layout.item_emoji_cover, root, attachToRoot, component);
  }

  /**
   * With no parent, the XML layout_ attributes of the root are not turned into layout params,
   * because inflation has no parent to build them.
   */
  @NonNull
  public static ItemEmojiCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmojiCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEmojiCoverBinding>inflateInternal(inflater, R.layout.item_emoji_cover, null, false, component);
  }

  /**
   * The view must come from item_emoji_cover, since that layout id is what selects the binding
   * class that gets created.
   */
  public static ItemEmojiCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmojiCoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemEmojiCoverBinding)bind(component, view, R.layout.item_emoji_cover);
  }
}
