/*
 * A single test of the sign-in screen. Back is ignored, and a tap on sign records the count and
 * times in preferences, closes the screen and starts a red packet, while 66 is credited to a user
 * whose balance was set to zero. The started red packet then shows the passed reward, and shows
 * its close after a 3 s countdown. Last, a second sign-in screen closes on tap even while the
 * rewarded ad is still loading.
 */
package com.bralazo.puzzle.ui.sign;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.Poll;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.ads.AdManager;
import com.bralazo.puzzle.data.model.LoginBean;
import com.bralazo.puzzle.data.repository.UserRepository;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.net.NetApi;
import com.bralazo.puzzle.net.NetResult;
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignTest {
  static {
    GameServerSetting.point();
  }

  @Test
  public void signCountsAndRewardedAdCreditsRewardThenOpensResult() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppsFlyerOffDevice.tolerate();
    AppDataBase db = AppDataBase.Companion.getDatabase(app);
    UserRepository repo = UserRepository.factory.createRepository(NetApi.Companion.provideApi(), db);
    // A logged-in user with a zero balance, stored as MainViewModel stores it: the sign reward is 66.
    db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM user");
    // runBlocking calls the suspend fetch from Java; the cast assumes an ApiSuccess result.
    NetResult<?> r = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.fetchUserInfo(c));
    LoginBean user = (LoginBean) ((NetResult.ApiSuccess<?>) r).getData();
    user.setMoney(0f);
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.updateUserInfo(user, c));
    // Asked once before the screen opens, with the looper drained afterwards, so any main-thread
    // work it posts is done before the tap.
    AdManager.getInstance().isRewardedReady();
    shadowOf(Looper.getMainLooper()).idle();
    SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);

    SignActivity a = Robolectric.buildActivity(SignActivity.class).setup().get();
    // A down and up back pair, which the screen must ignore.
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertFalse(a.isFinishing());

    a.findViewById(R.id.sign_in).performClick();
    // On the first sign the count is 1 and both times are set; the defaults of 0 make a missing
    // key fail.
    assertEquals(1, prefs.getInt("SIGN_NUM", 0));
    assertTrue(prefs.getLong("SIGN_TIME", 0L) > 0L);
    assertTrue(prefs.getLong("FIRST_SIGN_TIME", 0L) > 0L);
    // Drains posted tasks so the finish and the red packet start have run before they are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(a.isFinishing());
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(RedPackageNewActivity.class.getName(), next.getComponent().getClassName());
    // The credit arrives asynchronously, so the test polls until the row holds 66.
    Poll.until(() -> db.getUserDao().getUser().getMoney() == 66f);
    assertEquals(66f, db.getUserDao().getUser().getMoney(), 0f);

    // The result page (extra reward style) shows the passed reward, then its close after the countdown.
    RedPackageNewActivity result = Robolectric.buildActivity(RedPackageNewActivity.class, next).setup().get();
    assertEquals(View.VISIBLE, result.findViewById(R.id.red_package_close).getVisibility());
    assertEquals(View.GONE, result.findViewById(R.id.red_package_normal).getVisibility());
    assertEquals("+66.0元", ((TextView) result.findViewById(R.id.red_package_tv_extra_money)).getText().toString());
    // Moves the main looper 3 s ahead so the countdown ends and the extra close appears.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals(View.VISIBLE, result.findViewById(R.id.red_package_iv_extra_close).getVisibility());

    // Tapped while the rewarded ad is still loading: the screen closes all the same.
    SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
    // Starts an ad load and taps immediately, so the click arrives while the ad is still loading.
    AdManager.getInstance().preload(again);
    again.findViewById(R.id.sign_in).performClick();
    assertTrue(again.isFinishing());
  }
}
