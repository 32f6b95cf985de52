/*
 * Binds the dialog_video layout: a LinearLayout root holding one SurfaceView, which is exposed as
 * textureView. Both inflate overloads inflate without attaching and then call bind. bind looks up
 * that single child and throws a NullPointerException naming the ID if it is absent.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrotro.wallpapermodule.R;

public final class DialogVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView textureView;

  private DialogVideoBinding(@NonNull LinearLayout rootView, @NonNull SurfaceView textureView) {
    this.rootView = rootView;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout root; attaching is
    // then done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textureView;
      SurfaceView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogVideoBinding((LinearLayout) rootView, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
