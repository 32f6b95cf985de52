/*
 * Holds the views of the item_gif_color layout: a ConstraintLayout root with an ImageView and a
 * RectView, each found by id. Both inflate overloads end in bind, which looks up each child in
 * turn and builds the holder only when all are present.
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

import com.norsanor.commonmodule.widget.RectView;
import com.lanrotro.makemodule.R;

public final class ItemGifColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTransparent;

  @NonNull
  public final RectView rvColor;

  private ItemGifColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTransparent, @NonNull RectView rvColor) {
    this.rootView = rootView;
    this.ivTransparent = ivTransparent;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGifColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGifColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets the parent's layout parameters.
    // It is then added by hand, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_gif_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGifColorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_transparent;
      ImageView ivTransparent = rootView.findViewById(id);
      if (ivTransparent == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RectView rvColor = rootView.findViewById(id);
      if (rvColor == null) {
        break missingId;
      }

      return new ItemGifColorBinding((ConstraintLayout) rootView, ivTransparent, rvColor);
    }
    // Reached only by break, so id still holds the first id not found. For example, it holds
    // rv_color if the image view was found, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
