/*
 * Turns a layout resource id and the tag on an inflated root view into the matching binding object
 * for this module's seven layouts, and turns a tag string back into its layout id. getDataBinder
 * first maps the R.layout id to a small internal number through INTERNAL_LAYOUT_ID_LOOKUP, then
 * checks that the root's tag is the exact string for that layout before building the binding.
 * Layouts not in the table yield null or 0, so another mapper can answer for them. InnerBrLookup
 * and InnerLayoutIdLookup are static tables that are filled once, when each class first loads, and
 * only read afterwards. collectDependencies names four other modules' mappers that the
 * data-binding library can also consult.
 */
package com.norsanor.battlemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYMYPUBLISH = 1;

  private static final int LAYOUT_ACTIVITYPUBLISHBATTLE = 2;

  private static final int LAYOUT_DIALOGBATTLEMORE = 3;

  private static final int LAYOUT_FRAGMENTBATTLELIST = 4;

  private static final int LAYOUT_ITEMBATTLEDETAIL = 5;

  private static final int LAYOUT_ITEMBATTLELIST = 6;

  private static final int LAYOUT_ITEMBATTLELISTEDIT = 7;

  /**
   * Key is the R.layout id and value is the internal number. The capacity of 7 matches the seven
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsanor.battlemodule.R.layout.activity_my_publish, LAYOUT_ACTIVITYMYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsanor.battlemodule.R.layout.activity_publish_battle, LAYOUT_ACTIVITYPUBLISHBATTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsanor.battlemodule.R.layout.dialog_battle_more, LAYOUT_DIALOGBATTLEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsanor.battlemodule.R.layout.fragment_battle_list, LAYOUT_FRAGMENTBATTLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsanor.battlemodule.R.layout.item_battle_detail, LAYOUT_ITEMBATTLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsanor.battlemodule.R.layout.item_battle_list, LAYOUT_ITEMBATTLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norsanor.battlemodule.R.layout.item_battle_list_edit, LAYOUT_ITEMBATTLELISTEDIT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an R.layout id from another module gives 0, skips the whole block and ends in
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout that produced it, so a view with no tag cannot be
      // matched to any binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYPUBLISH: {
          // Calling equals on the constant string means a tag that is not a String, or a different
          // string, fails the match instead of throwing ClassCastException.
          if ("layout/activity_my_publish_0".equals(tag)) {
            return new com.norsanor.battlemodule.databinding.ActivityMyPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHBATTLE: {
          if ("layout/activity_publish_battle_0".equals(tag)) {
            return new com.norsanor.battlemodule.databinding.ActivityPublishBattleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_battle is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBATTLEMORE: {
          if ("layout/dialog_battle_more_0".equals(tag)) {
            return new com.norsanor.battlemodule.databinding.DialogBattleMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_battle_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTLELIST: {
          if ("layout/fragment_battle_list_0".equals(tag)) {
            return new com.norsanor.battlemodule.databinding.FragmentBattleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTLEDETAIL: {
          if ("layout/item_battle_detail_0".equals(tag)) {
            return new com.norsanor.battlemodule.databinding.ItemBattleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battle_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTLELIST: {
          if ("layout/item_battle_list_0".equals(tag)) {
            return new com.norsanor.battlemodule.databinding.ItemBattleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battle_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBATTLELISTEDIT: {
          if ("layout/item_battle_list_edit_0".equals(tag)) {
            return new com.norsanor.battlemodule.databinding.ItemBattleListEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battle_list_edit is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns early so views[0] is never read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. This overload never builds a binding, so even a
      // known layout with a tag ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    // This is an exact string match. For example, "layout/item_battle_list_0" gives
    // R.layout.item_battle_list and any other string gives 0, and the null check keeps unboxing
    // from throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id not in the table, for example 5 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh instance of each of the four mappers is made on every call, and the capacity of 4
    // matches them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norsanor.commonmodule.DataBinderMapperImpl());
    result.add(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Names keyed by variable id 0 to 4, read only by convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(1, "OnBecomeVipClick");
      sKeys.put(2, "OnPayClick");
      sKeys.put(0, "_all");
      sKeys.put(3, "onCloseListener");
      sKeys.put(4, "payBean");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of the tag strings checked in getDataBinder, used by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_my_publish_0", com.norsanor.battlemodule.R.layout.activity_my_publish);
      sKeys.put("layout/activity_publish_battle_0", com.norsanor.battlemodule.R.layout.activity_publish_battle);
      sKeys.put("layout/dialog_battle_more_0", com.norsanor.battlemodule.R.layout.dialog_battle_more);
      sKeys.put("layout/fragment_battle_list_0", com.norsanor.battlemodule.R.layout.fragment_battle_list);
      sKeys.put("layout/item_battle_detail_0", com.norsanor.battlemodule.R.layout.item_battle_detail);
      sKeys.put("layout/item_battle_list_0", com.norsanor.battlemodule.R.layout.item_battle_list);
      sKeys.put("layout/item_battle_list_edit_0", com.norsanor.battlemodule.R.layout.item_battle_list_edit);
    }
  }
}
