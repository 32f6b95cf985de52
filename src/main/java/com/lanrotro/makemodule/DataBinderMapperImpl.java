package com.lanrotro.makemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.makemodule.databinding.ActivityMakeEmojiBindingImpl;
import com.lanrotro.makemodule.databinding.FragmentMarkBindingImpl;
import com.lanrotro.makemodule.databinding.FragmentMarkTextBindingImpl;
import com.lanrotro.makemodule.databinding.IncludeMakeMarkBindingImpl;
import com.lanrotro.makemodule.databinding.IncludeMakeTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to their binding classes. Any layout it does not list gets null
 * from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAKEEMOJI = 1;

  private static final int LAYOUT_FRAGMENTMARK = 2;

  private static final int LAYOUT_FRAGMENTMARKTEXT = 3;

  private static final int LAYOUT_INCLUDEMAKEMARK = 4;

  private static final int LAYOUT_INCLUDEMAKETEXT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_emoji, LAYOUT_ACTIVITYMAKEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark, LAYOUT_FRAGMENTMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark_text, LAYOUT_FRAGMENTMARKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_make_mark, LAYOUT_INCLUDEMAKEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_make_text, LAYOUT_INCLUDEMAKETEXT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAKEEMOJI: {
          if ("layout/activity_make_emoji_0".equals(tag)) {
            return new ActivityMakeEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARK: {
          if ("layout/fragment_mark_0".equals(tag)) {
            return new FragmentMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKTEXT: {
          if ("layout/fragment_mark_text_0".equals(tag)) {
            return new FragmentMarkTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mark_text is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAKEMARK: {
          if ("layout/include_make_mark_0".equals(tag)) {
            return new IncludeMakeMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_make_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEMAKETEXT: {
          if ("layout/include_make_text_0".equals(tag)) {
            return new IncludeMakeTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_make_text is invalid. Received: " + tag);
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norsanor.commonmodule.DataBinderMapperImpl());
    result.add(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    return result;
  }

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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_make_emoji_0", R.layout.activity_make_emoji);
      sKeys.put("layout/fragment_mark_0", R.layout.fragment_mark);
      sKeys.put("layout/fragment_mark_text_0", R.layout.fragment_mark_text);
      sKeys.put("layout/include_make_mark_0", R.layout.include_make_mark);
      sKeys.put("layout/include_make_text_0", R.layout.include_make_text);
    }
  }
}
