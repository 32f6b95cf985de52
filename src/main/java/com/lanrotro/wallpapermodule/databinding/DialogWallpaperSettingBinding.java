/*
 * Holds typed references to the dialog_wallpaper_setting layout: a background view, a bottom Space
 * and five TextViews under a ConstraintLayout root. The inflate overloads inflate without
 * attaching, add the root to a parent when asked, and pass it to bind. bind resolves each child by
 * ID and reuses the root cast as clContainer. It aborts with a NullPointerException naming the
 * first ID it cannot find, so a returned binding never holds a null field.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrotro.wallpapermodule.R;

public final class DialogWallpaperSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgContent;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLauncher;

  @NonNull
  public final TextView tvLauncherLock;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvWallpaper;

  private DialogWallpaperSettingBinding(@NonNull ConstraintLayout rootView, @NonNull View bgContent,
      @NonNull ConstraintLayout clContainer, @NonNull Space spaceBottom,
      @NonNull TextView tvCancel, @NonNull TextView tvLauncher, @NonNull TextView tvLauncherLock,
      @NonNull TextView tvLock, @NonNull TextView tvWallpaper) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.clContainer = clContainer;
    this.spaceBottom = spaceBottom;
    this.tvCancel = tvCancel;
    this.tvLauncher = tvLauncher;
    this.tvLauncherLock = tvLauncherLock;
    this.tvLock = tvLock;
    this.tvWallpaper = tvWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWallpaperSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToParent is false; the parent, if given, only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.dialog_wallpaper_setting, parent, false);
    // Requires a non-null parent whenever true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWallpaperSettingBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so a failed step can be reported by name.
    int id;
    missingId: {
      id = R.id.bg_content;
      // Looked up as a plain View, so any view type with this ID is accepted.
      View bgContent = rootView.findViewById(id);
      if (bgContent == null) {
        break missingId;
      }

      // The root view itself is the container
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_launcher;
      TextView tvLauncher = rootView.findViewById(id);
      if (tvLauncher == null) {
        break missingId;
      }

      id = R.id.tv_launcher_lock;
      TextView tvLauncherLock = rootView.findViewById(id);
      if (tvLauncherLock == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper;
      TextView tvWallpaper = rootView.findViewById(id);
      if (tvWallpaper == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout;
      // clContainer was already cast the same way above.
      return new DialogWallpaperSettingBinding((ConstraintLayout) rootView, bgContent, clContainer,
          spaceBottom, tvCancel, tvLauncher, tvLauncherLock, tvLock, tvWallpaper);
    }
    // Example: if tv_launcher_lock is absent, id still equals R.id.tv_launcher_lock here, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
