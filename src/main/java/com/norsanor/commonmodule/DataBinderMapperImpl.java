/*
 * Turns a layout resource id and an inflated root view into the matching binding object for four
 * layouts of this module, and answers the reverse lookups the data-binding runtime asks for. A
 * layout id is first reduced to a small local id through INTERNAL_LAYOUT_ID_LOOKUP. A switch on
 * that local id then checks the root view's tag against the exact tag string for that layout
 * before it constructs the binding. getLayoutId and convertBrIdToString read two holder tables
 * that are built on first use, and collectDependencies returns the mappers of three other modules.
 */
package com.norsanor.commonmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsanor.commonmodule.databinding.DialogPayBottomBindingImpl;
import com.norsanor.commonmodule.databinding.DialogPayWayBottomBindingImpl;
import com.norsanor.commonmodule.databinding.ItemEmojiCoverBindingImpl;
import com.norsanor.commonmodule.databinding.ItemGalleryTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes. Any other layout gets null
 * from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids serve only as switch labels in getDataBinder, so they need only be distinct and
   * above 0.
   */
  private static final int LAYOUT_DIALOGPAYBOTTOM = 1;

  private static final int LAYOUT_DIALOGPAYWAYBOTTOM = 2;

  private static final int LAYOUT_ITEMEMOJICOVER = 3;

  private static final int LAYOUT_ITEMGALLERYTAB = 4;

  /**
   * Local ids start at 1: SparseIntArray.get returns 0 for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_bottom, LAYOUT_DIALOGPAYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_way_bottom, LAYOUT_DIALOGPAYWAYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoji_cover, LAYOUT_ITEMEMOJICOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_tab, LAYOUT_ITEMGALLERYTAB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, which skips the whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root with no tag fails with RuntimeException; a root whose tag differs from the layout's
      // expected string fails with IllegalArgumentException naming the tag it got.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPAYBOTTOM: {
          // Example: layoutId R.layout.dialog_pay_bottom gives local id 1, so a root tagged
          // "layout/dialog_pay_bottom_0" yields a DialogPayBottomBindingImpl.
          if ("layout/dialog_pay_bottom_0".equals(tag)) {
            return new DialogPayBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYWAYBOTTOM: {
          if ("layout/dialog_pay_way_bottom_0".equals(tag)) {
            return new DialogPayWayBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_way_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJICOVER: {
          if ("layout/item_emoji_cover_0".equals(tag)) {
            return new ItemEmojiCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoji_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERYTAB: {
          if ("layout/item_gallery_tab_0".equals(tag)) {
            return new ItemGalleryTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery_tab is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here binds several root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout a missing tag still throws, but a tagged root also falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives 0 instead of unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 7 return null, since SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized exactly for the three mappers: the data-binding base adapters and two other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Built on the first convertBrIdToString call; in step with the constants in BR.
   */
  private static class InnerBrLookup {
    /**
     * Keys match the BR constants, so convertBrIdToString(6) returns "payBean".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "FeedbackClickListener");
      sKeys.put(2, "OnBecomeVipClick");
      sKeys.put(3, "OnPayClick");
      sKeys.put(4, "emojiDetailBean");
      sKeys.put(5, "onCloseListener");
      sKeys.put(6, "payBean");
      sKeys.put(7, "vipPriceBean");
    }
  }

  /**
   * Built on the first getLayoutId call. Each tag equals the one getDataBinder tests.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string back to its R.layout id, the inverse of the check in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/dialog_pay_bottom_0", R.layout.dialog_pay_bottom);
      sKeys.put("layout/dialog_pay_way_bottom_0", R.layout.dialog_pay_way_bottom);
      sKeys.put("layout/item_emoji_cover_0", R.layout.item_emoji_cover);
      sKeys.put("layout/item_gallery_tab_0", R.layout.item_gallery_tab);
    }
  }
}
