/*
 * Holds typed references to the views of the dialog_sound_type layout: a FrameLayout root with two
 * checkboxes, three linear layouts and four text views. Both inflate overloads end in bind, and
 * callers can also pass an already inflated view straight to bind. bind looks each child up by ID
 * in a fixed order and stops at the first one it cannot find, so a binding is only ever built with
 * every field non-null. getRoot returns that same FrameLayout.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrotro.wallpapermodule.R;

public final class DialogSoundTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSoundHave;

  @NonNull
  public final CheckBox cbSoundNot;

  @NonNull
  public final LinearLayout llCommonChoose;

  @NonNull
  public final LinearLayout llSoundHave;

  @NonNull
  public final LinearLayout llSoundNot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTips;

  private DialogSoundTypeBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbSoundHave,
      @NonNull CheckBox cbSoundNot, @NonNull LinearLayout llCommonChoose,
      @NonNull LinearLayout llSoundHave, @NonNull LinearLayout llSoundNot,
      @NonNull TextView tvContent, @NonNull TextView tvNegative, @NonNull TextView tvPositive,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cbSoundHave = cbSoundHave;
    this.cbSoundNot = cbSoundNot;
    this.llCommonChoose = llCommonChoose;
    this.llSoundHave = llSoundHave;
    this.llSoundNot = llSoundNot;
    this.tvContent = tvContent;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout root itself rather than
    // the parent; a non-null parent still lets the root get matching layout params.
    View root = inflater.inflate(R.layout.dialog_sound_type, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoundTypeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below instead of reaching the
    // constructor.
    missingId: {
      id = R.id.cb_sound_have;
      CheckBox cbSoundHave = rootView.findViewById(id);
      if (cbSoundHave == null) {
        break missingId;
      }

      id = R.id.cb_sound_not;
      CheckBox cbSoundNot = rootView.findViewById(id);
      if (cbSoundNot == null) {
        break missingId;
      }

      id = R.id.ll_common_choose;
      LinearLayout llCommonChoose = rootView.findViewById(id);
      if (llCommonChoose == null) {
        break missingId;
      }

      id = R.id.ll_sound_have;
      LinearLayout llSoundHave = rootView.findViewById(id);
      if (llSoundHave == null) {
        break missingId;
      }

      id = R.id.ll_sound_not;
      LinearLayout llSoundNot = rootView.findViewById(id);
      if (llSoundNot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogSoundTypeBinding((FrameLayout) rootView, cbSoundHave, cbSoundNot,
          llCommonChoose, llSoundHave, llSoundNot, tvContent, tvNegative, tvPositive, tvTips);
    }
    // Turns the numeric ID into its full resource name. For example, a missing tv_tips gives a
    // message ending in a name of the form package:id/tv_tips, which points straight at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
