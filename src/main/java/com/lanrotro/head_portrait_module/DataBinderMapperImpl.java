/*
 * Translates between this module's layouts, the tags on their root views and their binding classes
 * for the data binding library. getDataBinder turns a layout id into a small local id, checks the
 * root view's tag and builds the matching binding. getLayoutId maps a tag back to its layout id.
 * convertBrIdToString names variable ids, and collectDependencies lists the other modules' mappers
 * so that they are consulted too.
 */
package com.lanrotro.head_portrait_module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.head_portrait_module.databinding.FragmentHeadPortraitNewestBindingImpl;
import com.lanrotro.head_portrait_module.databinding.FragmentHeadPortraitOriginalBindingImpl;
import com.lanrotro.head_portrait_module.databinding.ItemHeadProtraitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes. Any other layout gets null
 * from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTHEADPORTRAITNEWEST = 1;

  private static final int LAYOUT_FRAGMENTHEADPORTRAITORIGINAL = 2;

  private static final int LAYOUT_ITEMHEADPROTRAIT = 3;

  /**
   * Local ids start at 1: SparseIntArray.get returns 0 for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Keys are resource ids; values are the local ids that the switch in getDataBinder tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_portrait_newest, LAYOUT_FRAGMENTHEADPORTRAITNEWEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_portrait_original, LAYOUT_FRAGMENTHEADPORTRAITORIGINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_protrait, LAYOUT_ITEMHEADPROTRAIT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module reads as 0 and reaches the null return, which leaves it to the
    // other mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Roots of these layouts carry a tag; an untagged view throws here instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHEADPORTRAITNEWEST: {
          // The tag must match exactly, e.g. layout/fragment_head_portrait_newest_0; a view tagged
          // for another layout throws rather than receive the wrong binding.
          if ("layout/fragment_head_portrait_newest_0".equals(tag)) {
            return new FragmentHeadPortraitNewestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_portrait_newest is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADPORTRAITORIGINAL: {
          if ("layout/fragment_head_portrait_original_0".equals(tag)) {
            return new FragmentHeadPortraitOriginalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_portrait_original is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADPROTRAIT: {
          if ("layout/item_head_protrait_0".equals(tag)) {
            return new ItemHeadProtraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_protrait is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here binds several root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged first view still throws, and a tagged one falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, which is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray gives null for an id with no entry: 0 to 7 are named, and 8 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    result.add(new com.norsanor.commonmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Built on the first convertBrIdToString call; the app-wide BR ids.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0, _all, stands for every variable of a binding at once.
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_head_portrait_newest_0", R.layout.fragment_head_portrait_newest);
      sKeys.put("layout/fragment_head_portrait_original_0", R.layout.fragment_head_portrait_original);
      sKeys.put("layout/item_head_protrait_0", R.layout.item_head_protrait);
    }
  }
}
