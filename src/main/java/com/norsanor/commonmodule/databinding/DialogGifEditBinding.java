/*
 * Gives typed access to the views of the dialog_gif_edit layout: a toolbar with title, back icon
 * and right-side icon and text, a title bar with an editable title, and a radio group with black
 * and white choices. Either inflate overload produces the root view and passes it to bind. bind
 * resolves twelve children by ID and reuses the root as clContent. The private constructor runs
 * only after every lookup has succeeded, so a built instance never holds a null field. The first
 * child not found stops the lookups and is named in a NullPointerException.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsanor.commonmodule.R;
import com.lanrotro.basicmodule.widgets.MediumBoldTextView;

public final class DialogGifEditBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgBar;

  @NonNull
  public final View bgTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final AppCompatRadioButton rbColorBlack;

  @NonNull
  public final AppCompatRadioButton rbColorWhite;

  @NonNull
  public final RadioGroup rgColor;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView toolbarTitle;

  @NonNull
  public final MediumBoldTextView tvRight;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private DialogGifEditBinding(@NonNull ConstraintLayout rootView, @NonNull View bgBar,
      @NonNull View bgTitle, @NonNull ConstraintLayout clContent, @NonNull EditText etTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight,
      @NonNull AppCompatRadioButton rbColorBlack, @NonNull AppCompatRadioButton rbColorWhite,
      @NonNull RadioGroup rgColor, @NonNull Toolbar toolbar,
      @NonNull MediumBoldTextView toolbarTitle, @NonNull MediumBoldTextView tvRight,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.bgBar = bgBar;
    this.bgTitle = bgTitle;
    this.clContent = clContent;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.rbColorBlack = rbColorBlack;
    this.rbColorWhite = rbColorWhite;
    this.rgColor = rgColor;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGifEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the root then has no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGifEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only derives layout params from parent;
    // adding the view is done separately, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_gif_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGifEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field declaration order and stop at the first null, leaving id set to the ID
    // that failed for the message after the block.
    missingId: {
      id = R.id.bg_bar;
      View bgBar = rootView.findViewById(id);
      if (bgBar == null) {
        break missingId;
      }

      id = R.id.bg_title;
      View bgTitle = rootView.findViewById(id);
      if (bgTitle == null) {
        break missingId;
      }

      // The root itself serves as clContent, so no lookup happens and this field is the same
      // object as getRoot.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // Both radio buttons are searched from the root, not from rgColor, so they are found
      // anywhere under the root.
      id = R.id.rb_color_black;
      AppCompatRadioButton rbColorBlack = rootView.findViewById(id);
      if (rbColorBlack == null) {
        break missingId;
      }

      id = R.id.rb_color_white;
      AppCompatRadioButton rbColorWhite = rootView.findViewById(id);
      if (rbColorWhite == null) {
        break missingId;
      }

      id = R.id.rg_color;
      RadioGroup rgColor = rootView.findViewById(id);
      if (rgColor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MediumBoldTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      MediumBoldTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several share the type View or
      // MediumBoldTextView, so swapping two of them would compile but bind the wrong views.
      return new DialogGifEditBinding((ConstraintLayout) rootView, bgBar, bgTitle, clContent,
          etTitle, ivBack, ivRight, rbColorBlack, rbColorWhite, rgColor, toolbar, toolbarTitle,
          tvRight, tvTitle);
    }
    // Reached only by breaking out of the block; id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
