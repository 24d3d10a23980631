/*
 * Maps layout ids and view tags to the binding class for each of sixteen layouts, three of which
 * also have a sw700dp variant. A static table turns each layout id into a small local number, and
 * that number drives a switch in getDataBinder. The switch then checks the root view's tag to
 * choose between the plain and sw700dp classes. getLayoutId goes the other way, from a tag to a
 * layout id, using a nested map in which the two tags of a variant layout share one id.
 * collectDependencies adds the base adapters mapper, and convertBrIdToString names the single
 * binding resource id, _all.
 */
package com.soltara.calculatorvault;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.soltara.calculatorvault.databinding.CalculatorPassFragmentBindingSw700dpImpl;
import com.soltara.calculatorvault.databinding.CalculatorPassFragmentBindingImpl;
import com.soltara.calculatorvault.databinding.ChangeEmailFragmentBindingImpl;
import com.soltara.calculatorvault.databinding.ChangePasswordFragmentBindingImpl;
import com.soltara.calculatorvault.databinding.ExampleFragmentBindingImpl;
import com.soltara.calculatorvault.databinding.FirstSetEmailFragmentBindingSw700dpImpl;
import com.soltara.calculatorvault.databinding.FirstSetEmailFragmentBindingImpl;
import com.soltara.calculatorvault.databinding.FirstSetPassFragmentBindingSw700dpImpl;
import com.soltara.calculatorvault.databinding.FirstSetPassFragmentBindingImpl;
import com.soltara.calculatorvault.databinding.FragmentDetailsSelectFolderBindingImpl;
import com.soltara.calculatorvault.databinding.FragmentFilesSelectFolderBindingImpl;
import com.soltara.calculatorvault.databinding.FragmentGuideRequestSdcardBindingImpl;
import com.soltara.calculatorvault.databinding.FragmentHiddenFilesBindingImpl;
import com.soltara.calculatorvault.databinding.FragmentPhotoViewBindingImpl;
import com.soltara.calculatorvault.databinding.FragmentHiddenFolderSelectBindingImpl;
import com.soltara.calculatorvault.databinding.HomeFragmentBindingImpl;
import com.soltara.calculatorvault.databinding.PermissionFragmentBindingImpl;
import com.soltara.calculatorvault.databinding.SettingFragmentBindingImpl;
import com.soltara.calculatorvault.databinding.ActivityPlayVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That leaves 0
   * to mean "not a known layout".
   */
  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 1;

  private static final int LAYOUT_CALCULATORPASSFRAGMENT = 2;

  private static final int LAYOUT_CHANGEEMAILFRAGMENT = 3;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 4;

  private static final int LAYOUT_EXAMPLEFRAGMENT = 5;

  private static final int LAYOUT_FIRSTSETEMAILFRAGMENT = 6;

  private static final int LAYOUT_FIRSTSETPASSFRAGMENT = 7;

  private static final int LAYOUT_FRAGMENTDETAILSSELECTFOLDER = 8;

  private static final int LAYOUT_FRAGMENTFILESSELECTFOLDER = 9;

  private static final int LAYOUT_FRAGMENTGUIDEREQUESTSDCARD = 10;

  private static final int LAYOUT_FRAGMENTHIDDENFILES = 11;

  private static final int LAYOUT_FRAGMENTHIDDENFOLDERSELECT = 12;

  private static final int LAYOUT_FRAGMENTPHOTOVIEW = 13;

  private static final int LAYOUT_HOMEFRAGMENT = 14;

  private static final int LAYOUT_PERMISSIONFRAGMENT = 15;

  private static final int LAYOUT_SETTINGFRAGMENT = 16;

  /**
   * Capacity 16, one slot per layout, filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are the layout ids and values are the local numbers. Any id not added here reads back
    // as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.calculator_pass_fragment, LAYOUT_CALCULATORPASSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.change_email_fragment, LAYOUT_CHANGEEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.example_fragment, LAYOUT_EXAMPLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.first_set_email_fragment, LAYOUT_FIRSTSETEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.first_set_pass_fragment, LAYOUT_FIRSTSETPASSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.fragment_details_select_folder, LAYOUT_FRAGMENTDETAILSSELECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.fragment_files_select_folder, LAYOUT_FRAGMENTFILESSELECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.fragment_guide_request_sdcard, LAYOUT_FRAGMENTGUIDEREQUESTSDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.fragment_hidden_files, LAYOUT_FRAGMENTHIDDENFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.fragment_hidden_folder_select, LAYOUT_FRAGMENTHIDDENFOLDERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.fragment_photo_view, LAYOUT_FRAGMENTPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.permission_fragment, LAYOUT_PERMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mellifluous.lock.photos.R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
  }

  /**
   * Builds the binding for one inflated root view. An unknown layout returns null, while a known
   * layout with a missing or unexpected tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, the calculator_pass_fragment id reads back as 2, which is
    // LAYOUT_CALCULATORPASSFRAGMENT. An id not in the table reads back as 0 and goes straight to
    // the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This check comes before the tag is read, so unknown layouts never need a tag.
    if(localizedLayoutId > 0) {
      // The tag names the layout folder and file, which is how one layout id can pick between a
      // plain and a sw700dp class.
      final Object tag = view.getTag();
      // A known layout whose view has no tag is treated as an error, not as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the same strings listed in InnerLayoutIdLookup. A mismatch
      // throws IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPLAYVIDEO: {
          if ("layout/activity_play_video_0".equals(tag)) {
            return new ActivityPlayVideoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        // Two layout folders share this id, so the tag decides the class.
        // "layout-sw700dp/calculator_pass_fragment_0" gives the Sw700dp class and
        // "layout/calculator_pass_fragment_0" gives the plain one.
        case  LAYOUT_CALCULATORPASSFRAGMENT: {
          if ("layout-sw700dp/calculator_pass_fragment_0".equals(tag)) {
            return new CalculatorPassFragmentBindingSw700dpImpl(bindingComponent, view);
          }
          if ("layout/calculator_pass_fragment_0".equals(tag)) {
            return new CalculatorPassFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for calculator_pass_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEEMAILFRAGMENT: {
          if ("layout/change_email_fragment_0".equals(tag)) {
            return new ChangeEmailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGEPASSWORDFRAGMENT: {
          if ("layout/change_password_fragment_0".equals(tag)) {
            return new ChangePasswordFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMPLEFRAGMENT: {
          if ("layout/example_fragment_0".equals(tag)) {
            return new ExampleFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for example_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRSTSETEMAILFRAGMENT: {
          if ("layout/first_set_email_fragment_0".equals(tag)) {
            return new FirstSetEmailFragmentBindingImpl(bindingComponent, view);
          }
          // The checks here run in the opposite order from calculator_pass_fragment. The result is
          // the same because the two tags differ.
          if ("layout-sw700dp/first_set_email_fragment_0".equals(tag)) {
            return new FirstSetEmailFragmentBindingSw700dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_set_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRSTSETPASSFRAGMENT: {
          if ("layout/first_set_pass_fragment_0".equals(tag)) {
            return new FirstSetPassFragmentBindingImpl(bindingComponent, view);
          }
          // The same two-way choice as first_set_email_fragment, decided by the folder part of the
          // tag.
          if ("layout-sw700dp/first_set_pass_fragment_0".equals(tag)) {
            return new FirstSetPassFragmentBindingSw700dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for first_set_pass_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILSSELECTFOLDER: {
          if ("layout/fragment_details_select_folder_0".equals(tag)) {
            return new FragmentDetailsSelectFolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details_select_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILESSELECTFOLDER: {
          if ("layout/fragment_files_select_folder_0".equals(tag)) {
            return new FragmentFilesSelectFolderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_files_select_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEREQUESTSDCARD: {
          if ("layout/fragment_guide_request_sdcard_0".equals(tag)) {
            return new FragmentGuideRequestSdcardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_request_sdcard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIDDENFILES: {
          if ("layout/fragment_hidden_files_0".equals(tag)) {
            return new FragmentHiddenFilesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hidden_files is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIDDENFOLDERSELECT: {
          if ("layout/fragment_hidden_folder_select_0".equals(tag)) {
            return new FragmentHiddenFolderSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hidden_folder_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOVIEW: {
          if ("layout/fragment_photo_view_0".equals(tag)) {
            return new FragmentPhotoViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONFRAGMENT: {
          if ("layout/permission_fragment_0".equals(tag)) {
            return new PermissionFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Each of the sixteen local
    // numbers has a case above that either returns a binding or throws.
    return null;
  }

  /**
   * Handles a layout whose root is several views, using the tag of the first view. The switch has
   * no case for any layout, so it returns null for every input, after throwing if a known layout's
   * first view lacks a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only for known layouts; unknown ones go straight to null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag to a layout id. A null or unknown tag gives 0, the same "not known"
   * value used by INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, both "layout/first_set_pass_fragment_0" and
    // "layout-sw700dp/first_set_pass_fragment_0" give the same first_set_pass_fragment id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null, so a miss yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, so only 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new one-element list holding a fresh base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding resource ids to their names. Capacity 2 holds its one entry.
   */
  static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor blocks instances, so only the static table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Keys are the tag strings that the switch in getDataBinder compares against, and values are the
   * matching layout ids.
   */
  static final class InnerLayoutIdLookup {
    /**
     * Holds 19 entries: one tag for each of the sixteen layouts, plus a second tag for each of the
     * three sw700dp variants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // This table must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and the tag checks in
      // getDataBinder. Otherwise getLayoutId could return an id whose tag then fails there.
      sKeys.put("layout/activity_play_video_0", com.mellifluous.lock.photos.R.layout.activity_play_video);
      sKeys.put("layout-sw700dp/calculator_pass_fragment_0", com.mellifluous.lock.photos.R.layout.calculator_pass_fragment);
      sKeys.put("layout/calculator_pass_fragment_0", com.mellifluous.lock.photos.R.layout.calculator_pass_fragment);
      sKeys.put("layout/change_email_fragment_0", com.mellifluous.lock.photos.R.layout.change_email_fragment);
      sKeys.put("layout/change_password_fragment_0", com.mellifluous.lock.photos.R.layout.change_password_fragment);
      sKeys.put("layout/example_fragment_0", com.mellifluous.lock.photos.R.layout.example_fragment);
      sKeys.put("layout/first_set_email_fragment_0", com.mellifluous.lock.photos.R.layout.first_set_email_fragment);
      sKeys.put("layout-sw700dp/first_set_email_fragment_0", com.mellifluous.lock.photos.R.layout.first_set_email_fragment);
      sKeys.put("layout/first_set_pass_fragment_0", com.mellifluous.lock.photos.R.layout.first_set_pass_fragment);
      sKeys.put("layout-sw700dp/first_set_pass_fragment_0", com.mellifluous.lock.photos.R.layout.first_set_pass_fragment);
      sKeys.put("layout/fragment_details_select_folder_0", com.mellifluous.lock.photos.R.layout.fragment_details_select_folder);
      sKeys.put("layout/fragment_files_select_folder_0", com.mellifluous.lock.photos.R.layout.fragment_files_select_folder);
      sKeys.put("layout/fragment_guide_request_sdcard_0", com.mellifluous.lock.photos.R.layout.fragment_guide_request_sdcard);
      sKeys.put("layout/fragment_hidden_files_0", com.mellifluous.lock.photos.R.layout.fragment_hidden_files);
      sKeys.put("layout/fragment_hidden_folder_select_0", com.mellifluous.lock.photos.R.layout.fragment_hidden_folder_select);
      sKeys.put("layout/fragment_photo_view_0", com.mellifluous.lock.photos.R.layout.fragment_photo_view);
      sKeys.put("layout/home_fragment_0", com.mellifluous.lock.photos.R.layout.home_fragment);
      sKeys.put("layout/permission_fragment_0", com.mellifluous.lock.photos.R.layout.permission_fragment);
      sKeys.put("layout/setting_fragment_0", com.mellifluous.lock.photos.R.layout.setting_fragment);
    }

    /**
     * The private constructor blocks instances; only the static map is read.
     */
    private InnerLayoutIdLookup() {}
  }
}
