/*
 * Holds the views of the item_mark_text_font layout: an ImageView, a plain View and a TextView
 * under a ConstraintLayout root. The root is also exposed as clFont. inflate builds the layout and
 * calls bind, which looks the children up by id and throws on the first one missing.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrotro.makemodule.R;

public final class ItemMarkTextFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through clFont affect the root itself.
   */
  @NonNull
  public final ConstraintLayout clFont;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final View stokeGreen;

  @NonNull
  public final TextView tvItem;

  private ItemMarkTextFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFont, @NonNull ImageView ivDownload, @NonNull View stokeGreen,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.clFont = clFont;
    this.ivDownload = ivDownload;
    this.stokeGreen = stokeGreen;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach gives the root the parent's layout parameters. It is
    // added explicitly afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mark_text_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkTextFontBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // clFont is taken from the root itself rather than looked up, so it needs no null check and
      // can never be the cause of a missing-view error.
      ConstraintLayout clFont = (ConstraintLayout) rootView;

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.stoke_green;
      View stokeGreen = rootView.findViewById(id);
      if (stokeGreen == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemMarkTextFontBinding((ConstraintLayout) rootView, clFont, ivDownload,
          stokeGreen, tvItem);
    }
    // id names the first of iv_download, stoke_green or tv_item that was not found, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
