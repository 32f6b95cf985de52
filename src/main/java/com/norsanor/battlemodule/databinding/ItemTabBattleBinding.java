/*
 * Wraps the item_tab_battle layout, whose root must be a LinearLayout holding a TextView with ID
 * tv_tab, and exposes the root and that text view. inflate always inflates without attaching and
 * adds the view itself. bind resolves the text view by ID and throws when it is absent.
 */
package com.norsanor.battlemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norsanor.battlemodule.R;

public final class ItemTabBattleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab;

  private ItemTabBattleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBattleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout parameters. The add below needs a non-null
    // parent whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_tab_battle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBattleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the error path below, while a found view
    // returns directly.
    missingId: {
      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ItemTabBattleBinding((LinearLayout) rootView, tvTab);
    }
    // The message names the missing view by its full resource name rather than its numeric ID, for
    // example the package-qualified name of tv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
