/*
 * Binds the dialog_insert_ad layout, a ConstraintLayout root holding a background view, a
 * FrameLayout container and a close text. inflate produces the root, and bind looks up the three
 * children in order. The instance is built only when all three exist; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norsanor.commonmodule.R;

public final class DialogInsertAdBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgAd;

  /**
   * Holds whatever a caller adds to it; this class puts nothing into it.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final TextView tvClose;

  private DialogInsertAdBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAd,
      @NonNull FrameLayout flAdContainer, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.bgAd = bgAd;
    this.flAdContainer = flAdContainer;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsertAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsertAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attach stays false; the view is added only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_insert_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsertAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the ID of the latest lookup, so a break reports exactly the view that was missing.
    missingId: {
      id = R.id.bg_ad;
      View bgAd = rootView.findViewById(id);
      if (bgAd == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogInsertAdBinding((ConstraintLayout) rootView, bgAd, flAdContainer, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
