/*
 * View binding for activity_big_detail, which holds the root ConstraintLayout and thirteen
 * required child views. inflate creates the view tree and hands it to bind, and bind looks up each
 * id in turn and builds the instance only if every view is found. The class implements ViewBinding
 * rather than extending ViewDataBinding, so it has no variables or dirty flags, and
 * DataBinderMapperImpl does not list this layout.
 */
package com.lanrotro.indexmodule.databinding;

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

import com.lanrotro.indexmodule.R;

public final class ActivityBigDetailBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; bind casts the given view to
   * ConstraintLayout to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLockPay;

  @NonNull
  public final Group groupLockPay;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public final TextView tvLockPay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSetHead;

  @NonNull
  public final TextView tvSource;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked as non-null.
   */
  private ActivityBigDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLockPay,
      @NonNull Group groupLockPay, @NonNull ImageView ivAvatar, @NonNull ImageView ivCollect,
      @NonNull ImageView ivDownload, @NonNull ImageView ivShareQq, @NonNull ImageView ivShareWechat,
      @NonNull RecyclerView rvEmoji, @NonNull TextView tvLockPay, @NonNull TextView tvName,
      @NonNull TextView tvReport, @NonNull TextView tvSetHead, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.bgLockPay = bgLockPay;
    this.groupLockPay = groupLockPay;
    this.ivAvatar = ivAvatar;
    this.ivCollect = ivCollect;
    this.ivDownload = ivDownload;
    this.ivShareQq = ivShareQq;
    this.ivShareWechat = ivShareWechat;
    this.rvEmoji = rvEmoji;
    this.tvLockPay = tvLockPay;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvSetHead = tvSetHead;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBigDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBigDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attaching is done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_big_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBigDetailBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was
    // missing.
    int id;
    // A labeled block: any failed lookup breaks past the return and falls through to the throw
    // below.
    missingId: {
      id = R.id.bg_lock_pay;
      View bgLockPay = rootView.findViewById(id);
      if (bgLockPay == null) {
        break missingId;
      }

      id = R.id.group_lock_pay;
      Group groupLockPay = rootView.findViewById(id);
      if (groupLockPay == null) {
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

      id = R.id.tv_lock_pay;
      TextView tvLockPay = rootView.findViewById(id);
      if (tvLockPay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_set_head;
      TextView tvSetHead = rootView.findViewById(id);
      if (tvSetHead == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast needs the root of the layout to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityBigDetailBinding((ConstraintLayout) rootView, bgLockPay, groupLockPay,
          ivAvatar, ivCollect, ivDownload, ivShareQq, ivShareWechat, rvEmoji, tvLockPay, tvName,
          tvReport, tvSetHead, tvSource);
    }
    // Example: if iv_collect is absent, id is R.id.iv_collect, and the message ends with that
    // resource's full name in package:id/iv_collect form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
