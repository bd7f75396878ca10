/*
 * Maps layout resource ids and root-view tags to data binding classes for the 27 layouts listed
 * here. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local id.
 * The switch in getDataBinder then turns that local id into the matching binding after checking
 * the root view's tag. getLayoutId goes the other way, from a tag string to a layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves variable ids through InnerBrLookup. All
 * tables are static and filled once, so adding a layout means updating each of them in step.
 */
package com.bralazo.puzzle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralazo.puzzle.databinding.ActivityAnswerBindingImpl;
import com.bralazo.puzzle.databinding.ActivityBrainDialogBindingImpl;
import com.bralazo.puzzle.databinding.ActivityEasterEggsBindingImpl;
import com.bralazo.puzzle.databinding.ActivityMainBindingImpl;
import com.bralazo.puzzle.databinding.ActivityRedPackageNewBindingImpl;
import com.bralazo.puzzle.databinding.ActivitySignBindingImpl;
import com.bralazo.puzzle.databinding.ActivitySplashBindingImpl;
import com.bralazo.puzzle.databinding.FragmentAnswerErrorLayoutBindingImpl;
import com.bralazo.puzzle.databinding.FragmentEasterEggsBindingImpl;
import com.bralazo.puzzle.databinding.FragmentGuofengImgLayoutBindingImpl;
import com.bralazo.puzzle.databinding.FragmentGuofengLayoutBindingImpl;
import com.bralazo.puzzle.databinding.FragmentHomeBindingImpl;
import com.bralazo.puzzle.databinding.FragmentMainBindingImpl;
import com.bralazo.puzzle.databinding.FragmentRewardBindingImpl;
import com.bralazo.puzzle.databinding.FragmentSchoolLayoutBindingImpl;
import com.bralazo.puzzle.databinding.FragmentSchoolVideoLayoutBindingImpl;
import com.bralazo.puzzle.databinding.FragmentSettingBindingImpl;
import com.bralazo.puzzle.databinding.FragmentWebBindingImpl;
import com.bralazo.puzzle.databinding.FragmentWithdrawBindingImpl;
import com.bralazo.puzzle.databinding.ItemChoiceLayoutBindingImpl;
import com.bralazo.puzzle.databinding.ItemGuofengChoiceLayoutBindingImpl;
import com.bralazo.puzzle.databinding.ItemWithdrawMoneyBindingImpl;
import com.bralazo.puzzle.databinding.LayoutAnswerErrorLayoutBindingImpl;
import com.bralazo.puzzle.databinding.LayoutAnswerStreakErrorLayoutBindingImpl;
import com.bralazo.puzzle.databinding.LayoutRedPackageCloseBindingImpl;
import com.bralazo.puzzle.databinding.LayoutRedPackageNewOpenBindingImpl;
import com.bralazo.puzzle.databinding.LayoutRedPackageOpenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The lookups answer 0 or null for anything they do not know, which is how callers tell an
 * unhandled layout, tag or id apart from a handled one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 27 with no gaps or repeats; they must stay above zero because
   * SparseIntArray.get yields 0 for a missing key, and getDataBinder treats 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYANSWER = 1;

  private static final int LAYOUT_ACTIVITYBRAINDIALOG = 2;

  private static final int LAYOUT_ACTIVITYEASTEREGGS = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYREDPACKAGENEW = 5;

  private static final int LAYOUT_ACTIVITYSIGN = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_FRAGMENTANSWERERRORLAYOUT = 8;

  private static final int LAYOUT_FRAGMENTEASTEREGGS = 9;

  private static final int LAYOUT_FRAGMENTGUOFENGIMGLAYOUT = 10;

  private static final int LAYOUT_FRAGMENTGUOFENGLAYOUT = 11;

  private static final int LAYOUT_FRAGMENTHOME = 12;

  private static final int LAYOUT_FRAGMENTMAIN = 13;

  private static final int LAYOUT_FRAGMENTREWARD = 14;

  private static final int LAYOUT_FRAGMENTSCHOOLLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTSCHOOLVIDEOLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTSETTING = 17;

  private static final int LAYOUT_FRAGMENTWEB = 18;

  private static final int LAYOUT_FRAGMENTWITHDRAW = 19;

  private static final int LAYOUT_ITEMCHOICELAYOUT = 20;

  private static final int LAYOUT_ITEMGUOFENGCHOICELAYOUT = 21;

  private static final int LAYOUT_ITEMWITHDRAWMONEY = 22;

  private static final int LAYOUT_LAYOUTANSWERERRORLAYOUT = 23;

  private static final int LAYOUT_LAYOUTANSWERSTREAKERRORLAYOUT = 24;

  private static final int LAYOUT_LAYOUTREDPACKAGECLOSE = 25;

  private static final int LAYOUT_LAYOUTREDPACKAGENEWOPEN = 26;

  private static final int LAYOUT_LAYOUTREDPACKAGEOPEN = 27;

  /**
   * Keyed by R.layout value and giving the local id; sized for the 27 entries put below, though
   * SparseIntArray grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Each put pairs a layout resource with its local constant; a layout missing here never
    // reaches its switch case, even if that case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brain_dialog, LAYOUT_ACTIVITYBRAINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_easter_eggs, LAYOUT_ACTIVITYEASTEREGGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_package_new, LAYOUT_ACTIVITYREDPACKAGENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_error_layout, LAYOUT_FRAGMENTANSWERERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_easter_eggs, LAYOUT_FRAGMENTEASTEREGGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guofeng_img_layout, LAYOUT_FRAGMENTGUOFENGIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guofeng_layout, LAYOUT_FRAGMENTGUOFENGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward, LAYOUT_FRAGMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_layout, LAYOUT_FRAGMENTSCHOOLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_video_layout, LAYOUT_FRAGMENTSCHOOLVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choice_layout, LAYOUT_ITEMCHOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guofeng_choice_layout, LAYOUT_ITEMGUOFENGCHOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_money, LAYOUT_ITEMWITHDRAWMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_error_layout, LAYOUT_LAYOUTANSWERERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_answer_streak_error_layout, LAYOUT_LAYOUTANSWERSTREAKERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_red_package_close, LAYOUT_LAYOUTREDPACKAGECLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_red_package_new_open, LAYOUT_LAYOUTREDPACKAGENEWOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_red_package_open, LAYOUT_LAYOUTREDPACKAGEOPEN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mapper of the library module, consulted alongside this one. BaseRecyclerViewAdapterHelper
    // 3.0.14 ships no mapper of its own.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The list is sized for exactly one mapper and is created anew on each call, so a caller that
    // changes it does not affect later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. For layoutId = R.layout.fragment_home the lookup
   * gives 12 and case LAYOUT_FRAGMENTHOME matches. If the view's tag is "layout/fragment_home_0",
   * a FragmentHomeBindingImpl over component and view is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table yields 0 here, so an unknown id skips every check and
    // falls through to null without the view ever being touched.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout whose root carries no tag is
      // treated as an error rather than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases match the constants one to one, and the local id here is always one of them because
      // only those values were put into the table, so no default branch is needed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWER: {
          // The expected string is compared against the tag object, so a tag of another type, such
          // as an Integer, fails the test just as a different string does.
          if ("layout/activity_answer_0".equals(tag)) {
            return new ActivityAnswerBindingImpl(component, view);
          }
          // A wrong tag throws instead of returning null, so a view inflated from another layout
          // is not bound with this layout's class; the message carries the tag that was found.
          throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRAINDIALOG: {
          if ("layout/activity_brain_dialog_0".equals(tag)) {
            return new ActivityBrainDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brain_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEASTEREGGS: {
          if ("layout/activity_easter_eggs_0".equals(tag)) {
            return new ActivityEasterEggsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_easter_eggs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKAGENEW: {
          if ("layout/activity_red_package_new_0".equals(tag)) {
            return new ActivityRedPackageNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_package_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new ActivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Only "layout/fragment_answer_error_layout_0" passes here, so a root tagged with the
        // similarly named layout_answer_error_layout string is rejected by this case.
        case  LAYOUT_FRAGMENTANSWERERRORLAYOUT: {
          if ("layout/fragment_answer_error_layout_0".equals(tag)) {
            return new FragmentAnswerErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEASTEREGGS: {
          if ("layout/fragment_easter_eggs_0".equals(tag)) {
            return new FragmentEasterEggsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_easter_eggs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUOFENGIMGLAYOUT: {
          if ("layout/fragment_guofeng_img_layout_0".equals(tag)) {
            return new FragmentGuofengImgLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guofeng_img_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUOFENGLAYOUT: {
          if ("layout/fragment_guofeng_layout_0".equals(tag)) {
            return new FragmentGuofengLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guofeng_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARD: {
          if ("layout/fragment_reward_0".equals(tag)) {
            return new FragmentRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHOOLLAYOUT: {
          if ("layout/fragment_school_layout_0".equals(tag)) {
            return new FragmentSchoolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHOOLVIDEOLAYOUT: {
          if ("layout/fragment_school_video_layout_0".equals(tag)) {
            return new FragmentSchoolVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEB: {
          if ("layout/fragment_web_0".equals(tag)) {
            return new FragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if ("layout/fragment_withdraw_0".equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOICELAYOUT: {
          if ("layout/item_choice_layout_0".equals(tag)) {
            return new ItemChoiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUOFENGCHOICELAYOUT: {
          if ("layout/item_guofeng_choice_layout_0".equals(tag)) {
            return new ItemGuofengChoiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guofeng_choice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWMONEY: {
          if ("layout/item_withdraw_money_0".equals(tag)) {
            return new ItemWithdrawMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_money is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANSWERERRORLAYOUT: {
          if ("layout/layout_answer_error_layout_0".equals(tag)) {
            return new LayoutAnswerErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_answer_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANSWERSTREAKERRORLAYOUT: {
          if ("layout/layout_answer_streak_error_layout_0".equals(tag)) {
            return new LayoutAnswerStreakErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_answer_streak_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREDPACKAGECLOSE: {
          if ("layout/layout_red_package_close_0".equals(tag)) {
            return new LayoutRedPackageCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_red_package_close is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREDPACKAGENEWOPEN: {
          if ("layout/layout_red_package_new_open_0".equals(tag)) {
            return new LayoutRedPackageNewOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_red_package_new_open is invalid. Received: " + tag);
        }
        // Last local id, 27; a new layout would take 28 and need a case like this one, with its
        // tag string identical to its InnerLayoutIdLookup key.
        case  LAYOUT_LAYOUTREDPACKAGEOPEN: {
          if ("layout/layout_red_package_open_0".equals(tag)) {
            return new LayoutRedPackageOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_red_package_open is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table, since every known id either returns a binding or
    // throws inside the switch.
    return null;
  }

  /**
   * Inverse of the tag check above: getLayoutId("layout/activity_sign_0") returns
   * R.layout.activity_sign, while a tag absent from InnerLayoutIdLookup, such as a layout name
   * without the _0 suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before InnerLayoutIdLookup is touched.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup loads that nested class and runs its static block, so the
    // string map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps an absent key from being unboxed, which would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant, where views[0] stands for the root. No layout here is built from a view
   * array, so the result is null for a null or empty array, for an unknown id, and for a known id
   * whose first view is tagged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method; 0 again means the id is not one of the 27.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and views[0] must be non-null for a known id because
      // getTag is called on it directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps binding variable ids to names; only id 0, "_all", is registered, so every other id
   * resolves to null through SparseArray.get.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout map used only by getLayoutId; each key must be identical to the string the
   * matching switch case compares against, or the two methods would treat that layout differently.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings including the layout/ prefix and _0 suffix; values are the same
     * R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // HashMap.put overwrites a repeated key without warning, so each tag must appear once; the
      // order of the puts has no effect on lookups.
      sKeys.put("layout/activity_answer_0", R.layout.activity_answer);
      sKeys.put("layout/activity_brain_dialog_0", R.layout.activity_brain_dialog);
      sKeys.put("layout/activity_easter_eggs_0", R.layout.activity_easter_eggs);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_red_package_new_0", R.layout.activity_red_package_new);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_answer_error_layout_0", R.layout.fragment_answer_error_layout);
      sKeys.put("layout/fragment_easter_eggs_0", R.layout.fragment_easter_eggs);
      sKeys.put("layout/fragment_guofeng_img_layout_0", R.layout.fragment_guofeng_img_layout);
      sKeys.put("layout/fragment_guofeng_layout_0", R.layout.fragment_guofeng_layout);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_reward_0", R.layout.fragment_reward);
      sKeys.put("layout/fragment_school_layout_0", R.layout.fragment_school_layout);
      sKeys.put("layout/fragment_school_video_layout_0", R.layout.fragment_school_video_layout);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/fragment_withdraw_0", R.layout.fragment_withdraw);
      sKeys.put("layout/item_choice_layout_0", R.layout.item_choice_layout);
      sKeys.put("layout/item_guofeng_choice_layout_0", R.layout.item_guofeng_choice_layout);
      sKeys.put("layout/item_withdraw_money_0", R.layout.item_withdraw_money);
      sKeys.put("layout/layout_answer_error_layout_0", R.layout.layout_answer_error_layout);
      sKeys.put("layout/layout_answer_streak_error_layout_0", R.layout.layout_answer_streak_error_layout);
      sKeys.put("layout/layout_red_package_close_0", R.layout.layout_red_package_close);
      sKeys.put("layout/layout_red_package_new_open_0", R.layout.layout_red_package_new_open);
      sKeys.put("layout/layout_red_package_open_0", R.layout.layout_red_package_open);
    }
  }

  /**
   * Resolves a variable id to its name: convertBrIdToString(0) gives "_all", and any other id,
   * negative ones included, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

}
