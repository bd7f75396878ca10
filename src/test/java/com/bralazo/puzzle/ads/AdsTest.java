package com.bralazo.puzzle.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.Poll;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.ui.main.MainActivity;
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity;
import com.bralazo.puzzle.ui.sign.SignActivity;
import com.bralazo.puzzle.ui.splash.SplashActivity;
import com.midenix.ads.AdCallback;
import com.midenix.ads.adapter.RewardedVideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
  static {
    GameServerSetting.point();
  }

  private final Context ctx = RuntimeEnvironment.getApplication();

  {
    AppsFlyerOffDevice.tolerate();
  }
  private final AppDataBase db = AppDataBase.Companion.getDatabase(ctx);

  /** Main's preload readies the rewarded ad; the red packet tab shows it, credits the reward and opens the result screen; a later ad closed unpaid does neither. */
  @Test
  public void redPacketTabShowsRewardedAdCreditsAndOpensResult() throws Exception {
    db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM user"); // no row from an earlier test
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    Poll.until(() -> db.getUserDao().getUser() != null);
    idle(100);
    assertTrue(AdManager.Companion.getInstance().isRewardedReady());
    float before = db.getUserDao().getUser().getMoney();

    main.findViewById(R.id.tab1).performClick();
    Poll.until(() -> db.getUserDao().getUser().getMoney() > before);
    assertEquals(1, userSets("ad_count_rv").size());
    Intent started;
    int style = 0;
    while ((started = shadowOf(main).getNextStartedActivity()) != null) {
      if (RedPackageNewActivity.class.getName().equals(started.getComponent().getClassName())) {
        style = Math.max(style, started.getIntExtra("RED_PACKAGE_STYLE", 0));
      }
    }
    assertEquals(RedPackageNewActivity.STYLE_EXTRA_REWARD, style);
    assertTrue(ShadowLog.getLogsForTag("ThinkingAnalytics").stream().anyMatch(
        l -> l.msg.startsWith("track Topon_ILRD") && l.msg.contains("\"adunit_format\":\"RewardedVideo\"")
        && l.msg.contains("\"publisher_revenue\":1.5E-5")));

    // The next ad is closed before its reward: no credit and no result screen.
    idle(100);
    float credited = db.getUserDao().getUser().getMoney();
    closedBeforeReward();
    main.findViewById(R.id.tab1).performClick();
    idle(100);
    assertEquals(credited, db.getUserDao().getUser().getMoney(), 0f);
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  /** As the network reports it when the user closes the shown rewarded ad before it has paid. */
  private void closedBeforeReward() throws Exception {
    RewardedVideoAdapter adapter = rewardedAdapter();
    Field ad = RewardedVideoAdapter.class.getDeclaredField("rewardedVideoAd");
    ad.setAccessible(true);
    ad.set(adapter, new f.a.f.d.a(ctx, "rv") {
      @Override public boolean g() { return true; }
      @Override public void s(Activity activity) { adapter.c(null); }
    });
  }

  private static RewardedVideoAdapter rewardedAdapter() throws Exception {
    Field held = AdManager.class.getDeclaredField("rewardedAd");
    held.setAccessible(true);
    return (RewardedVideoAdapter) held.get(AdManager.Companion.getInstance());
  }

  /** Checks while the rewarded ad loads start no second load; one shown on a closing screen ends as closed, unpaid. */
  @Test
  public void rewardedLoadsOnceAndAFailedPlayEndsAsClosed() throws Exception {
    Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
    AdManager ads = AdManager.Companion.getInstance();
    ads.preload(closing);
    Object loading = rewardedAdapter();
    for (int i = 0; i < 3; i++) assertFalse(ads.isRewardedReady());
    assertSame(loading, rewardedAdapter());
    idle(100);
    assertTrue(ads.isRewardedReady());

    closing.finish();
    List<String> heard = new ArrayList<>();
    assertTrue(ads.showRewarded(closing, new AdCallback() {
      @Override public void onAdClosed(String adId) { heard.add("closed"); }
      @Override public void onAdRewarded(String adId) { heard.add("rewarded"); }
    }));
    idle(100);
    assertEquals(Arrays.asList("closed"), heard);
  }

  /** An interstitial asked for while it loads is shown on the asking screen, not on the one that started the load. */
  @Test
  public void pendingInterstitialShowsOnTheAskingScreen() {
    AdManager ads = AdManager.Companion.getInstance();
    Activity earlier = Robolectric.buildActivity(Activity.class).setup().get();
    Activity asking = Robolectric.buildActivity(Activity.class).setup().get();
    ads.preload(earlier);
    earlier.finish();
    boolean[] shown = {false};
    assertFalse(ads.showInterstitial(asking, new AdCallback() {
      @Override public void onAdShown(String adId) { shown[0] = true; }
    }));
    idle(100);
    assertTrue(shown[0]);
  }

  /** The sign screen asks for its native ad while main's preload still loads it; the impression still reaches the screen's report. */
  @Test
  public void nativeAskedForWhileLoadingReportsItsImpression() {
    AdManager.Companion.getInstance().preload(Robolectric.buildActivity(Activity.class).setup().get());
    Robolectric.buildActivity(SignActivity.class).setup();
    idle(100);
    assertTrue(ShadowLog.getLogsForTag("ThinkingAnalytics").stream().anyMatch(
        l -> l.msg.startsWith("track ad_native_show") && l.msg.contains("6.签到弹窗原生")));
  }

  /** Each shown interstitial counts in INTER_NUM, not RV_NUM; a closed one is loaded again for the next show. */
  @Test
  public void interstitialShowsAreCounted() {
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle(100);
    AdManager ads = AdManager.Companion.getInstance();
    assertTrue(ads.showInterstitial(activity, null));
    idle(100);
    assertTrue(ads.showInterstitial(activity, null));
    idle(100);
    // the app reports INTER_NUM as ad_count_inter after each interstitial show
    List<Integer> inter = userSets("ad_count_inter");
    assertEquals(2, inter.size());
    assertEquals(inter.get(0) + 1, (int) inter.get(1));
    assertTrue(userSets("ad_count_rv").isEmpty());
  }

  private static List<Integer> userSets(String key) {
    return ShadowLog.getLogsForTag("ThinkingAnalytics").stream()
        .filter(l -> l.msg.startsWith("user_set {\"" + key + "\""))
        .map(l -> Integer.parseInt(l.msg.replaceAll("\\D", "")))
        .collect(Collectors.toList());
  }

  /** The splash ad is dismissed after its short show and the first-run agreement follows, before the 5 s fallback. */
  @Test
  public void splashContinuesToAgreementAfterSplashAd() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    View agreement = splash.findViewById(R.id.guide_cons_reminde_layout);
    idle(500);
    assertFalse(agreement.getVisibility() == View.VISIBLE);
    idle(1500);
    assertEquals(View.VISIBLE, agreement.getVisibility());
  }

  private static void idle(long ms) {
    ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
