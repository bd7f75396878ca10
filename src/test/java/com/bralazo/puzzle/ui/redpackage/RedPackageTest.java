/*
 * Tests the red packet screen in two styles: the new-user packet that credits 66 on accept, and
 * the normal packet that opens through a rewarded ad and credits the reward tier for the current
 * balance. Before each test a user is fetched through UserRepository and saved with a zero
 * balance, replacing any earlier row. open starts the screen through its companion start from a
 * host activity, so the intent carries the same extras the app sends. Each credit is checked
 * twice: in the local user row, and through serverMoney, which logs in again and reads the balance
 * the server returns.
 */
package com.bralazo.puzzle.ui.redpackage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.ads.AdManager;
import com.bralazo.puzzle.data.model.LoginBean;
import com.bralazo.puzzle.data.repository.UserRepository;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.net.ApiResult;
import com.bralazo.puzzle.net.NetApi;
import com.bralazo.puzzle.net.NetResult;
import com.bralazo.puzzle.util.Encryptor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RedPackageTest {
  static {
    GameServerSetting.point();
  }

  /**
   * Both fields are set again in newUser before every test.
   */
  private AppDataBase db;
  private UserRepository repo;

  /** A user logged in on the stand-in server, stored as MainViewModel stores it, with a zero balance. */
  @Before
  public void newUser() throws Exception {
    AppsFlyerOffDevice.tolerate();
    db = AppDataBase.Companion.getDatabase(RuntimeEnvironment.getApplication());
    repo = UserRepository.factory.createRepository(NetApi.Companion.provideApi(), db);
    // Removes an earlier test's user before the fetched one is saved.
    db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM user");
    // runBlocking lets Java call the suspend fetchUserInfo; the cast expects ApiSuccess, so any
    // other result fails setup with a ClassCastException.
    save((LoginBean) ((NetResult.ApiSuccess<?>) BuildersKt.runBlocking(
        EmptyCoroutineContext.INSTANCE, (s, c) -> repo.fetchUserInfo(c))).getData(), 0f);
  }

  /**
   * Sets the balance on the bean, then stores it through updateUserInfo and blocks until that
   * finishes.
   */
  private void save(LoginBean user, float money) throws Exception {
    user.setMoney(money);
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.updateUserInfo(user, c));
  }

  /**
   * Up to 100 rounds of draining the main looper and sleeping 50 ms, about 5 s in all, then
   * asserts so a timeout fails the test.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    assertTrue(done.getAsBoolean());
  }

  /** What the stand-in server holds for the user, read back through the app's login call. */
  private float serverMoney() throws Exception {
    // The login body holds platform 1 and the stored user id, and is encrypted with Encryptor
    // before it is sent.
    String json = "{\"platform\":1,\"user_id\":" + db.getUserDao().getUser().getId() + "}";
    RequestBody body = RequestBody.create(Encryptor.INSTANCE.encrypt(json), MediaType.get("application/json"));
    ApiResult<?> r = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (s, c) -> NetApi.Companion.provideApi().login(body, c));
    return ((LoginBean) r.getData()).getMoney();
  }

  private static RedPackageNewActivity open(int style) {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    RedPackageNewActivity.Companion.start(host, style, RedPackageNewActivity.LOCATION_CODE_1);
    // The host only records the started intent; building the screen from that intent opens it as
    // the app would.
    return Robolectric.buildActivity(RedPackageNewActivity.class, shadowOf(host).getNextStartedActivity())
        .setup().get();
  }

  /**
   * Sends a down and an up event, as a hardware back press does.
   */
  private static void back(RedPackageNewActivity a) {
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  private static String text(RedPackageNewActivity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void newUserPacketCredits66OnAcceptAndServerHoldsIt() throws Exception {
    RedPackageNewActivity a = open(RedPackageNewActivity.STYLE_NEW_USER);
    assertEquals("66.0元", text(a, R.id.red_package_tv_new_money));
    // The new-user packet shows no close, and the back press that follows is ignored, so the
    // screen stays open.
    assertEquals(View.GONE, a.findViewById(R.id.red_package_close).getVisibility());
    back(a);
    assertFalse(a.isFinishing());

    a.findViewById(R.id.red_package_iv_new_accept).performClick();
    // Crediting finishes asynchronously, so the test waits for the balance text before reading the
    // row.
    waitFor(() -> text(a, R.id.red_package_tv_my_money).contains("66.0"));
    assertEquals(66f, db.getUserDao().getUser().getMoney(), 0f);
    assertEquals(View.VISIBLE, a.findViewById(R.id.red_package_close).getVisibility());
    assertEquals("+66.0元", text(a, R.id.red_package_tv_extra_money));
    assertEquals(66f, serverMoney(), 0f);
    // Accepting also turns isRegister to 0, once the update has been stored.
    waitFor(() -> db.getUserDao().getUser().getIsRegister() == 0);
  }

  @Test
  public void normalPacketOpensThroughRewardedAdWithTierReward() throws Exception {
    // A balance of 66 falls in the first tier of reward.json (below 80: 5).
    save(db.getUserDao().getUser(), 66f);
    // Waits until the reward tiers are seeded into the database before loading them into the
    // repository.
    waitFor(() -> !db.getRewardDao().getAllRewards().isEmpty());
    repo.loadRateTiers();
    // Asked once before the screen opens, and the looper is drained, so any work this posts to the
    // main thread is done before the click.
    AdManager.getInstance().isRewardedReady();
    shadowOf(Looper.getMainLooper()).idle();

    RedPackageNewActivity.Companion.setOpenedState(true); // as an earlier packet's countdown leaves it
    RedPackageNewActivity a = open(RedPackageNewActivity.STYLE_NORMAL);
    assertEquals(View.VISIBLE, a.findViewById(R.id.red_package_normal).getVisibility());
    assertEquals(View.GONE, a.findViewById(R.id.red_package_close).getVisibility());
    back(a);
    assertFalse(a.isFinishing());

    a.findViewById(R.id.iv_normal_open).performClick();
    // 66 plus the first tier's 5 gives 71.
    waitFor(() -> db.getUserDao().getUser().getMoney() == 71f);
    assertEquals(View.VISIBLE, a.findViewById(R.id.red_package_close).getVisibility());
    assertEquals(View.GONE, a.findViewById(R.id.red_package_normal).getVisibility());
    assertEquals("+5.0元", text(a, R.id.red_package_tv_extra_money));
    assertEquals(71f, serverMoney(), 0f);
    // During the countdown that follows the reward, back is still ignored.
    back(a);
    assertFalse(a.isFinishing());

    // After 3 s of looper time the countdown is hidden and the extra close is shown, and only then
    // does back finish the screen.
    ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    assertEquals(View.GONE, a.findViewById(R.id.red_package_close).findViewById(R.id.red_pack_tv_count_down).getVisibility());
    assertEquals(View.VISIBLE, a.findViewById(R.id.red_package_iv_extra_close).getVisibility());
    back(a);
    assertTrue(a.isFinishing());
  }
}
