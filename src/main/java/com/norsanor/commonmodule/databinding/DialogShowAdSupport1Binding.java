/*
 * Typed handle for the dialog_show_ad_support1 layout: a LinearLayout root holding a FrameLayout
 * and two text views. inflate builds the view tree and delegates to bind, which finds the three
 * children by id in turn. If any child is absent, bind throws an exception naming the first
 * missing id.
 */
package com.norsanor.commonmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsanor.commonmodule.R;

public final class DialogShowAdSupport1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TextView tvNoSupport;

  @NonNull
  public final TextView tvSupport;

  private DialogShowAdSupport1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull TextView tvNoSupport, @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.tvNoSupport = tvNoSupport;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowAdSupport1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowAdSupport1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; the root joins it in the next step when
    // attachToParent is set, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_ad_support1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowAdSupport1Binding bind(@NonNull View rootView) {
    // Look up each required view; break out on the first one missing.
    int id;
    // fl_ad is checked first, then tv_no_support and tv_support, and a break leaves id pointing at
    // the one not found.
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.tv_no_support;
      TextView tvNoSupport = rootView.findViewById(id);
      if (tvNoSupport == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = rootView.findViewById(id);
      if (tvSupport == null) {
        break missingId;
      }

      // The root cast means only views whose root is a LinearLayout can be bound here; any other
      // root type throws ClassCastException.
      return new DialogShowAdSupport1Binding((LinearLayout) rootView, flAd, tvNoSupport, tvSupport);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
