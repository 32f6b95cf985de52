/*
 * Wraps the item_show_image_list layout, a ConstraintLayout root holding one ShapeableImageView,
 * in an object with typed references to both. Both inflate overloads end in bind, which finds the
 * image view by ID and either builds the binding or throws an exception naming the missing ID.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lanrotro.makemodule.R;

@SuppressWarnings("ALL")
public final class ItemShowImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivItem;

  private ItemShowImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. A non-null parent only
    // supplies layout params. Attaching is done by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_show_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowImageListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path, where id still holds the
    // ID that was not found.
    missingId: {
      id = R.id.iv_item;
      ShapeableImageView ivItem = (ShapeableImageView) rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      // The cast requires the layout's root; another view type throws ClassCastException.
      return new ItemShowImageListBinding((ConstraintLayout) rootView, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
