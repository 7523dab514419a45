/*
 * Resolves layout resource ids to generated binding classes for this module's nine data-binding
 * layouts. getDataBinder first translates the R.layout id into a private 1-based code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag and constructs the matching
 * BindingImpl. getLayoutId and convertBrIdToString answer the reverse questions from two
 * holder-class tables. collectDependencies hands over the mappers of three other packages so their
 * layouts can be resolved as well.
 */
package com.elletor.hoorooplay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elletor.hoorooplay.databinding.ActivityChangeNicknameBindingImpl;
import com.elletor.hoorooplay.databinding.ActivitySettingUserBindPhoneBindingImpl;
import com.elletor.hoorooplay.databinding.DiaAppAdBindingImpl;
import com.elletor.hoorooplay.databinding.DiaBreakUnlockBindingImpl;
import com.elletor.hoorooplay.databinding.DiaMusicUnlockBindingImpl;
import com.elletor.hoorooplay.databinding.DiaOpenNotifyPermissBindingImpl;
import com.elletor.hoorooplay.databinding.DiaToupingBindingImpl;
import com.elletor.hoorooplay.databinding.ItemVideoBindingImpl;
import com.elletor.hoorooplay.databinding.VipGetTipsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean only an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYCHANGENICKNAME = 1;

  private static final int LAYOUT_ACTIVITYSETTINGUSERBINDPHONE = 2;

  private static final int LAYOUT_DIAAPPAD = 3;

  private static final int LAYOUT_DIABREAKUNLOCK = 4;

  private static final int LAYOUT_DIAMUSICUNLOCK = 5;

  private static final int LAYOUT_DIAOPENNOTIFYPERMISS = 6;

  private static final int LAYOUT_DIATOUPING = 7;

  private static final int LAYOUT_ITEMVIDEO = 8;

  private static final int LAYOUT_VIPGETTIPS = 9;

  /**
   * Keyed by R.layout id; the value is one of the LAYOUT_ codes that the switch below branches on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_nickname, LAYOUT_ACTIVITYCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_user_bind_phone, LAYOUT_ACTIVITYSETTINGUSERBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_app_ad, LAYOUT_DIAAPPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_break_unlock, LAYOUT_DIABREAKUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_music_unlock, LAYOUT_DIAMUSICUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_open_notify_permiss, LAYOUT_DIAOPENNOTIFYPERMISS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_touping, LAYOUT_DIATOUPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_get_tips, LAYOUT_VIPGETTIPS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_video yields 8, which selects the LAYOUT_ITEMVIDEO case; an id not in
    // the table yields 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must match the expected string exactly; a null tag throws before any case
      // is tried, and a wrong one throws IllegalArgumentException naming the tag received.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGENICKNAME: {
          // Only the tag layout/activity_change_nickname_0 is accepted; every case below follows
          // the same check-then-construct pattern with its own tag string.
          if ("layout/activity_change_nickname_0".equals(tag)) {
            return new ActivityChangeNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGUSERBINDPHONE: {
          if ("layout/activity_setting_user_bind_phone_0".equals(tag)) {
            return new ActivitySettingUserBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_user_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAAPPAD: {
          if ("layout/dia_app_ad_0".equals(tag)) {
            return new DiaAppAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_app_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIABREAKUNLOCK: {
          if ("layout/dia_break_unlock_0".equals(tag)) {
            return new DiaBreakUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_break_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAMUSICUNLOCK: {
          if ("layout/dia_music_unlock_0".equals(tag)) {
            return new DiaMusicUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_music_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAOPENNOTIFYPERMISS: {
          if ("layout/dia_open_notify_permiss_0".equals(tag)) {
            return new DiaOpenNotifyPermissBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_open_notify_permiss is invalid. Received: " + tag);
        }
        case  LAYOUT_DIATOUPING: {
          if ("layout/dia_touping_0".equals(tag)) {
            return new DiaToupingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dia_touping is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPGETTIPS: {
          if ("layout/vip_get_tips_0".equals(tag)) {
            return new VipGetTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_get_tips is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every listed code
    // returns or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a listed layout only the first view's tag is checked; no case constructs a binding, so
    // every path that does not throw returns null.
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
    // Reverse of the tag checks above: "layout/item_video_0" maps to R.layout.item_video, while an
    // unknown or null tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids other than 0, 1 and 2, so callers receive null for
    // unknown binding ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added: the androidx base-adapters mapper and the
    // mappers from the com.elletor.common and com.elletor.huawei packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elletor.common.DataBinderMapperImpl());
    result.add(new com.elletor.huawei.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so Java class initialization fills sKeys on first access to it rather than when
   * the outer class loads; the ids match the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "videoItem");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Same holder pattern; keys are the exact tag strings getDataBinder accepts, and values are the
   * R.layout ids they belong to.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_change_nickname_0", com.elletor.hoorooplay.R.layout.activity_change_nickname);
      sKeys.put("layout/activity_setting_user_bind_phone_0", com.elletor.hoorooplay.R.layout.activity_setting_user_bind_phone);
      sKeys.put("layout/dia_app_ad_0", com.elletor.hoorooplay.R.layout.dia_app_ad);
      sKeys.put("layout/dia_break_unlock_0", com.elletor.hoorooplay.R.layout.dia_break_unlock);
      sKeys.put("layout/dia_music_unlock_0", com.elletor.hoorooplay.R.layout.dia_music_unlock);
      sKeys.put("layout/dia_open_notify_permiss_0", com.elletor.hoorooplay.R.layout.dia_open_notify_permiss);
      sKeys.put("layout/dia_touping_0", com.elletor.hoorooplay.R.layout.dia_touping);
      sKeys.put("layout/item_video_0", com.elletor.hoorooplay.R.layout.item_video);
      sKeys.put("layout/vip_get_tips_0", com.elletor.hoorooplay.R.layout.vip_get_tips);
    }
  }
}
