/*
 * View binding for item_tab_wallpaper, holding the root LinearLayout and one TextView, with no
 * rebind cycle or dirty state. Both inflate overloads end in bind, which looks up the TextView by
 * id and builds the instance. A missing TextView raises an exception that names the absent id.
 */
package com.lanrotro.wallpapermodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrotro.wallpapermodule.R;

public final class ItemTabWallpaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTab;

  private ItemTabWallpaperBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the item's own root, then adds it manually; a
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_tab_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every missing view to the single error path below, which still holds
    // the id that was being looked up.
    missingId: {
      id = R.id.tv_tab;
      TextView tvTab = rootView.findViewById(id);
      if (tvTab == null) {
        break missingId;
      }

      // Casts on the assumption that the layout's root is a LinearLayout; any other root type
      // throws ClassCastException.
      return new ItemTabWallpaperBinding((LinearLayout) rootView, tvTab);
    }
    // Converts the numeric id to its resource name, e.g. a name ending in tv_tab, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
