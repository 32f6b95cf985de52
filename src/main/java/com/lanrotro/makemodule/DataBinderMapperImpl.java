/*
 * Resolves which binding class wraps a view for this module's seventeen data-bound layouts, and
 * which layout a tag string names. getDataBinder first turns the resource id into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact
 * string for that layout before constructing the Impl. getLayoutId runs the other way, from tag
 * string to resource id, and convertBrIdToString turns a variable id into its name.
 * collectDependencies hands back four further mappers, from the data binding base adapters, the
 * adapter library and two other modules.
 */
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
import com.lanrotro.makemodule.databinding.ActivityCameraVideoBindingImpl;
import com.lanrotro.makemodule.databinding.ActivityGif2VideoBindingImpl;
import com.lanrotro.makemodule.databinding.ActivityGifCropBindingImpl;
import com.lanrotro.makemodule.databinding.ActivityGifDrawingBindingImpl;
import com.lanrotro.makemodule.databinding.ActivityGifIndexBindingImpl;
import com.lanrotro.makemodule.databinding.ActivityImageListBindingImpl;
import com.lanrotro.makemodule.databinding.ActivityMakeGifBindingImpl;
import com.lanrotro.makemodule.databinding.ActivityMyGifBindingImpl;
import com.lanrotro.makemodule.databinding.ActivityVideo2GifBindingImpl;
import com.lanrotro.makemodule.databinding.FragmentGifCanvasBindingImpl;
import com.lanrotro.makemodule.databinding.FragmentGifDrawingBindingImpl;
import com.lanrotro.makemodule.databinding.FragmentGifMarkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to their binding classes. Any layout it does not list gets null
 * from getDataBinder and 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Keeping 0
   * free lets it mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYMAKEEMOJI = 1;

  private static final int LAYOUT_FRAGMENTMARK = 2;

  private static final int LAYOUT_FRAGMENTMARKTEXT = 3;

  private static final int LAYOUT_INCLUDEMAKEMARK = 4;

  private static final int LAYOUT_INCLUDEMAKETEXT = 5;

  private static final int LAYOUT_ACTIVITYCAMERAVIDEO = 6;

  private static final int LAYOUT_ACTIVITYGIF2VIDEO = 7;

  private static final int LAYOUT_ACTIVITYGIFCROP = 8;

  private static final int LAYOUT_ACTIVITYGIFDRAWING = 9;

  private static final int LAYOUT_ACTIVITYGIFINDEX = 10;

  private static final int LAYOUT_ACTIVITYIMAGELIST = 11;

  private static final int LAYOUT_ACTIVITYMAKEGIF = 12;

  private static final int LAYOUT_ACTIVITYMYGIF = 13;

  private static final int LAYOUT_ACTIVITYVIDEO2GIF = 14;

  private static final int LAYOUT_FRAGMENTGIFCANVAS = 15;

  private static final int LAYOUT_FRAGMENTGIFDRAWING = 16;

  private static final int LAYOUT_FRAGMENTGIFMARK = 17;

  /**
   * The capacity of 17 matches the number of layouts put below, but it is only an initial size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each resource id maps to its own local number. That number needs a matching case in
    // getDataBinder, or a view of this layout falls out of the switch and gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_emoji, LAYOUT_ACTIVITYMAKEEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark, LAYOUT_FRAGMENTMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mark_text, LAYOUT_FRAGMENTMARKTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_make_mark, LAYOUT_INCLUDEMAKEMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_make_text, LAYOUT_INCLUDEMAKETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera_video, LAYOUT_ACTIVITYCAMERAVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_2_video, LAYOUT_ACTIVITYGIF2VIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_crop, LAYOUT_ACTIVITYGIFCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_drawing, LAYOUT_ACTIVITYGIFDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gif_index, LAYOUT_ACTIVITYGIFINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_make_gif, LAYOUT_ACTIVITYMAKEGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_gif, LAYOUT_ACTIVITYMYGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_2_gif, LAYOUT_ACTIVITYVIDEO2GIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gif_canvas, LAYOUT_FRAGMENTGIFCANVAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gif_drawing, LAYOUT_FRAGMENTGIFDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gif_mark, LAYOUT_FRAGMENTGIFMARK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_mark maps to 2, so the switch takes the LAYOUT_FRAGMENTMARK case.
    // A resource id from another module maps to 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for this module's layouts, so a foreign view without a tag yields
      // null rather than this exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException, which keeps it distinct from a wrong tag,
        // reported below as IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string. A listed layout whose root carries any other tag
      // throws, with the layout name and the received tag in the message, instead of returning
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAKEEMOJI: {
          if ("layout/activity_make_emoji_0".equals(tag)) {
            return new ActivityMakeEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARK: {
          // For example, a root tagged layout/fragment_mark_0 gets a FragmentMarkBindingImpl,
          // whose constructor then walks the root to collect the child views.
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
        case  LAYOUT_ACTIVITYCAMERAVIDEO: {
          if ("layout/activity_camera_video_0".equals(tag)) {
            return new ActivityCameraVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIF2VIDEO: {
          if ("layout/activity_gif_2_video_0".equals(tag)) {
            return new ActivityGif2VideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gif_2_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFCROP: {
          if ("layout/activity_gif_crop_0".equals(tag)) {
            return new ActivityGifCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gif_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFDRAWING: {
          if ("layout/activity_gif_drawing_0".equals(tag)) {
            return new ActivityGifDrawingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gif_drawing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFINDEX: {
          if ("layout/activity_gif_index_0".equals(tag)) {
            return new ActivityGifIndexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gif_index is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGELIST: {
          if ("layout/activity_image_list_0".equals(tag)) {
            return new ActivityImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAKEGIF: {
          if ("layout/activity_make_gif_0".equals(tag)) {
            return new ActivityMakeGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_make_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYGIF: {
          if ("layout/activity_my_gif_0".equals(tag)) {
            return new ActivityMyGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO2GIF: {
          if ("layout/activity_video_2_gif_0".equals(tag)) {
            return new ActivityVideo2GifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_2_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFCANVAS: {
          if ("layout/fragment_gif_canvas_0".equals(tag)) {
            return new FragmentGifCanvasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gif_canvas is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFDRAWING: {
          if ("layout/fragment_gif_drawing_0".equals(tag)) {
            return new FragmentGifDrawingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gif_drawing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFMARK: {
          if ("layout/fragment_gif_mark_0".equals(tag)) {
            return new FragmentGifMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gif_mark is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from the lookup. Each stored local number has a
    // case, and every case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload takes a root made of several sibling views. A null or empty array has nothing
    // to bind, so it returns before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a listed layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case builds a binding in this overload, so after the tag check every path ends here with
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag missing from InnerLayoutIdLookup, gives 0, the same value the forward
    // lookup uses for an absent layout.
    if (tag == null) {
      return 0;
    }
    // Example: layout/activity_my_gif_0 returns R.layout.activity_my_gif. The null check keeps the
    // Integer from being unboxed when the tag is unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 7, so an unknown id yields null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, in the order shown. The capacity of 4 matches the four
    // mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norsanor.commonmodule.DataBinderMapperImpl());
    result.add(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexed by variable id. The name returned for an id is whatever is put here, so each key and
   * name must stay equal to the matching constant in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is _all, the id data binding uses to signal a change to every property at once.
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
   * The inverse of the tag checks in getDataBinder: every tag accepted there appears here with its
   * resource id. Adding a layout therefore means editing INTERNAL_LAYOUT_ID_LOOKUP, the switch and
   * this map together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_make_emoji_0", R.layout.activity_make_emoji);
      sKeys.put("layout/fragment_mark_0", R.layout.fragment_mark);
      sKeys.put("layout/fragment_mark_text_0", R.layout.fragment_mark_text);
      sKeys.put("layout/include_make_mark_0", R.layout.include_make_mark);
      sKeys.put("layout/include_make_text_0", R.layout.include_make_text);
      sKeys.put("layout/activity_camera_video_0", R.layout.activity_camera_video);
      sKeys.put("layout/activity_gif_2_video_0", R.layout.activity_gif_2_video);
      sKeys.put("layout/activity_gif_crop_0", R.layout.activity_gif_crop);
      sKeys.put("layout/activity_gif_drawing_0", R.layout.activity_gif_drawing);
      sKeys.put("layout/activity_gif_index_0", R.layout.activity_gif_index);
      sKeys.put("layout/activity_image_list_0", R.layout.activity_image_list);
      sKeys.put("layout/activity_make_gif_0", R.layout.activity_make_gif);
      sKeys.put("layout/activity_my_gif_0", R.layout.activity_my_gif);
      sKeys.put("layout/activity_video_2_gif_0", R.layout.activity_video_2_gif);
      sKeys.put("layout/fragment_gif_canvas_0", R.layout.fragment_gif_canvas);
      sKeys.put("layout/fragment_gif_drawing_0", R.layout.fragment_gif_drawing);
      sKeys.put("layout/fragment_gif_mark_0", R.layout.fragment_gif_mark);
    }
  }
}
