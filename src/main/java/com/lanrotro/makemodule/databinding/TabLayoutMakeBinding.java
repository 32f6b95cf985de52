/*
 * Binds the tab_layout_make layout, a ConstraintLayout root with a tag image, a tab line and a tab
 * text. Both inflate overloads inflate without attaching, add the root to the parent only on
 * request, and pass it to bind. Bind resolves the three children in order and throws an exception
 * naming the first missing ID.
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

@SuppressWarnings("ALL")
public final class TabLayoutMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View tabLine;

  @NonNull
  public final TextView tabText;

  private TabLayoutMakeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTag,
      @NonNull View tabLine, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tabLine = tabLine;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_layout_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutMakeBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so a break carries the failing ID. For
    // example, if iv_tag is found but tab_line is missing, the message names tab_line and tab_text
    // is never looked up.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tab_line;
      // The tab line is kept as a plain View, so any widget type with this ID is accepted without
      // a cast.
      View tabLine = rootView.findViewById(id);
      if (tabLine == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = (TextView) rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // The root must be this layout's ConstraintLayout; another type throws ClassCastException.
      return new TabLayoutMakeBinding((ConstraintLayout) rootView, ivTag, tabLine, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
