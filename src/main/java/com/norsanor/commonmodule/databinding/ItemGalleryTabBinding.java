/*
 * Typed data binding for the item_gallery_tab layout. All four inflate overloads and both bind
 * overloads hand the work to ViewDataBinding with the item_gallery_tab layout id. Overloads that
 * take no component pass DataBindingUtil's default component. The generated subclass gives the two
 * views to the protected constructor, which stores them in the public final fields.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norsanor.commonmodule.R;

/**
 * Holds the views of item_gallery_tab: a tab's name, or its icon for the two icon tabs.
 */
public abstract class ItemGalleryTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvTab;

  protected ItemGalleryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHot, TextView tvTab) {
    // The base class keeps the binding component and root view, and sizes its tracking of
    // observable fields by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHot = ivHot;
    this.tvTab = tvTab;
  }

  @NonNull
  public static ItemGalleryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload below with the default component, so both take the same
    // inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view; with true,
    // the view is also added to root.
    return ViewDataBinding.<ItemGalleryTabBinding>inflateInternal(inflater, R.layout.item_gallery_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalleryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalleryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_* attributes on the layout's root view have no parent to
    // resolve against, so the caller must set the layout params when adding the view.
    return ViewDataBinding.<ItemGalleryTabBinding>inflateInternal(inflater, R.layout.item_gallery_tab, null, false, component);
  }

  /**
   * Looks up the binding for a view that is already inflated from item_gallery_tab, using the
   * default component.
   */
  public static ItemGalleryTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalleryTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for the item_gallery_tab layout id, so this cast
    // holds only for views inflated from that layout.
    return (ItemGalleryTabBinding)bind(component, view, R.layout.item_gallery_tab);
  }
}
