/*
 * Starts the app's launcher activity under Robolectric and checks the first-run agreement prompt,
 * its two links, the agree and disagree paths, and the daily counters kept in the default shared
 * preferences. launch() builds a fresh activity from the manifest's launcher entry and takes it
 * through its whole start-up lifecycle each time. waitFor() advances the main looper clock until a
 * condition holds. prefs() reads the same store the app writes, so within one test the state left
 * by one launch is what the next launch sees.
 */
package com.bralazo.puzzle.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.ui.main.MainActivity;
import com.bralazo.puzzle.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
  static {
    // Runs once when the class is initialised, before any test instance exists.
    GameServerSetting.point();
  }

  private final Application app = RuntimeEnvironment.getApplication();

  {
    // Runs after the app field is set, because initialisers run in textual order, and once per
    // test, since JUnit makes a new instance for each test method.
    AppsFlyerOffDevice.tolerate();
  }

  private SharedPreferences prefs() {
    // This is the file name Android uses for default shared preferences, which is where the keys
    // asserted below are read.
    return app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  /** Starts the manifest's launcher activity, as the launcher does. */
  private Activity launch() throws Exception {
    // Restricting the MAIN/LAUNCHER query to this package makes resolveActivity find the app's own
    // launcher; if there were none it would return null and this line would throw.
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // Setting the class name makes the intent explicit, so getComponent() on the next line is not
    // null.
    intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
    // setup() drives create, start, post-create, resume and visible, so the splash has laid out
    // its views and started its waits before it is returned.
    return Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
  }

  /** The splash waits for its ad (1 s on the looper clock) or a 5 s background timer: run the looper till done. */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // At most 200 rounds of 100 ms is 20 s of looper time, well past the 5 s timer; the 50 ms real
    // sleep per round gives work on other threads time to post back.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(50);
    }
    // Fails the test if the condition never became true within the 200 rounds.
    assertTrue(done.getAsBoolean());
  }

  private static boolean promptShown(Activity splash) {
    return splash.findViewById(R.id.guide_cons_reminde_layout).getVisibility() == View.VISIBLE;
  }

  @Test
  public void firstRunAgreeOpensMainAndLaterLaunchSkipsPrompt() throws Exception {
    Activity splash = launch();
    assertTrue(splash instanceof SplashActivity);
    // Nothing is stored yet, so this first launch is the first-run case that shows the prompt.
    waitFor(() -> promptShown(splash));
    TextView text = splash.findViewById(R.id.guide_tv_remind_tv);
    assertTrue(text.getText().toString().contains("用户协议"));
    assertTrue(text.getText().toString().contains("隐私政策"));

    // The two links open the web page with the agreement and the privacy address.
    ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
    // The test relies on the first span being the agreement link and the second the privacy link.
    assertEquals(2, links.length);
    ShadowActivity shadow = shadowOf(splash);
    links[0].onClick(text);
    // getNextStartedActivity takes the oldest recorded start, so each click's intent is consumed
    // before the next click is checked.
    Intent web = shadow.getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("http://www.app-agreement.example/agreement/dati_fwxy.html", web.getStringExtra("URL"));
    assertEquals("用户协议", web.getStringExtra("TITLE"));
    links[1].onClick(text);
    web = shadow.getNextStartedActivity();
    assertEquals("http://www.app-agreement.example/agreement/dati_yszc.html", web.getStringExtra("URL"));
    assertEquals("隐私政策", web.getStringExtra("TITLE"));

    // Agree asks for the phone permission; a denial still lands on main.
    splash.findViewById(R.id.agreement_yes).performClick();
    ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
    assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
    // Robolectric does not answer permission requests by itself, so the test calls the callback
    // with the same request code and a denial.
    splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
    // The agreement is recorded even though the permission was refused.
    assertTrue(prefs().getBoolean("AGREEMENT_YES", false));

    // A later launch with the permission granted goes to main without the prompt or a request.
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    Activity again = launch();
    // No prompt is expected here, so the test waits for the splash to finish on its own, after the
    // ad or the timer.
    waitFor(() -> again.isFinishing());
    assertFalse(promptShown(again));
    assertNull(shadowOf(again).getLastRequestedPermission());
    assertEquals(MainActivity.class.getName(),
        shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    // OPEN_TIMES started unset at 0 in this test and counts both launches.
    assertEquals(2, prefs().getInt("OPEN_TIMES", 0));
  }

  @Test
  public void disagreeClosesAndOpensNothing() throws Exception {
    Activity splash = launch();
    waitFor(() -> promptShown(splash));
    splash.findViewById(R.id.agreement_no).performClick();
    assertTrue(splash.isFinishing());
    // Nothing was started and the agreement flag stays unset, so the default false is read.
    assertNull(shadowOf(splash).getNextStartedActivity());
    assertFalse(prefs().getBoolean("AGREEMENT_YES", false));
  }

  @Test
  public void newDayResetsDailyCountersAndJudgesYesterday() throws Exception {
    // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
    long day = 24 * 3600 * 1000L;
    // Yesterday had 50 right answers: the standard was reached.
    prefs().edit().putLong("LAST_TIME", System.currentTimeMillis() - day).putInt("NUM_CORRECT_TODAY", 50)
        .putBoolean("TODAY_IS_REWARD", true).putInt("LOGIN_DAYS", 3).putBoolean("IS_FIRST", false).commit();
    // The asserts run straight after launch() with no waitFor, so the day rollover is complete by
    // the time setup returns.
    launch();
    assertTrue(prefs().getBoolean("REACH_STANDARD_YESTERDAY", false));
    assertEquals(0, prefs().getInt("NUM_CORRECT_TODAY", -1));
    assertFalse(prefs().getBoolean("TODAY_IS_REWARD", true));
    // LOGIN_DAYS goes from the seeded 3 to 4 on the new day.
    assertEquals(4, prefs().getInt("LOGIN_DAYS", 0));
    assertTrue(prefs().getBoolean("SP_DYA2OPEN", false));

    // 49 on the last day does not reach it; a second open on the same day changes no daily counter.
    prefs().edit().putLong("LAST_TIME", System.currentTimeMillis() - 3 * day).putInt("NUM_CORRECT_TODAY", 49).commit();
    // Three days back with 49 right: a gap longer than a day still counts as one new day, so
    // LOGIN_DAYS goes from 4 to 5 and is not reset.
    launch();
    // Together with the case above, 50 right answers reach the standard and 49 do not.
    assertFalse(prefs().getBoolean("REACH_STANDARD_YESTERDAY", true));
    assertEquals(5, prefs().getInt("LOGIN_DAYS", 0));
    // The previous launch stamped the current day, so the next launch is a second open on the same
    // day and must keep this 7.
    prefs().edit().putInt("NUM_CORRECT_TODAY", 7).commit();
    launch();
    assertEquals(7, prefs().getInt("NUM_CORRECT_TODAY", 0));
    assertEquals(5, prefs().getInt("LOGIN_DAYS", 0));
    // Three launches in this test, all counted, including the same-day one.
    assertEquals(3, prefs().getInt("OPEN_TIMES", 0));
  }
}
