package com.bralazo.puzzle.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.Poll;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.data.model.LoginBean;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
  static { GameServerSetting.point(); }

  private final Context ctx = RuntimeEnvironment.getApplication();
  private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

  /** The database singleton outlives a test in the sandbox: each test starts without a user and topics. */
  @Before
  public void clearRows() {
    AppsFlyerOffDevice.tolerate();
    db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM user");
    db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM answers");
  }

  /** Ends the screens (and their background loops) so nothing of this test runs into the next. */
  @After
  public void finishScreens() {
    for (ActivityController<MainActivity> c : screens) {
      c.pause().stop().destroy();
    }
  }

  private AppDataBase db() {
    return AppDataBase.Companion.getDatabase(ctx);
  }

  private LoginBean user() {
    try {
      return db().getUserDao().getUser();
    } catch (RuntimeException noRowYet) {
      return null;
    }
  }

  /** As on any launch after the first: the seed worker has filled the rate tiers before main starts. */
  private MainActivity startMain() throws InterruptedException {
    Poll.until(() -> !db().getRewardDao().getAllRewards().isEmpty());
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    screens.add(main);
    MainActivity activity = main.get();
    Poll.until(() -> user() != null);
    for (int type = 1; type <= 5; type++) {
      int t = type;
      Poll.until(() -> answersOf(t) > 0);
    }
    return activity;
  }

  /** Login lands in the user row (after which the five topic types are stored), and the new user gets the new-user red packet. */
  @Test
  public void newUserLogsInPreloadsTopicsAndGetsTheNewUserRedPacket() throws Exception {
    MainActivity activity = startMain();
    assertEquals(1, user().getIsRegister());
    assertTrue(user().getId() > 0);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(RedPackageNewActivity.class.getName(), started.getComponent().getClassName());
    assertEquals(RedPackageNewActivity.STYLE_NEW_USER, started.getIntExtra("RED_PACKAGE_STYLE", 0));
    assertEquals(6, started.getIntExtra("RED_LOCATION", 0));
  }

  /** A later start logs in as the first start's user, whose new-user packet was accepted: one row, its ID and balance, no new packet. */
  @Test
  public void secondStartLogsInAsTheSameUser() throws Exception {
    MainActivity first = startMain();
    Robolectric.buildActivity(RedPackageNewActivity.class, shadowOf(first).getNextStartedActivity()).setup().get()
        .findViewById(R.id.red_package_iv_new_accept).performClick();
    Poll.until(() -> user().getMoney() == 66f && user().getIsRegister() == 0);
    int id = user().getId();
    finishScreens();
    screens.clear();

    MainActivity second = startMain();
    MutableLiveData<Integer> page = new ViewModelProvider(second).get(MainViewModel.class).getPageLiveData();
    Poll.until(() -> page.getValue() != null);
    assertEquals(0, (int) page.getValue());
    assertEquals(1, count("SELECT COUNT(*) FROM user"));
    assertEquals(id, user().getId());
    assertEquals(66f, user().getMoney(), 0f);
    Intent next;
    while ((next = shadowOf(second).getNextStartedActivity()) != null) { // home's same-day packet comes by chance
      assertNotEquals(RedPackageNewActivity.STYLE_NEW_USER, next.getIntExtra("RED_PACKAGE_STYLE", 0));
    }
  }

  private int answersOf(int type) {
    return count("SELECT COUNT(*) FROM answers WHERE puzzle_type = ?", type);
  }

  private int count(String sql, Object... args) {
    android.database.Cursor c = db().getOpenHelper().getReadableDatabase().query(sql, args);
    c.moveToFirst();
    int n = c.getInt(0);
    c.close();
    return n;
  }

  /** Tab 2 opens the daily reward, tab 3 the withdraw page; back returns to main each time. */
  @Test
  public void tabsNavigateAndBackReturns() throws Exception {
    MainActivity activity = startMain();
    NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
    assertNotNull(activity.findViewById(R.id.tab1));
    assertEquals(R.id.main, nav.getCurrentDestination().getId());
    MainFragment home = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
        .getChildFragmentManager().getPrimaryNavigationFragment();

    activity.findViewById(R.id.tab2).performClick();
    Poll.until(() -> nav.getCurrentDestination().getId() == R.id.reward);
    // main waits on the back stack without its view: its binding no longer follows a lifecycle
    assertEquals(Lifecycle.State.DESTROYED, home.getBinding().getLifecycleOwner().getLifecycle().getCurrentState());
    activity.getOnBackPressedDispatcher().onBackPressed();
    Poll.until(() -> nav.getCurrentDestination().getId() == R.id.main);

    activity.findViewById(R.id.tab3).performClick();
    Poll.until(() -> nav.getCurrentDestination().getId() == R.id.withdraw);
    activity.getOnBackPressedDispatcher().onBackPressed();
    Poll.until(() -> nav.getCurrentDestination().getId() == R.id.main && activity.findViewById(R.id.tab3) != null);
  }
}
