/*
 * Wraps the item_mark_text_color layout: a ConstraintLayout root holding a single ColorView found
 * by id. inflate creates the layout and passes it to bind, which returns the holder or throws if
 * the ColorView is absent.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsanor.commonmodule.widget.ColorView;
import com.lanrotro.makemodule.R;

public final class ItemMarkTextColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorView cvColor;

  private ItemMarkTextColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorView cvColor) {
    this.rootView = rootView;
    this.cvColor = cvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters. It
    // is added explicitly afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mark_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkTextColorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_color;
      ColorView cvColor = rootView.findViewById(id);
      if (cvColor == null) {
        break missingId;
      }

      return new ItemMarkTextColorBinding((ConstraintLayout) rootView, cvColor);
    }
    // With a single lookup, the only way here is a missing cv_color, whose resource name is put in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
