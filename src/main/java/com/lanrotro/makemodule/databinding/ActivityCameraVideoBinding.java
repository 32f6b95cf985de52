/*
 * Holds typed references to the two views with ids in activity_camera_video, a TextView and a
 * ProgressCircleView, and offers static ways to obtain such a holder. The inflate overloads create
 * the view tree and the binding in one step, while bind wraps a root that was inflated elsewhere.
 * Each overload without a component argument forwards DataBindingUtil's default component to the
 * deprecated overload that takes one.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanrotro.makemodule.R;
import com.lanrotro.makemodule.core.widget.ProgressCircleView;

/**
 * Typed holder for the views of R.layout.activity_camera_video: the record ring and the camera switch.
 */
public abstract class ActivityCameraVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivSwitch;

  @NonNull
  public final ProgressCircleView pcvPlay;

  /**
   * Only the subclass calls this. It stores the views it is given and checks none of them.
   */
  protected ActivityCameraVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivSwitch,
      ProgressCircleView pcvPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitch = ivSwitch;
    this.pcvPlay = pcvPlay;
  }

  @NonNull
  public static ActivityCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still sizes the new view's layout params, but adding the view
    // is left to the caller.
    return ViewDataBinding.<ActivityCameraVideoBinding>inflateInternal(inflater, R.layout.activity_camera_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are not applied.
    return ViewDataBinding.<ActivityCameraVideoBinding>inflateInternal(inflater, R.layout.activity_camera_video, null, false, component);
  }

  @NonNull
  public static ActivityCameraVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCameraVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_camera_video, whose tag selects the
    // matching Impl.
    return (ActivityCameraVideoBinding)bind(component, view, R.layout.activity_camera_video);
  }
}
