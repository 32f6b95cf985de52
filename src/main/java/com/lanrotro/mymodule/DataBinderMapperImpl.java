/*
 * Maps this module's sixteen layout resource ids to their binding classes, and maps variable ids
 * and layout tag strings back to names and resource ids. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 16. getDataBinder then checks the root
 * view's tag against the one expected string for that index before it constructs the binding. Two
 * nested holder classes supply the reverse lookups: InnerBrLookup for convertBrIdToString and
 * InnerLayoutIdLookup for getLayoutId. collectDependencies returns four mappers from other
 * packages.
 */
package com.lanrotro.mymodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrotro.mymodule.databinding.ActivityAwardRecordBindingImpl;
import com.lanrotro.mymodule.databinding.ActivityCustomerServiceBindingImpl;
import com.lanrotro.mymodule.databinding.ActivityFeedbackBindingImpl;
import com.lanrotro.mymodule.databinding.ActivityMyCollectionBindingImpl;
import com.lanrotro.mymodule.databinding.ActivityMyMakeBindingImpl;
import com.lanrotro.mymodule.databinding.ActivityMyNoticeBindingImpl;
import com.lanrotro.mymodule.databinding.ActivityMyNoticeDetailBindingImpl;
import com.lanrotro.mymodule.databinding.ActivityMyVipBindingImpl;
import com.lanrotro.mymodule.databinding.ActivityProfileBindingImpl;
import com.lanrotro.mymodule.databinding.ActivitySettingBindingImpl;
import com.lanrotro.mymodule.databinding.DialogPayWayBindingImpl;
import com.lanrotro.mymodule.databinding.FragmentMyBindingImpl;
import com.lanrotro.mymodule.databinding.FragmentMyMakeBindingImpl;
import com.lanrotro.mymodule.databinding.ItemMyCollectionBindingImpl;
import com.lanrotro.mymodule.databinding.ItemMyMakeBindingImpl;
import com.lanrotro.mymodule.databinding.ItemMyVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The instance holds no state, so every lookup reads only the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and 0
   * must mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYAWARDRECORD = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYMYCOLLECTION = 4;

  private static final int LAYOUT_ACTIVITYMYMAKE = 5;

  private static final int LAYOUT_ACTIVITYMYNOTICE = 6;

  private static final int LAYOUT_ACTIVITYMYNOTICEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYMYVIP = 8;

  private static final int LAYOUT_ACTIVITYPROFILE = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  private static final int LAYOUT_DIALOGPAYWAY = 11;

  private static final int LAYOUT_FRAGMENTMY = 12;

  private static final int LAYOUT_FRAGMENTMYMAKE = 13;

  private static final int LAYOUT_ITEMMYCOLLECTION = 14;

  private static final int LAYOUT_ITEMMYMAKE = 15;

  private static final int LAYOUT_ITEMMYVIP = 16;

  /**
   * Keyed by R.layout resource id, valued by the local index; it has one entry per layout constant
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each layout must be registered here and also in InnerLayoutIdLookup, or one direction of
    // lookup will miss it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_award_record, LAYOUT_ACTIVITYAWARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collection, LAYOUT_ACTIVITYMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_make, LAYOUT_ACTIVITYMYMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notice, LAYOUT_ACTIVITYMYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notice_detail, LAYOUT_ACTIVITYMYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_vip, LAYOUT_ACTIVITYMYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_way, LAYOUT_DIALOGPAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_make, LAYOUT_FRAGMENTMYMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_collection, LAYOUT_ITEMMYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_make, LAYOUT_ITEMMYMAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_vip, LAYOUT_ITEMMYVIP);
  }

  /**
   * Resolves a binding for a single root view: resource id to local index, then a tag check, then
   * the matching binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_feedback gives 3; an id from another module gives the default
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips all checks and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Root views of these layouts carry a tag string, so a view with no tag is rejected before
      // any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag; any other tag throws IllegalArgumentException with the
      // received value, rather than binding the wrong view. Example: index 3 with tag
      // "layout/activity_feedback_0" builds ActivityFeedbackBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAWARDRECORD: {
          if ("layout/activity_award_record_0".equals(tag)) {
            return new ActivityAwardRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_award_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTION: {
          if ("layout/activity_my_collection_0".equals(tag)) {
            return new ActivityMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMAKE: {
          if ("layout/activity_my_make_0".equals(tag)) {
            return new ActivityMyMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYNOTICE: {
          if ("layout/activity_my_notice_0".equals(tag)) {
            return new ActivityMyNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYNOTICEDETAIL: {
          if ("layout/activity_my_notice_detail_0".equals(tag)) {
            return new ActivityMyNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIP: {
          if ("layout/activity_my_vip_0".equals(tag)) {
            return new ActivityMyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYWAY: {
          if ("layout/dialog_pay_way_0".equals(tag)) {
            return new DialogPayWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_way is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMAKE: {
          if ("layout/fragment_my_make_0".equals(tag)) {
            return new FragmentMyMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOLLECTION: {
          if ("layout/item_my_collection_0".equals(tag)) {
            return new ItemMyCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYMAKE: {
          if ("layout/item_my_make_0".equals(tag)) {
            return new ItemMyMakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_make is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYVIP: {
          if ("layout/item_my_vip_0".equals(tag)) {
            return new ItemMyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_vip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known index
    // either returns or throws.
    return null;
  }

  /**
   * Variant for layouts given as several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a missing tag on a known layout throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout whose first view has a tag still reaches the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to an R.layout id, returning 0 when nothing matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered directly with 0 instead of being passed to the map.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_my_0" gives R.layout.fragment_my; any string not in the map gives
    // null here and 0 on return.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id from BR into its name, such as 3 into "OnPayClick".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 8, and that null is returned
    // as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding one new mapper from each dependency package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.norsanor.commonmodule.DataBinderMapperImpl());
    result.add(new com.lanrotro.basicmodule.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table; the JVM initialises it on first access, so the table is
   * built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The keys 0 to 7 must stay in step with the constants in BR.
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
   * Holder class for the tag-to-layout table, built when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key is the tag string that getDataBinder expects for the same layout, so the two tables
     * must list the same sixteen tag and layout pairs.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/activity_award_record_0", R.layout.activity_award_record);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_my_collection_0", R.layout.activity_my_collection);
      sKeys.put("layout/activity_my_make_0", R.layout.activity_my_make);
      sKeys.put("layout/activity_my_notice_0", R.layout.activity_my_notice);
      sKeys.put("layout/activity_my_notice_detail_0", R.layout.activity_my_notice_detail);
      sKeys.put("layout/activity_my_vip_0", R.layout.activity_my_vip);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/dialog_pay_way_0", R.layout.dialog_pay_way);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_make_0", R.layout.fragment_my_make);
      sKeys.put("layout/item_my_collection_0", R.layout.item_my_collection);
      sKeys.put("layout/item_my_make_0", R.layout.item_my_make);
      sKeys.put("layout/item_my_vip_0", R.layout.item_my_vip);
    }
  }
}
