/*
 * Tests the daily reward tab: its progress bars fill from today's count of correct answers, and
 * its claim button starts one normal red packet only when yesterday met the standard, and only
 * once a day. The counts and flags are written to the app's default preferences before the tab
 * opens, and the test reads them back there.
 */
package com.bralazo.puzzle.ui.reward;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.ui.main.MainActivity;
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity;
import com.bralazo.puzzle.util.custom.HProgressBar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
  static {
    GameServerSetting.point();
  }

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Uses the same file name as the app's default preferences, so values written here are what the
   * screens read.
   */
  private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);

  /** The daily reward tab, opened from the main screen. */
  private MainActivity openRewardTab() {
    AppsFlyerOffDevice.tolerate();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.tab2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  /** How many normal red packets (style 2, location 8) the screen started. */
  private static int normalPackets(MainActivity main) {
    // Drains every started intent and counts only the normal packets at location 8, so each call
    // also clears the queue.
    int n = 0;
    Intent i;
    while ((i = shadowOf(main).getNextStartedActivity()) != null) {
      if (RedPackageNewActivity.class.getName().equals(i.getComponent().getClassName())
          && i.getIntExtra("RED_PACKAGE_STYLE", 0) == RedPackageNewActivity.STYLE_NORMAL && i.getIntExtra("RED_LOCATION", 0) == 8) {
        n++;
      }
    }
    return n;
  }

  private static int progress(MainActivity main, int id) {
    return ((HProgressBar) main.findViewById(id)).getProgress();
  }

  @Test
  public void tiersFillFromTodayAndClaimNeedsAStandardYesterday() {
    // With 70 correct today, the 50 bar shows its full 50, the 100 and 150 bars show 70, get50 is
    // disabled and get100 is enabled.
    prefs.edit().putInt("NUM_CORRECT_TODAY", 70).putBoolean("REACH_STANDARD_YESTERDAY", false).commit();
    MainActivity main = openRewardTab();
    assertEquals(50, progress(main, R.id.progress50));
    assertEquals(70, progress(main, R.id.progress100));
    assertEquals(70, progress(main, R.id.progress150));
    assertFalse(main.findViewById(R.id.reward_get50).isEnabled());
    assertTrue(main.findViewById(R.id.reward_get100).isEnabled());
    // Drops whatever startup launched before the claims are counted.
    normalPackets(main);

    // Yesterday fell short, so the claim only shows the reward_no toast and leaves TODAY_IS_REWARD
    // unset.
    main.findViewById(R.id.reward_get).performClick();
    assertEquals(app.getString(R.string.reward_no), ShadowToast.getTextOfLatestToast());
    assertEquals(0, normalPackets(main));
    assertFalse(prefs.getBoolean("TODAY_IS_REWARD", false));

    prefs.edit().putBoolean("REACH_STANDARD_YESTERDAY", true).commit();
    main.findViewById(R.id.reward_get).performClick();
    assertEquals(1, normalPackets(main));
    assertTrue(prefs.getBoolean("TODAY_IS_REWARD", false));
    // A second claim on the same day starts nothing, since TODAY_IS_REWARD is already set.
    main.findViewById(R.id.reward_get).performClick();
    assertEquals(0, normalPackets(main));
  }
}
