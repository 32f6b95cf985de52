/*
 * Holds the four child views of the item_image_list layout under a ConstraintLayout root, among
 * them a ShapeableImageView and a MediumBoldTextView. inflate creates the layout and passes it to
 * bind. bind finds the children by id in a fixed order and throws at the first one absent, so the
 * holder is never built with a null view.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrotro.basicmodule.widgets.MediumBoldTextView;
import com.lanrotro.makemodule.R;

public final class ItemImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ShapeableImageView ivItem;

  @NonNull
  public final View maskCheck;

  @NonNull
  public final MediumBoldTextView tvOrder;

  private ItemImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChecked,
      @NonNull ShapeableImageView ivItem, @NonNull View maskCheck,
      @NonNull MediumBoldTextView tvOrder) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivItem = ivItem;
    this.maskCheck = maskCheck;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout parameters. An
    // attachToParent of true then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ShapeableImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.mask_check;
      View maskCheck = rootView.findViewById(id);
      if (maskCheck == null) {
        break missingId;
      }

      id = R.id.tv_order;
      MediumBoldTextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException when given a view that
      // is not a ConstraintLayout.
      return new ItemImageListBinding((ConstraintLayout) rootView, ivChecked, ivItem, maskCheck,
          tvOrder);
    }
    // id names the first missing child, because checks stop at the first gap. With iv_item and
    // tv_order both absent, only iv_item is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
