/*
 * Checks the background music through the main screen's lifecycle and the settings music switch,
 * and the sound effects the answer screen plays for right and wrong choices in the school and
 * guofeng styles. Media players are captured through Robolectric's create listener, and the newest
 * one is taken to be the music. Effect plays are read from the shadow of the shared SoundPlayer's
 * SoundPool. The repository seeds questions into the app database, and idle() advances the looper
 * so that delayed start-up work runs before each assert.
 */
package com.bralazo.puzzle.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.data.model.AnswerBean;
import com.bralazo.puzzle.data.repository.UserRepository;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.net.NetApi;
import com.bralazo.puzzle.ui.answer.AnswerActivity;
import com.bralazo.puzzle.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
  static {
    GameServerSetting.point();
  }

  private final Context ctx = RuntimeEnvironment.getApplication();

  {
    // Initialisers run in textual order, so this runs after ctx is set and before the repository
    // and database below are created.
    AppsFlyerOffDevice.tolerate();
  }
  private final UserRepository repo = UserRepository.factory.createRepository(
      NetApi.Companion.provideApi(), AppDataBase.Companion.getDatabase(ctx));

  /** Music plays after launch, pauses in the background, and the settings switch stops and restarts it for good. */
  @Test
  public void musicFollowsLaunchBackgroundAndSettingsSwitch() {
    // Gives every data source a 60 s duration and no preparation delay, so any player the app
    // makes can prepare and start.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    List<MediaPlayer> players = new ArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    // The newest player after start-up is taken as the music player; a later assert replaces it
    // when the switch recreates the player.
    MediaPlayer music = players.get(players.size() - 1);
    assertTrue(music.isPlaying());
    main.pause().stop();
    // Pausing and stopping the activity pauses the music, and resuming plays the same player
    // again.
    assertFalse(music.isPlaying());
    main.start().resume();
    assertTrue(music.isPlaying());

    // main -> withdraw -> settings
    main.get().findViewById(R.id.tab3).performClick();
    idle();
    main.get().findViewById(R.id.set).performClick();
    idle();
    CompoundButton musicSwitch = main.get().findViewById(R.id.music_switch);
    assertTrue(musicSwitch.isChecked());
    musicSwitch.setChecked(false);
    // Turning the switch off releases the player, which leaves it in END, so it cannot simply be
    // restarted.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
    musicSwitch.setChecked(true);
    MediaPlayer again = players.get(players.size() - 1);
    // Turning the switch back on creates a new player rather than reusing the released one.
    assertTrue(again != music && again.isPlaying());
    musicSwitch.setChecked(false);
    // The switch is left off before destroy, so the relaunch below starts with the setting off.
    main.pause().stop().destroy();

    // relaunch: the switch stays off and no music starts
    int made = players.size();
    ActivityController<MainActivity> relaunch = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    assertEquals(made, players.size());
    relaunch.get().findViewById(R.id.tab3).performClick();
    idle();
    relaunch.get().findViewById(R.id.set).performClick();
    idle();
    CompoundButton relaunchedSwitch = relaunch.get().findViewById(R.id.music_switch);
    assertFalse(relaunchedSwitch.isChecked());
    relaunchedSwitch.setChecked(true); // the effect player's switch outlives the test: the sound test needs it on
    assertTrue(players.get(players.size() - 1).isPlaying());
  }

  /** School style: right plays RIGHT, wrong plays ERROR; guofeng style (word riddles, picture idioms): wrong plays its own cry and ERROR. */
  @Test
  public void answersPlayTheirEffects() throws Exception {
    // The third argument is the type that choose() later passes to getAnswer and PUZZLE_TYPE; the
    // answers are a, d, e and g among two options each.
    List<AnswerBean> mine = Arrays.asList(
        new AnswerBean(0, 9201, 2, "q1", "", "[\"a\",\"b\"]", "a", 0),
        new AnswerBean(0, 9202, 2, "q2", "", "[\"c\",\"d\"]", "d", 0),
        new AnswerBean(0, 9203, 1, "q3", "", "[\"e\",\"f\"]", "e", 0),
        new AnswerBean(0, 9204, 3, "q4", "", "[\"g\",\"h\"]", "g", 0));
    // Blocks until the questions are stored, in the same way the user is inserted in the withdraw
    // test.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repo.insertAnswers(mine, c));
    // The shadow pool records each resource id played; clearPlayed() between cases makes each
    // group of asserts see only the last choice.
    ShadowSoundPool pool = shadowOf(SoundPlayer.Companion.getInstance().getSoundPool());

    choose(AnswerActivity.SCHOOL_STYLE, 2, R.id.recycler_view, true);
    assertTrue(pool.wasResourcePlayed(R.raw.right));
    assertTrue(pool.wasResourcePlayed(R.raw.school_huanhu));
    assertFalse(pool.wasResourcePlayed(R.raw.error));
    pool.clearPlayed();

    choose(AnswerActivity.SCHOOL_STYLE, 2, R.id.recycler_view, false);
    assertTrue(pool.wasResourcePlayed(R.raw.error));
    assertTrue(pool.wasResourcePlayed(R.raw.school_cry));
    assertFalse(pool.wasResourcePlayed(R.raw.right));
    pool.clearPlayed();

    // The guofeng style lays out its options in choice_list rather than recycler_view, hence the
    // different list id.
    choose(AnswerActivity.GUOFENG_STYLE, 1, R.id.choice_list, false);
    assertTrue(pool.wasResourcePlayed(R.raw.gufengkuqi));
    assertTrue(pool.wasResourcePlayed(R.raw.error));
    assertFalse(pool.wasResourcePlayed(R.raw.right));
    pool.clearPlayed();

    choose(AnswerActivity.GUOFENG_STYLE, 3, R.id.choice_list, false);
    assertTrue(pool.wasResourcePlayed(R.raw.error));
    assertFalse(pool.wasResourcePlayed(R.raw.right));
  }

  /** Opens the answer screen and taps the shown question's right option, or a wrong one. */
  private void choose(int style, int type, int listId, boolean right) {
    // Read before the activity is built, so the right answer is known for comparing the option
    // texts.
    AnswerBean shown = repo.getAnswer(type, 0);
    Intent intent = new Intent(ctx, AnswerActivity.class)
        .putExtra("ANSWER_STYLE", style).putExtra("PUZZLE_TYPE", type);
    Activity activity = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
    idle();
    RecyclerView list = activity.findViewById(listId);
    // Only the laid-out children are scanned; comparing the trimmed text with == right picks the
    // first matching option when right is true and the first non-matching one otherwise.
    for (int i = 0; i < list.getChildCount(); i++) {
      View item = list.getChildAt(i);
      if (text(item).trim().equals(shown.getAnswer()) == right) {
        item.performClick();
        return;
      }
    }
    throw new AssertionError("no option to choose in " + list.getChildCount() + " items");
  }

  /**
   * Joins the text of all TextViews under the view, depth first, so an option made of several text
   * views must join to exactly the answer to count as right.
   */
  private static String text(View view) {
    if (view instanceof TextView) return ((TextView) view).getText().toString();
    StringBuilder all = new StringBuilder();
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
    }
    return all.toString();
  }

  private static void idle() {
    // Moves the looper clock 600 ms ahead, running work posted with a delay up to that point, then
    // runs whatever is left due.
    ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
