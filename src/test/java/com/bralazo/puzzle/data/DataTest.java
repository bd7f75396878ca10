/*
 * Checks the local data layer under Robolectric: the reward tiers seeded from the reward.json
 * asset, the reward rate picked from those tiers by the stored user's balance, and how the answer
 * view model skips saved puzzles and resets a used-up category. The fields build a database and a
 * UserRepository over the network API and that database, so rows one call writes are what the next
 * repository or view model call reads. Work that runs off the test thread is awaited with
 * Poll.until and never assumed finished.
 */
package com.bralazo.puzzle.data;

import android.content.Context;

import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.Poll;
import com.bralazo.puzzle.ViewModelFactoryProvider;
import com.bralazo.puzzle.data.model.AnswerBean;
import com.bralazo.puzzle.data.model.LoginBean;
import com.bralazo.puzzle.data.model.RateTier;
import com.bralazo.puzzle.data.repository.UserRepository;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.net.NetApi;
import com.bralazo.puzzle.net.NetResult;
import com.bralazo.puzzle.ui.answer.viewmodel.AnswerViewModel;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
  static { GameServerSetting.point(); }

  private final Context ctx = RuntimeEnvironment.getApplication();
  /**
   * Obtaining the database here is the step the seed test waits on: it polls until the seeded rows
   * appear.
   */
  private final AppDataBase db = AppDataBase.Companion.getDatabase(ctx);
  /**
   * Calls on this repository reach both the server API and this database.
   */
  private final UserRepository repo = UserRepository.factory.createRepository(NetApi.Companion.provideApi(), db);

  /** A fresh install: opening the database enqueues the seed worker, which stores reward.json's tiers. */
  @Test
  public void freshDatabaseIsSeededWithRewardJsonTiers() throws Exception {
    // The seed worker runs in the background, so reading the table before this wait could find it
    // empty.
    Poll.until(() -> db.getRewardDao().getAllRewards().size() > 0);
    JSONArray json;
    try (InputStream in = ctx.getAssets().open("reward.json")) {
      // Reads the whole asset as UTF-8 text; try-with-resources closes the stream even if parsing
      // fails.
      json = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
    List<RateTier> tiers = db.getRewardDao().getAllRewards();
    // The counts must match and the tiers are then compared index by index, so the DAO has to
    // return them in the file's order.
    assertEquals(json.length(), tiers.size());
    for (int i = 0; i < tiers.size(); i++) {
      assertEquals(json.getJSONObject(i).getString("threshold"), tiers.get(i).getThreshold());
      assertEquals(json.getJSONObject(i).getString("rate"), tiers.get(i).getRate());
    }
  }

  /** 66 below a balance of 1 and before any user is stored; above it the first tier whose threshold exceeds the balance, 0.01 past the last. */
  @Test
  public void rewardRateFollowsTiers() throws Exception {
    // Waits for exactly five tiers, the count the balance cases below are written against.
    Poll.until(() -> db.getRewardDao().getAllRewards().size() == 5);
    // Loads the tiers into the repository before any rate is asked for, so getRewardRate has tiers
    // to choose from.
    repo.loadRateTiers();
    // Raw SQL removes the user row, so the next read sees no stored user and must give 66.
    db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM user");
    assertEquals(66f, repo.getRewardRate(), 0f);
    LoginBean user = db.getUserDao().getUser();
    if (user == null) { // the user row as main's start stores it after login
      // fetchUserInfo is a suspend function; runBlocking hands it the continuation c so it can be
      // called from Java.
      NetResult<LoginBean> login = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.fetchUserInfo(c));
      // The cast assumes success; an error result fails the test with a ClassCastException here.
      user = ((NetResult.ApiSuccess<LoginBean>) login).getData();
      // user is reassigned above, so the lambda needs this effectively final copy.
      LoginBean u = user;
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.updateUserInfo(u, c));
    }
    // The original balance is kept so the last case can write it back.
    float kept = user.getMoney();
    // Each pair is a balance and its expected rate. Since 79.99 gives 5 but 80 gives 2, a tier
    // applies only while the balance is below its threshold; 100 is past the last tier and gives
    // 0.01. The final pair has rate -1, which only restores the kept balance without asserting.
    float[][] cases = {{0f, 66f}, {0.99f, 66f}, {1f, 5f}, {79.99f, 5f}, {80f, 2f}, {94.5f, 1f}, {99.9f, 0.05f}, {100f, 0.01f}, {kept, -1}};
    for (float[] c : cases) {
      user.setMoney(c[0]);
      LoginBean u = user;
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> repo.saveUserInfo(u, k));
      // A 0.0001 tolerance absorbs float error in small rates such as 0.05 and 0.01.
      if (c[1] >= 0) assertEquals("balance " + c[0], c[1], repo.getRewardRate(), 0.0001f);
    }
  }

  /** A saved puzzle is skipped by the next query; a category with none left is reset and served again. */
  @Test
  public void savedPuzzleIsSkippedAndExhaustedCategoryResets() throws Exception {
    // Two more category-2 puzzles, ids 9001 and 9002, so the category has more than one puzzle to
    // serve.
    List<AnswerBean> mine = Arrays.asList(
        new AnswerBean(0, 9001, 2, "q1", "", "[\"a\",\"b\"]", "a", 0),
        new AnswerBean(0, 9002, 2, "q2", "", "[\"c\",\"d\"]", "d", 0));
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.insertAnswers(mine, c));
    AnswerViewModel vm = ViewModelFactoryProvider.createAnswerViewModelFactory(ctx).create(AnswerViewModel.class);
    vm.loadAnswers(2, false);
    // The view model publishes the puzzle asynchronously, so the LiveData stays null until its
    // load finishes.
    Poll.until(() -> vm.getCurrentAnswerLiveData().getValue() != null);
    AnswerBean first = vm.getCurrentAnswerLiveData().getValue();
    assertEquals(0, first.getIsCompleted());

    vm.saveAnsweredPuzzle(2);
    // Compares by reference, so any newly posted object ends the wait.
    Poll.until(() -> vm.getCurrentAnswerLiveData().getValue() != first);
    AnswerBean next = vm.getCurrentAnswerLiveData().getValue();
    assertNotEquals(first.getAutoId(), next.getAutoId());
    // The saved puzzle's autoId appears in listAnswers(2); after the reset below that same list is
    // empty.
    assertTrue(repo.listAnswers(2).stream().anyMatch(a -> a.getAutoId() == first.getAutoId()));

    // every puzzle of the category completed: the next load resets them and serves one again
    List<AnswerBean> all = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.loadAnswers(2, c));
    for (AnswerBean a : all) a.setIsCompleted(1);
    repo.replaceAnswers(new java.util.ArrayList<>(all));
    vm.loadAnswers(2, false);
    // The reset posts a different object than next, which ends this wait.
    Poll.until(() -> vm.getCurrentAnswerLiveData().getValue() != next);
    assertEquals(0, vm.getCurrentAnswerLiveData().getValue().getIsCompleted());
    // The reset left no rows in listAnswers(2).
    assertEquals(0, repo.listAnswers(2).size());
  }
}
