/*
 * Robolectric tests of the home page inside MainActivity: the balance text, the cloud bubble, the
 * five quiz entries that each start AnswerActivity, and which starts open the sign-in screen.
 * Before each test the user and answers rows are deleted, so startMain can wait for login to write
 * a fresh user row. Every controller it builds goes into screens, and finishScreens tears them all
 * down after the test. Started activities are read through started, which drains the shadow's
 * queue, so each check sees only what happened since the last drain.
 */
package com.bralazo.puzzle.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.data.model.LoginBean;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.ui.answer.AnswerActivity;
import com.bralazo.puzzle.ui.main.MainActivity;
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity;
import com.bralazo.puzzle.ui.sign.SignActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The static block calls GameServerSetting.point() once, when the class loads, before any test
 * builds an activity or opens the database.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  static { GameServerSetting.point(); }

  private final Context ctx = RuntimeEnvironment.getApplication();
  /**
   * Holds every controller startMain builds, so finishScreens can destroy all of them, including
   * the second and third starts of the sign-in test.
   */
  private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

  /** The database singleton outlives a test in the sandbox: each test starts without a user and topics. */
  @Before
  public void clearRows() {
    AppsFlyerOffDevice.tolerate();
    // With the user row gone, user() returns null until login stores a new row, which is the
    // signal startMain waits on.
    db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM user");
    db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM answers");
  }

  /** Ends the screens (and their background loops) so nothing of this test runs into the next. */
  @After
  public void finishScreens() {
    for (ActivityController<MainActivity> c : screens) {
      // Runs in lifecycle order from the resumed state that setup() leaves the activity in.
      c.pause().stop().destroy();
    }
  }

  /**
   * Each round drains the main looper and then sleeps 50 ms, so 100 tries is about 5 s and 160
   * about 8 s; the last idle and the assertion let a condition met by the final queued task still
   * pass, and make a timeout fail the test.
   */
  private static void await(int tries, BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(done.getAsBoolean());
  }

  private AppDataBase db() {
    return AppDataBase.Companion.getDatabase(ctx);
  }

  private LoginBean user() {
    try {
      // A RuntimeException from the dao is treated as no row yet.
      return db().getUserDao().getUser();
    } catch (RuntimeException noRowYet) {
      return null;
    }
  }

  private ActivityController<MainActivity> startMain() throws InterruptedException {
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    screens.add(main);
    // Returns only after login has written the user row, so tests can read and update it right
    // away.
    await(100, () -> user() != null);
    return main;
  }

  /** Names of the activities started since the last call. */
  private List<String> started(MainActivity activity, List<Intent> intents) {
    List<String> names = new ArrayList<>();
    Intent next;
    // getNextStartedActivity removes each intent it returns, so the loop empties the queue, and
    // the full intents are added to the caller's list for extra checks.
    while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
      names.add(next.getComponent().getClassName());
      intents.add(next);
    }
    return names;
  }

  /** Home shows the balance of the user row, the cloud bubble, and each entry starts its quiz. */
  @Test
  public void balanceCloudAndTheFiveQuizEntries() throws Exception {
    ActivityController<MainActivity> main = startMain();
    MainActivity activity = main.get();
    // 12.349 is expected to show as 12.34, so the balance is cut to two decimals rather than
    // rounded, which would give 12.35.
    db().getOpenHelper().getWritableDatabase().execSQL("UPDATE user SET money = ?", new Object[] {12.349f});
    // Pausing and resuming makes the home page read the changed row again.
    main.pause().resume();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("余额：12.34元", ((TextView) activity.findViewById(R.id.home_money_tv)).getText().toString());

    View cloud = activity.findViewById(R.id.home_cloud_group);
    await(160, () -> cloud.getVisibility() == View.VISIBLE);
    assertEquals("答对题目", ((TextView) activity.findViewById(R.id.cloud_tv1)).getText().toString());
    assertEquals("领取红包", ((TextView) activity.findViewById(R.id.cloud_tv2)).getText().toString());

    // Drains whatever startup launched, such as a red packet, so each click below is checked on
    // its own.
    started(activity, new ArrayList<>());
    // Each row is a view id, the expected ANSWER_STYLE and the expected PUZZLE_TYPE; for example
    // answer_tab3 must start style 2 with type 1.
    int[][] entries = {{R.id.answer_tab1, 1, 4}, {R.id.answer_tab2, 1, 2}, {R.id.answer_tab3, 2, 1},
        {R.id.answer_tab4, 2, 3}, {R.id.intrude, 1, 5}};
    for (int[] entry : entries) {
      activity.findViewById(entry[0]).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      List<Intent> intents = new ArrayList<>();
      assertEquals(List.of(AnswerActivity.class.getName()), started(activity, intents));
      // Extras are read with a default of 0, so a missing extra fails against the expected values
      // 1 to 5.
      assertEquals(entry[1], intents.get(0).getIntExtra("ANSWER_STYLE", 0));
      assertEquals(entry[2], intents.get(0).getIntExtra("PUZZLE_TYPE", 0));
    }
  }

  /** The sign-in screen opens on a later start of a day without a sign-in, not on the first start nor after today's sign-in. */
  @Test
  public void signInScreenOnADayWithoutSignIn() throws Exception {
    MainActivity first = startMain().get();
    List<Intent> offers = new ArrayList<>();
    List<String> names = new ArrayList<>();
    // addAll returns true once the first start has launched something, and the list must then hold
    // only the new-user red packet.
    await(100, () -> names.addAll(started(first, offers)) || !names.isEmpty());
    assertEquals(List.of(RedPackageNewActivity.class.getName()), names);
    Robolectric.buildActivity(RedPackageNewActivity.class, offers.get(0)).setup().get()
        .findViewById(R.id.red_package_iv_new_accept).performClick();
    // Accepting the packet sets isRegister to 0, which marks the first start as finished.
    await(100, () -> user().getIsRegister() == 0);

    MainActivity second = startMain().get();
    // Without a stored SIGN_TIME, this later start must open the sign-in screen.
    assertTrue(started(second, new ArrayList<>()).contains(SignActivity.class.getName()));

    // Writing today's time to the app's default preferences file stands for a sign-in today, so
    // the third start must not open SignActivity.
    ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
        .putLong("SIGN_TIME", System.currentTimeMillis()).commit();
    MainActivity third = startMain().get();
    assertFalse(started(third, new ArrayList<>()).contains(SignActivity.class.getName()));
  }
}
