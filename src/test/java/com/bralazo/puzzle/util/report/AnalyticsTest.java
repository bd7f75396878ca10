/*
 * Reads the analytics events the SDK writes to the log under the tag ThinkingAnalytics back out of
 * ShadowLog. It checks that a first splash reports Reg with a regtime and Start, and that a second
 * splash adds only Start. It also checks that a right answer from the answer view model reports
 * dati_all_right_time with the money and scale factor current at send time, while every submission
 * reports dati_all_time. The log builds up through a test, so each count is a running total.
 */
package com.bralazo.puzzle.util.report;

import android.content.Context;
import android.os.Looper;

import com.bralazo.puzzle.AnswerApplication;
import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.ViewModelFactoryProvider;
import com.bralazo.puzzle.data.model.AnswerBean;
import com.bralazo.puzzle.ui.answer.viewmodel.AnswerViewModel;
import com.bralazo.puzzle.ui.splash.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
  static {
    GameServerSetting.point();
  }

  private final Context ctx = RuntimeEnvironment.getApplication();

  {
    AppsFlyerOffDevice.tolerate();
  }

  /** onCreate started the SDKs; a first splash reports Reg and Start, a later one only Start. */
  @Test
  public void splashReportsRegOnFirstRunAndStartEachTime() throws Exception {
    assertNotNull(ThinkingReporter.Companion.getSdk());
    assertTrue(UMConfigure.getInitStatus());
    Robolectric.buildActivity(SplashActivity.class).setup();
    idle();
    // Counts after the first splash: one Reg and one Start.
    assertEquals(1, events("Reg").size());
    assertEquals(1, events("Start").size());
    assertTrue(events("Reg").get(0).has("regtime"));

    Robolectric.buildActivity(SplashActivity.class).setup();
    idle();
    // Still one Reg after the second splash, because the first launch recorded that the first run
    // had happened; Start has reached 2.
    assertEquals(1, events("Reg").size());
    assertEquals(2, events("Start").size());
  }

  /** A right answer reports dati_all_right_time carrying the money and scale factor current when sent; a wrong one does not. */
  @Test
  public void rightAnswerCarriesCurrentDynamicSuperProperties() throws Exception {
    AnswerViewModel vm = ViewModelFactoryProvider.createAnswerViewModelFactory(ctx).create(AnswerViewModel.class);
    // With options a and b and answer a, submitting 1 counts as right and 2 as wrong, as the
    // totals of 2 and 3 below show.
    vm.getCurrentAnswerLiveData().setValue(new AnswerBean(0, 1, 2, "q", "", "[\"a\",\"b\"]", "a", 0));
    // The dynamic properties are read when each event is sent, so the first right answer carries
    // 12.5 and 0.5, and the second carries 20 after the change.
    ThinkingReporter.Companion.enableDynamicSuperProperties();
    AnswerApplication.Companion.setMoney(12.5f);
    AnswerApplication.Companion.setScaleFactor(0.5f);
    vm.onAnswerSubmitted(1);
    AnswerApplication.Companion.setMoney(20f);
    vm.onAnswerSubmitted(1);
    vm.onAnswerSubmitted(2);

    List<JSONObject> right = events("dati_all_right_time");
    assertEquals(2, right.size());
    assertEquals(12.5, right.get(0).getDouble("money"), 0.001);
    assertEquals(0.5, right.get(0).getDouble("scale_factor"), 0.001);
    assertEquals(20, right.get(1).getDouble("money"), 0.001);
    // One dati_all_time for each of the three submissions, right or wrong.
    assertEquals(3, events("dati_all_time").size());
  }

  /** The properties of each "track <event> {...}" line the analytics SDK logged for that event. */
  private static List<JSONObject> events(String name) {
    // Matching on the trailing " {" keeps only lines whose payload is an object and stops one
    // event name from matching a longer name that starts with it.
    return ShadowLog.getLogsForTag("ThinkingAnalytics").stream()
        .filter(item -> item.msg.startsWith("track " + name + " {"))
        .map(item -> {
          try {
            // Drops the "track <name> " prefix so that only the JSON object is parsed.
            return new JSONObject(item.msg.substring(("track " + name + " ").length()));
          } catch (Exception e) {
            // A line that does not parse fails the test instead of being skipped.
            throw new AssertionError(e);
          }
        })
        .collect(Collectors.toList());
  }

  private static void idle() {
    // Same as the sound test's idle, with a 500 ms step.
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
