/*
 * Binds the activity_wallpaper_detail layout to typed references for twenty of its child views.
 * inflate builds the view tree without attaching it, optionally adds it to the parent, then hands
 * it to bind. bind finds each child by id and passes all of them to the private constructor, which
 * only stores them. If any id is missing, bind throws before an object exists, so every field of a
 * returned binding is non-null. getRoot returns the ConstraintLayout the tree was bound from.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanrotro.wallpapermodule.R;

public final class ActivityWallpaperDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgDialog;

  @NonNull
  public final View bgLockPay;

  @NonNull
  public final View bgPreview;

  @NonNull
  public final ConstraintLayout clPreview;

  /**
   * ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group groupLauncher;

  @NonNull
  public final Group groupLockPay;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLauncherBottom;

  @NonNull
  public final ImageView ivLauncherIcon;

  @NonNull
  public final ImageView ivLauncherIndicator;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLockPay;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private, so bind is the only way in, and bind calls it only after all twenty lookups succeed.
   * Argument order must match bind's call, because several parameters share a type.
   */
  private ActivityWallpaperDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDialog,
      @NonNull View bgLockPay, @NonNull View bgPreview, @NonNull ConstraintLayout clPreview,
      @NonNull Group groupLauncher, @NonNull Group groupLockPay, @NonNull ImageView ivCollect,
      @NonNull ImageView ivDownload, @NonNull ImageView ivLauncherBottom,
      @NonNull ImageView ivLauncherIcon, @NonNull ImageView ivLauncherIndicator,
      @NonNull ImageView ivLock, @NonNull ImageView ivShareQq, @NonNull ImageView ivShareWechat,
      @NonNull RecyclerView rvEmoji, @NonNull TextView tvDownload, @NonNull TextView tvInfo,
      @NonNull TextView tvLockPay, @NonNull TextView tvPreview, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.bgLockPay = bgLockPay;
    this.bgPreview = bgPreview;
    this.clPreview = clPreview;
    this.groupLauncher = groupLauncher;
    this.groupLockPay = groupLockPay;
    this.ivCollect = ivCollect;
    this.ivDownload = ivDownload;
    this.ivLauncherBottom = ivLauncherBottom;
    this.ivLauncherIcon = ivLauncherIcon;
    this.ivLauncherIndicator = ivLauncherIndicator;
    this.ivLock = ivLock;
    this.ivShareQq = ivShareQq;
    this.ivShareWechat = ivShareWechat;
    this.rvEmoji = rvEmoji;
    this.tvDownload = tvDownload;
    this.tvInfo = tvInfo;
    this.tvLockPay = tvLockPay;
    this.tvPreview = tvPreview;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and, with no parent,
    // gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root itself rather than the
    // parent, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out of this labeled block to the throw after it, skipping the return,
    // so the method either returns a complete binding or throws.
    missingId: {
      id = R.id.bg_dialog;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth.
      View bgDialog = rootView.findViewById(id);
      if (bgDialog == null) {
        break missingId;
      }

      id = R.id.bg_lock_pay;
      View bgLockPay = rootView.findViewById(id);
      if (bgLockPay == null) {
        break missingId;
      }

      id = R.id.bg_preview;
      View bgPreview = rootView.findViewById(id);
      if (bgPreview == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      // The generic findViewById casts at this assignment, so a view with this id but a different
      // class fails here with ClassCastException.
      ConstraintLayout clPreview = rootView.findViewById(id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.group_launcher;
      Group groupLauncher = rootView.findViewById(id);
      if (groupLauncher == null) {
        break missingId;
      }

      id = R.id.group_lock_pay;
      Group groupLockPay = rootView.findViewById(id);
      if (groupLockPay == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_launcher_bottom;
      ImageView ivLauncherBottom = rootView.findViewById(id);
      if (ivLauncherBottom == null) {
        break missingId;
      }

      id = R.id.iv_launcher_icon;
      ImageView ivLauncherIcon = rootView.findViewById(id);
      if (ivLauncherIcon == null) {
        break missingId;
      }

      id = R.id.iv_launcher_indicator;
      ImageView ivLauncherIndicator = rootView.findViewById(id);
      if (ivLauncherIndicator == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_share_qq;
      ImageView ivShareQq = rootView.findViewById(id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = rootView.findViewById(id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_lock_pay;
      TextView tvLockPay = rootView.findViewById(id);
      if (tvLockPay == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new ActivityWallpaperDetailBinding((ConstraintLayout) rootView, bgDialog, bgLockPay,
          bgPreview, clPreview, groupLauncher, groupLockPay, ivCollect, ivDownload, ivLauncherBottom,
          ivLauncherIcon, ivLauncherIndicator, ivLock, ivShareQq, ivShareWechat, rvEmoji,
          tvDownload, tvInfo, tvLockPay, tvPreview, tvSetting);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tv_setting when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers get no
    // compile-time prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
