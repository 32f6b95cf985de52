/*
 * Holds the root LinearLayout and the ViewPager2 of the dialog_photo layout, created either by
 * inflating that layout or by binding an already inflated view.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.norsanor.commonmodule.R;

public final class DialogPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpPhoto;

  private DialogPhotoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpPhoto) {
    this.rootView = rootView;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root gets layout params from the parent without
    // being added. It is added by hand only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoBinding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one missing.
    int id;
    // On a missing view the block is left early while id still holds the failed id for the
    // message. A root that is not a LinearLayout fails the cast with ClassCastException.
    missingId: {
      id = R.id.vpPhoto;
      ViewPager2 vpPhoto = rootView.findViewById(id);
      if (vpPhoto == null) {
        break missingId;
      }

      return new DialogPhotoBinding((LinearLayout) rootView, vpPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
