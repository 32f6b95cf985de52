/*
 * Holds the four children of the item_mark_item layout, three ImageViews and a plain View, under a
 * ConstraintLayout root. inflate builds the layout and calls bind, which fetches each child by id
 * in declared order. The first id not found stops the search and is named in a
 * NullPointerException; otherwise the holder is built with all four views.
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

import com.lanrotro.makemodule.R;

public final class ItemMarkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View stokeGreen;

  private ItemMarkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivItem, @NonNull ImageView ivTag, @NonNull View stokeGreen) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivItem = ivItem;
    this.ivTag = ivTag;
    this.stokeGreen = stokeGreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach lets the root take the parent's layout parameters. It is
    // then added explicitly, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // findViewById searches only below rootView, so an iv_item id used by other layouts cannot
      // be picked up here.
      id = R.id.iv_item;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.stoke_green;
      View stokeGreen = rootView.findViewById(id);
      if (stokeGreen == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemMarkItemBinding((ConstraintLayout) rootView, ivDelete, ivItem, ivTag,
          stokeGreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
