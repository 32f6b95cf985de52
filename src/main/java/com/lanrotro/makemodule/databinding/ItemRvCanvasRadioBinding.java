/*
 * Holds the RadioStrokeView and TextView of the item_rv_canvas_radio layout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds sv_radio and then
 * tv_radio by id. The first one missing ends the search and is named in a NullPointerException;
 * otherwise the holder is returned.
 */
package com.lanrotro.makemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanrotro.makemodule.R;
import com.lanrotro.makemodule.core.widget.RadioStrokeView;

public final class ItemRvCanvasRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioStrokeView svRadio;

  @NonNull
  public final TextView tvRadio;

  private ItemRvCanvasRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioStrokeView svRadio, @NonNull TextView tvRadio) {
    this.rootView = rootView;
    this.svRadio = svRadio;
    this.tvRadio = tvRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvCanvasRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvCanvasRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach gives the root the parent's layout parameters. It is
    // added explicitly afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_canvas_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvCanvasRadioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.sv_radio;
      RadioStrokeView svRadio = rootView.findViewById(id);
      if (svRadio == null) {
        break missingId;
      }

      id = R.id.tv_radio;
      TextView tvRadio = rootView.findViewById(id);
      if (tvRadio == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // here, after both lookups succeeded.
      return new ItemRvCanvasRadioBinding((ConstraintLayout) rootView, svRadio, tvRadio);
    }
    // If both views are absent, only sv_radio is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
