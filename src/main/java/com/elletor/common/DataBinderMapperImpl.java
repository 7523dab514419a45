/*
 * Connects three layout resources to their generated binding classes for the data binding
 * framework. getDataBinder turns a resource id into an internal code from 1 to 3, checks that the
 * root view's tag names the same layout, and builds the matching binding. getLayoutId goes the
 * other way, from tag string to resource id, and convertBrIdToString turns binding ids into names.
 * The lookup tables are static and only read after setup, and collectDependencies adds the base
 * adapters mapper alongside this one.
 */
package com.elletor.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elletor.common.databinding.DialogOppoConnectTipsBottomBindingImpl;
import com.elletor.common.databinding.DialogOppoUnconnectBottomBindingImpl;
import com.elletor.common.databinding.LayoutTitlebarViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGOPPOCONNECTTIPSBOTTOM = 1;
  
  private static final int LAYOUT_DIALOGOPPOUNCONNECTBOTTOM = 2;
  
  private static final int LAYOUT_LAYOUTTITLEBARVIEW = 3;
  
  /**
   * SparseIntArray.get returns 0 for a missing key, so any layout not listed here gets code 0 and
   * is treated as not handled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_oppo_connect_tips_bottom, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_oppo_unconnect_bottom, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_titlebar_view, 3);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The parameter is reused for the internal code, e.g. R.layout.layout_titlebar_view becomes 3.
    layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (layoutId > 0) {
      Object object = view.getTag();
      if (object != null) {
        // Code 3 reaches the titlebar branch and 2 the unconnect branch, while 1 skips both and
        // falls to the connect-tips branch.
        if (layoutId != 1) {
          if (layoutId != 2) {
            if (layoutId != 3)
              return null; 
            if (!"layout/layout_titlebar_view_0".equals(object))
              throw new IllegalArgumentException("The tag for layout_titlebar_view is invalid. Received: " + object); 
            return new LayoutTitlebarViewBindingImpl(component, view);
          } 
          if (!"layout/dialog_oppo_unconnect_bottom_0".equals(object))
            throw new IllegalArgumentException("The tag for dialog_oppo_unconnect_bottom is invalid. Received: " + object); 
          return new DialogOppoUnconnectBottomBindingImpl(component, view);
        } 
        if (!"layout/dialog_oppo_connect_tips_bottom_0".equals(object))
          throw new IllegalArgumentException("The tag for dialog_oppo_connect_tips_bottom is invalid. Received: " + object); 
        return new DialogOppoConnectTipsBottomBindingImpl(component, view);
      } 
      // A known layout whose view has no tag is an error, not a null result.
      throw new RuntimeException("view must have a tag");
    } 
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts is bound from an array of views, so this only checks the first view's
    // tag for a known layout and otherwise returns null.
    if (views != null && views.length != 0 && 
      INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null)
      throw new RuntimeException("view must have a tag"); 
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    // Unknown tags give 0, just like a null tag.
    Integer integer = InnerLayoutIdLookup.sKeys.get(tag);
    return (integer != null) ? integer.intValue() : 0;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for any id other than 0.
    return InnerBrLookup.sKeys.get(id);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return arrayList;
  }
  
  /**
   * Nested holder classes are set up on first access, so these tables are built only when a name
   * or tag lookup is first needed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);
    
    static {
      sKeys.put(0, "_all");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(3);
    
    static {
      sKeys.put("layout/dialog_oppo_connect_tips_bottom_0", R.layout.dialog_oppo_connect_tips_bottom);
      sKeys.put("layout/dialog_oppo_unconnect_bottom_0", R.layout.dialog_oppo_unconnect_bottom);
      sKeys.put("layout/layout_titlebar_view_0", R.layout.layout_titlebar_view);
    }
  }
}
