/*
 * Maps this module's seven layout resource ids to their generated binding classes for the
 * data-binding runtime. A static table turns each layout resource id into a small local code from
 * 1 to 7. getDataBinder looks that code up, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the other way, from
 * tag string to resource id, and convertBrIdToString turns variable ids into names.
 * collectDependencies returns the mappers of the four libraries and modules this one builds on.
 */
package com.lanrotro.wallpapermodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.wallpapermodule.databinding.DialogWallpaperMoreBindingImpl;
import com.lanrotro.wallpapermodule.databinding.DialogWallpaperTypeBindingImpl;
import com.lanrotro.wallpapermodule.databinding.FragmentWallpaperNewestBindingImpl;
import com.lanrotro.wallpapermodule.databinding.FragmentWallpaperOriginalBindingImpl;
import com.lanrotro.wallpapermodule.databinding.FragmentWallpaperVideoBindingImpl;
import com.lanrotro.wallpapermodule.databinding.ItemWallpaperCoverBindingImpl;
import com.lanrotro.wallpapermodule.databinding.ItemWallpaperDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 is left
   * free to mean a layout from some other module.
   */
  private static final int LAYOUT_DIALOGWALLPAPERMORE = 1;

  private static final int LAYOUT_DIALOGWALLPAPERTYPE = 2;

  private static final int LAYOUT_FRAGMENTWALLPAPERNEWEST = 3;

  private static final int LAYOUT_FRAGMENTWALLPAPERORIGINAL = 4;

  private static final int LAYOUT_FRAGMENTWALLPAPERVIDEO = 5;

  private static final int LAYOUT_ITEMWALLPAPERCOVER = 6;

  private static final int LAYOUT_ITEMWALLPAPERDETAIL = 7;

  /**
   * Filled once by the static block below with the seven layouts; the capacity of 7 matches that
   * count.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallpaper_more, LAYOUT_DIALOGWALLPAPERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wallpaper_type, LAYOUT_DIALOGWALLPAPERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_newest, LAYOUT_FRAGMENTWALLPAPERNEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_original, LAYOUT_FRAGMENTWALLPAPERORIGINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_video, LAYOUT_FRAGMENTWALLPAPERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_cover, LAYOUT_ITEMWALLPAPERCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper_detail, LAYOUT_ITEMWALLPAPERDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in the table gives 0, skips the whole block and returns null, so this
    // mapper declines it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so it fails loudly instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGWALLPAPERMORE: {
          // For example, a view from dialog_wallpaper_more must carry exactly
          // "layout/dialog_wallpaper_more_0". Any other tag, even another layout's, throws
          // IllegalArgumentException, so a binding never wraps a view tree that was not built for
          // it.
          if ("layout/dialog_wallpaper_more_0".equals(tag)) {
            return new DialogWallpaperMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wallpaper_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWALLPAPERTYPE: {
          if ("layout/dialog_wallpaper_type_0".equals(tag)) {
            return new DialogWallpaperTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wallpaper_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERNEWEST: {
          if ("layout/fragment_wallpaper_newest_0".equals(tag)) {
            return new FragmentWallpaperNewestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_newest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERORIGINAL: {
          if ("layout/fragment_wallpaper_original_0".equals(tag)) {
            return new FragmentWallpaperOriginalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_original is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERVIDEO: {
          if ("layout/fragment_wallpaper_video_0".equals(tag)) {
            return new FragmentWallpaperVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERCOVER: {
          if ("layout/item_wallpaper_cover_0".equals(tag)) {
            return new ItemWallpaperCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPERDETAIL: {
          if ("layout/item_wallpaper_detail_0".equals(tag)) {
            return new ItemWallpaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper_detail is invalid. Received: " + tag);
        }
      }
    }
    // Null here means only that the id is not one of this module's seven layouts.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case in this switch, so even a known id with a tagged first view ends in
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as a tag that is absent from the table.
    if (tag == null) {
      return 0;
    }
    // Tags map straight to resource ids. For example, "layout/item_wallpaper_cover_0" gives
    // R.layout.item_wallpaper_cover, which INTERNAL_LAYOUT_ID_LOOKUP then turns into local code 6.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids missing from InnerBrLookup come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers from the libraries and modules this one depends on; each call builds a new list
    // with new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norsanor.commonmodule.DataBinderMapperImpl());
    result.add(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its table is built only when sKeys is first touched, on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "OnBecomeVipClick");
      sKeys.put(2, "OnPayClick");
      sKeys.put(3, "onCloseListener");
      sKeys.put(4, "payBean");
    }
  }

  /**
   * Its keys are the same literals getDataBinder compares tags against, so any tag found here also
   * passes the matching case there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dialog_wallpaper_more_0", com.lanrotro.wallpapermodule.R.layout.dialog_wallpaper_more);
      sKeys.put("layout/dialog_wallpaper_type_0", com.lanrotro.wallpapermodule.R.layout.dialog_wallpaper_type);
      sKeys.put("layout/fragment_wallpaper_newest_0", com.lanrotro.wallpapermodule.R.layout.fragment_wallpaper_newest);
      sKeys.put("layout/fragment_wallpaper_original_0", com.lanrotro.wallpapermodule.R.layout.fragment_wallpaper_original);
      sKeys.put("layout/fragment_wallpaper_video_0", com.lanrotro.wallpapermodule.R.layout.fragment_wallpaper_video);
      sKeys.put("layout/item_wallpaper_cover_0", com.lanrotro.wallpapermodule.R.layout.item_wallpaper_cover);
      sKeys.put("layout/item_wallpaper_detail_0", com.lanrotro.wallpapermodule.R.layout.item_wallpaper_detail);
    }
  }
}
