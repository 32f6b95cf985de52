/*
 * Holds typed references to the fourteen child views of the activity_battle_detail layout, found
 * once by id. inflate builds the view tree and may add it to a parent, then hands the root to
 * bind. bind looks up every required view in a fixed order and builds the binding only when all of
 * them are found. If any view is missing, it throws NullPointerException naming the first missing
 * resource. The root must be a ConstraintLayout.
 */
package com.norsanor.battlemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norsanor.battlemodule.R;
import com.lanrotro.basicmodule.widgets.MediumBoldTextView;

public final class ActivityBattleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgDialog;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final MediumBoldTextView tvDelete;

  @NonNull
  public final TextView tvDownloadHint;

  @NonNull
  public final MediumBoldTextView tvDownloadNum;

  @NonNull
  public final TextView tvLikeHint;

  @NonNull
  public final MediumBoldTextView tvLikeNum;

  @NonNull
  public final MediumBoldTextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ActivityBattleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bgDialog,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCollect, @NonNull ImageView ivDownload,
      @NonNull ImageView ivLike, @NonNull RecyclerView rvEmoji, @NonNull Space spaceBottom,
      @NonNull MediumBoldTextView tvDelete, @NonNull TextView tvDownloadHint,
      @NonNull MediumBoldTextView tvDownloadNum, @NonNull TextView tvLikeHint,
      @NonNull MediumBoldTextView tvLikeNum, @NonNull MediumBoldTextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.rvEmoji = rvEmoji;
    this.spaceBottom = spaceBottom;
    this.tvDelete = tvDelete;
    this.tvDownloadHint = tvDownloadHint;
    this.tvDownloadNum = tvDownloadNum;
    this.tvLikeHint = tvLikeHint;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBattleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBattleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_battle_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBattleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // The success path returns from inside the block, so the lines after it run only when a view
    // is missing.
    missingId: {
      // Lookups run in this order and the first miss wins. For example, if both iv_like and
      // tv_name are absent, the error names iv_like.
      id = R.id.bg_dialog;
      View bgDialog = rootView.findViewById(id);
      if (bgDialog == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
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

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MediumBoldTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download_hint;
      TextView tvDownloadHint = rootView.findViewById(id);
      if (tvDownloadHint == null) {
        break missingId;
      }

      id = R.id.tv_download_num;
      MediumBoldTextView tvDownloadNum = rootView.findViewById(id);
      if (tvDownloadNum == null) {
        break missingId;
      }

      id = R.id.tv_like_hint;
      TextView tvLikeHint = rootView.findViewById(id);
      if (tvLikeHint == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      MediumBoldTextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even when all
      // fourteen views were found.
      return new ActivityBattleDetailBinding((ConstraintLayout) rootView, bgDialog, ivAvatar,
          ivCollect, ivDownload, ivLike, rvEmoji, spaceBottom, tvDelete, tvDownloadHint,
          tvDownloadNum, tvLikeHint, tvLikeNum, tvName, tvTime);
    }
    // Resources.getResourceName gives the full "package:type/entry" name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
