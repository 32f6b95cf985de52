/*
 * Connects this module's nine data binding layouts to their generated binding classes.
 * getDataBinder turns a global R.layout id into a local constant from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is exactly "layout/<name>_0"
 * and builds the matching *BindingImpl. getLayoutId goes the other way, from tag to R.layout id,
 * and convertBrIdToString turns BR ids into names. collectDependencies returns the mappers of the
 * libraries and modules this one depends on, for the data binding library to use alongside this
 * mapper.
 */
package com.lanrotro.indexmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.indexmodule.databinding.ActivityClassificationBindingImpl;
import com.lanrotro.indexmodule.databinding.ActivityEmojiDetailBindingImpl;
import com.lanrotro.indexmodule.databinding.ActivityMoreEmojiBindingImpl;
import com.lanrotro.indexmodule.databinding.DialogEmojiMoreBindingImpl;
import com.lanrotro.indexmodule.databinding.DialogNeedPayBindingImpl;
import com.lanrotro.indexmodule.databinding.FragmentClassificationBindingImpl;
import com.lanrotro.indexmodule.databinding.FragmentHotBindingImpl;
import com.lanrotro.indexmodule.databinding.ItemBigDetailBindingImpl;
import com.lanrotro.indexmodule.databinding.ItemDetailEmojiBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * has to mean "layout not in this module".
   */
  private static final int LAYOUT_ACTIVITYCLASSIFICATION = 1;

  private static final int LAYOUT_ACTIVITYEMOJIDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMOREEMOJI = 3;

  private static final int LAYOUT_DIALOGEMOJIMORE = 4;

  private static final int LAYOUT_DIALOGNEEDPAY = 5;

  private static final int LAYOUT_FRAGMENTCLASSIFICATION = 6;

  private static final int LAYOUT_FRAGMENTHOT = 7;

  private static final int LAYOUT_ITEMBIGDETAIL = 8;

  private static final int LAYOUT_ITEMDETAILEMOJI = 9;

  /**
   * The key is the R.layout id and the value is a local constant; the capacity of 9 is one slot
   * per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classification, LAYOUT_ACTIVITYCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoji_detail, LAYOUT_ACTIVITYEMOJIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_emoji, LAYOUT_ACTIVITYMOREEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_emoji_more, LAYOUT_DIALOGEMOJIMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_need_pay, LAYOUT_DIALOGNEEDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classification, LAYOUT_FRAGMENTCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hot, LAYOUT_FRAGMENTHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_big_detail, LAYOUT_ITEMBIGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detail_emoji, LAYOUT_ITEMDETAILEMOJI);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not put in the static block comes back as 0, skips the whole block, and ends
    // at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from other layouts
      // never reach this throw.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSIFICATION: {
          // Example: a layoutId of R.layout.activity_classification maps to 1, and the tag must
          // equal "layout/activity_classification_0"; any other non-null tag throws
          // IllegalArgumentException naming the layout.
          if ("layout/activity_classification_0".equals(tag)) {
            return new ActivityClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOJIDETAIL: {
          if ("layout/activity_emoji_detail_0".equals(tag)) {
            return new ActivityEmojiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoji_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREEMOJI: {
          if ("layout/activity_more_emoji_0".equals(tag)) {
            return new ActivityMoreEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMOJIMORE: {
          if ("layout/dialog_emoji_more_0".equals(tag)) {
            return new DialogEmojiMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emoji_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEEDPAY: {
          if ("layout/dialog_need_pay_0".equals(tag)) {
            return new DialogNeedPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_need_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFICATION: {
          if ("layout/fragment_classification_0".equals(tag)) {
            return new FragmentClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOT: {
          if ("layout/fragment_hot_0".equals(tag)) {
            return new FragmentHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIGDETAIL: {
          if ("layout/item_big_detail_0".equals(tag)) {
            return new ItemBigDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_big_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILEMOJI: {
          if ("layout/item_detail_emoji_0".equals(tag)) {
            return new ItemDetailEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_emoji is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the nine layouts listed above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload handles several root views; a null or empty array returns null before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked, and a missing tag still throws; with a tag present this method
      // returns null for every layout here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_hot_0" gives R.layout.fragment_hot, and an unknown tag gives null,
    // which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 7.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norsanor.commonmodule.DataBinderMapperImpl());
    result.add(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    result.add(new com.lanrotro.head_portrait_module.DataBinderMapperImpl());
    result.add(new com.lanrotro.mymodule.DataBinderMapperImpl());
    result.add(new com.lanrotro.wallpapermodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its entries must stay in step with the BR constants, id for id. As a nested class, it is
   * initialized only on its first use.
   */
  private static class InnerBrLookup {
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
   * Holds the same tag strings that getDataBinder compares against, mapped to their R.layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_classification_0", R.layout.activity_classification);
      sKeys.put("layout/activity_emoji_detail_0", R.layout.activity_emoji_detail);
      sKeys.put("layout/activity_more_emoji_0", R.layout.activity_more_emoji);
      sKeys.put("layout/dialog_emoji_more_0", R.layout.dialog_emoji_more);
      sKeys.put("layout/dialog_need_pay_0", R.layout.dialog_need_pay);
      sKeys.put("layout/fragment_classification_0", R.layout.fragment_classification);
      sKeys.put("layout/fragment_hot_0", R.layout.fragment_hot);
      sKeys.put("layout/item_big_detail_0", R.layout.item_big_detail);
      sKeys.put("layout/item_detail_emoji_0", R.layout.item_detail_emoji);
    }
  }
}
