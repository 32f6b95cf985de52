/*
 * Gives the activity_gif_2_video screen a typed binding: the static factories either inflate that
 * layout or wrap a view already inflated from it, and return the result as this type. Each
 * non-deprecated factory forwards to its deprecated twin with the library's default component, and
 * those twins pass the layout id to ViewDataBinding.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanrotro.makemodule.R;

/**
 * Holder for R.layout.activity_gif_2_video. The player is found by id, so no view is bound here.
 */
public abstract class ActivityGif2VideoBinding extends ViewDataBinding {
  protected ActivityGif2VideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGif2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGif2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params for the new tree but does not
    // receive it as a child.
    return ViewDataBinding.<ActivityGif2VideoBinding>inflateInternal(inflater, R.layout.activity_gif_2_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGif2VideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGif2VideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes get no params until the caller adds the
    // view somewhere.
    return ViewDataBinding.<ActivityGif2VideoBinding>inflateInternal(inflater, R.layout.activity_gif_2_video, null, false, component);
  }

  @NonNull
  public static ActivityGif2VideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGif2VideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view maps to a binding of another type.
    return (ActivityGif2VideoBinding)bind(component, view, R.layout.activity_gif_2_video);
  }
}
