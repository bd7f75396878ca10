/*
 * Drives the school-style screens of AnswerActivity under Robolectric with native graphics. It
 * plays a Q&A round on type 2 and the rewarded-ad tip with the keep and close paths of the streak
 * error screen. It also covers the brain-teaser intro, clock and daily cap on type 5, the red
 * packet reached by a right answer, and the video riddle on type 4. The static helpers are shared
 * with GuofengAnswerTest: fresh resets state kept between tests, open stores a type's topics and
 * starts the screen from a host activity while keeping its controller in screen, and waitFor pumps
 * the paused main looper until a condition holds. Results are read from row background colours,
 * the character view's state found by reflection, and counters in the default shared preferences.
 */
package com.bralazo.puzzle.ui.answer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.ViewModelFactoryProvider;
import com.bralazo.puzzle.ads.AdManager;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.ui.main.MainViewModel;
import com.bralazo.puzzle.ui.redpackage.RedPackageNewActivity;
import com.bralazo.puzzle.util.ClickGuard;
import com.bralazo.puzzle.view.gdx.cloud.CharacterAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The school-style screens (Q&A, brain teasers, video riddles) on the stand-in server's topics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SchoolAnswerTest {
  static { GameServerSetting.point(); }

  /**
   * Row backgrounds for unanswered, right and wrong; here the normal colour differs from the
   * guofeng screens, while right and wrong are the same.
   */
  private static final int NORMAL = 0xff4a90d9, RIGHT = 0xff43a047, WRONG = 0xffe53935;
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);

  @Before
  public void freshState() throws Exception {
    fresh(app);
  }

  @Test
  public void questionAndAnswerRound() throws Exception {
    // Type 2 is the Q&A category.
    AnswerActivity activity = open(app, AnswerActivity.SCHOOL_STYLE, 2);
    TextView question = activity.findViewById(R.id.answer_tv_question);
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    waitFor(() -> list.getChildCount() == 4 && bg(list, 0) == NORMAL);
    assertEquals("一年有几个季节？", question.getText().toString());
    assertEquals("两个", text(list, 0));
    assertEquals("四个", text(list, 2));

    list.getChildAt(0).performClick(); // wrong
    // Only the tapped row turns red; the right row 2 stays normal.
    waitFor(() -> bg(list, 0) == WRONG);
    assertEquals(NORMAL, bg(list, 2));
    assertEquals(CharacterAnimation.STATE_WRONG, character(activity));
    // After an answer every row is disabled until the next question is bound.
    for (int i = 0; i < 4; i++) assertFalse(list.getChildAt(i).isEnabled());
    waitFor(() -> "彩虹一般有几种颜色？".equals(question.getText().toString()) && list.getChildAt(2).isEnabled());
    // Puzzle 201 is stored as completed in type 2's list.
    assertEquals(201, AppDataBase.Companion.getDatabase(app).getAnswerDao().getCompletedAnswers(2).get(0).getId());
    assertEquals(1, prefs.getInt("QUESTIONS_AND_ANSWERS_NUM", 0));

    list.getChildAt(2).performClick(); // right: 七种
    waitFor(() -> bg(list, 2) == RIGHT);
    assertEquals(CharacterAnimation.STATE_RIGHT, character(activity));
    waitFor(() -> "一星期有几天？".equals(question.getText().toString()) && list.getChildAt(2).isEnabled());
    assertEquals(1, prefs.getInt("QUESTIONS_AND_ANSWERS_STREAK_NUM", 0));
    // After one wrong and one right answer, the progress text reads 1 of 10.
    assertEquals(app.getString(R.string.answer_progress_txt, 1, 10),
        ((TextView) activity.findViewById(R.id.tv_school_progress)).getText().toString());

    TextView tips = activity.findViewById(R.id.answer_tv_tip_count);
    assertEquals("3", tips.getText().toString());
    activity.findViewById(R.id.answer_iv_tip).performClick();
    // The tip marks the right row 2 green and leaves the other rows normal, then the count drops
    // from 3 to 2.
    waitFor(() -> bg(list, 2) == RIGHT && bg(list, 1) == NORMAL);
    assertEquals("2", tips.getText().toString());
  }

  @Test
  public void rewardedAdGivesTipAndKeepsStreakCloseMovesOn() throws Exception {
    // No tips left and a streak of 2, so the tip button has to go through an ad and a wrong answer
    // brings the error screen.
    prefs.edit().putInt("TIPS_COUNT", 0).putInt("QUESTIONS_AND_ANSWERS_STREAK_NUM", 2).commit();
    AnswerActivity activity = open(app, AnswerActivity.SCHOOL_STYLE, 2);
    TextView question = activity.findViewById(R.id.answer_tv_question);
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    waitFor(() -> list.getChildCount() == 4 && bg(list, 0) == NORMAL);
    activity.findViewById(R.id.answer_iv_tip).performClick(); // none left: a rewarded ad adds one
    waitFor(() -> "1".equals(((TextView) activity.findViewById(R.id.answer_tv_tip_count)).getText().toString()));
    // The tip gained from the ad is not spent by the same tap: no row is marked yet.
    assertEquals(NORMAL, bg(list, 2));

    list.getChildAt(0).performClick(); // wrong at streak 2
    waitFor(() -> activity.findViewById(R.id.tv_keep_success) != null);
    assertTrue(activity.findViewById(R.id.tv_keep_success).isShown());
    activity.findViewById(R.id.tv_keep_success).performClick();
    // Keep moves on to the next question and removes the error screen.
    waitFor(() -> "彩虹一般有几种颜色？".equals(question.getText().toString()));
    assertNull(activity.findViewById(R.id.tv_keep_success));
    // Keep carries the streak on from 2 to 3.
    assertEquals(3, prefs.getInt("QUESTIONS_AND_ANSWERS_STREAK_NUM", 0));

    // Waits until the new question's rows are rebound in their normal colour and enabled again.
    waitFor(() -> bg(list, 0) == NORMAL && list.getChildAt(0).isEnabled());
    list.getChildAt(0).performClick(); // wrong at streak 3, then close
    waitFor(() -> activity.findViewById(R.id.tv_keep_success) != null);
    // The close button is looked up inside the fragment container that holds the error screen.
    activity.findViewById(R.id.fragment_container_layout).findViewById(R.id.iv_answer_error_close).performClick();
    waitFor(() -> "一星期有几天？".equals(question.getText().toString()));
    // Closing resets the streak to 0; the default of -1 tells a stored 0 apart from a missing key.
    assertEquals(0, prefs.getInt("QUESTIONS_AND_ANSWERS_STREAK_NUM", -1));
    assertNull(activity.findViewById(R.id.tv_keep_success));
  }

  @Test
  public void brainTeaserIntroOnceClockAndDailyCap() throws Exception {
    AnswerActivity activity = open(app, AnswerActivity.SCHOOL_STYLE, 5);
    // The first open of type 5 starts BrainDialogActivity as an intro.
    Intent intro = shadowOf(activity).getNextStartedActivity();
    assertEquals(BrainDialogActivity.class.getName(), intro.getComponent().getClassName());
    Robolectric.buildActivity(BrainDialogActivity.class, intro).setup().get().findViewById(R.id.brain_tv_know).performClick();
    AnswerActivity again = open(app, AnswerActivity.SCHOOL_STYLE, 5);
    // After the intro was acknowledged, a second open starts nothing, so the intro shows only
    // once.
    assertNull(shadowOf(again).getNextStartedActivity());
    RecyclerView list = again.findViewById(R.id.recycler_view);
    TextView clock = again.findViewById(R.id.tv_answer_clock);
    // A non-empty clock text means the countdown is running.
    waitFor(() -> list.getChildCount() == 4 && clock.getText().length() > 0);
    assertEquals("什么东西越洗越脏？", ((TextView) again.findViewById(R.id.answer_tv_question)).getText().toString());
    assertNull(again.findViewById(R.id.answer_error_layout));
    // Moves the main looper's clock 21 seconds ahead; by then the countdown has run out and the
    // error layout shows.
    ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
    assertTrue(again.findViewById(R.id.answer_error_layout).isShown());

    prefs.edit().putBoolean("BURN_BRAIN_IS_CORRECT", true).commit();
    // A third open with BURN_BRAIN_IS_CORRECT set still shows the clock; this controller is what
    // screen holds afterwards.
    TextView leftClock = open(app, AnswerActivity.SCHOOL_STYLE, 5).findViewById(R.id.tv_answer_clock);
    waitFor(() -> leftClock.getText().length() > 0);
    screen.pause().stop().destroy(); // the user leaves while the clock runs: it stops
    CharSequence shown = leftClock.getText().toString();
    // Five more seconds of looper time leave the text unchanged, so no tick runs after destroy.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    assertEquals(shown, leftClock.getText().toString());

    // With 10 answered and BURN_BRAIN_IS_CORRECT set, the screen shows the day's cap message and
    // no choice rows.
    prefs.edit().putInt("BURN_BRAIN_NUM", 10).putBoolean("BURN_BRAIN_IS_CORRECT", true).commit();
    AnswerActivity capped = open(app, AnswerActivity.SCHOOL_STYLE, 5);
    waitFor(() -> "今日已答满10道题".equals(((TextView) capped.findViewById(R.id.answer_tv_question)).getText().toString()));
    assertEquals(0, ((RecyclerView) capped.findViewById(R.id.recycler_view)).getChildCount());
  }

  @Test
  public void reachingConfigCountOpensRedPacket() throws Exception {
    // Nine correct answers stored, so one more right answer reaches 10.
    prefs.edit().putInt("QUESTIONS_AND_ANSWERS_CORRECT_NUM", 9).commit();
    AnswerActivity activity = open(app, AnswerActivity.SCHOOL_STYLE, 2);
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    waitFor(() -> list.getChildCount() == 4 && bg(list, 2) == NORMAL);
    // Nothing is started on open, so the red packet can only come from the answer below.
    assertNull(shadowOf(activity).getNextStartedActivity());
    list.getChildAt(2).performClick();
    // peekNextStartedActivity leaves the intent queued for the check below.
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(RedPackageNewActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void videoRiddleHandsAddressToPlayerAndLocks() throws Exception {
    AnswerActivity activity = open(app, AnswerActivity.SCHOOL_STYLE, 4);
    VideoView player = activity.findViewById(R.id.video_player);
    RecyclerView list = activity.findViewById(R.id.recycler_view);
    // Waits until the screen has handed a video address to the player and the choice rows are
    // bound.
    waitFor(() -> shadowOf(player).getVideoURIString() != null && list.getChildCount() == 4 && bg(list, 1) == NORMAL);
    // The address ends in the topic's id, 401 for type 4's first topic.
    assertTrue(shadowOf(player).getVideoURIString().endsWith("/media/401.mp4"));
    assertEquals("雨伞", text(list, 0));
    screen.pause(); // the video pauses and resumes with the screen
    assertEquals(ShadowVideoView.PAUSE, shadowOf(player).getCurrentVideoState());
    // Resuming the screen starts the video again.
    screen.resume();
    assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    list.getChildAt(1).performClick(); // wrong; the question locks
    waitFor(() -> bg(list, 1) == WRONG);
    for (int i = 0; i < 4; i++) assertFalse(list.getChildAt(i).isEnabled());
    assertEquals(CharacterAnimation.STATE_WRONG, character(activity));
  }

  /** The state of the character view that the shown answer screen holds. */
  static int character(AnswerActivity activity) throws Exception {
    // Walks every fragment and every field it declares, through reflection, to find the character
    // view.
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      for (Field field : fragment.getClass().getDeclaredFields()) {
        field.setAccessible(true);
        Object value = field.get(fragment);
        // An initialized Kotlin Lazy is unwrapped; an uninitialized one is left alone, so the
        // search never creates the view.
        if (value instanceof Lazy && ((Lazy<?>) value).isInitialized()) value = ((Lazy<?>) value).getValue();
        if (value instanceof CharacterAnimation) return ((CharacterAnimation) value).getState();
      }
    }
    // No field of any fragment held a character view.
    throw new AssertionError("no character view");
  }

  /** The app's singletons outlive a test here: the open database and the tap guard's last time. */
  static void fresh(Application app) throws Exception {
    // The same database instance is returned across tests, so its tables are cleared here.
    AppDataBase.Companion.getDatabase(app).clearAllTables();
    Field last = ClickGuard.class.getDeclaredField("lastClickTime");
    last.setAccessible(true);
    // Resets ClickGuard's static lastClickTime so a tap early in a test is not measured against
    // the last tap of the previous test.
    last.setLong(null, 0L);
    AppsFlyerOffDevice.tolerate();
  }

  /** The last screen {@link #open} started. */
  private static ActivityController<AnswerActivity> screen;

  /** Stores the type's topics and loads the ads as main does, then starts the screen as HomeFragment does. */
  static AnswerActivity open(Application app, int style, int type) throws Exception {
    // A plain activity acts as the host; the intent it launches is read back from its shadow.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // Ads are preloaded on the host before the screen opens, so a rewarded ad can be shown when
    // there are no tips.
    AdManager.getInstance().preload(host);
    MainViewModel main = ViewModelFactoryProvider.createMainViewModelFactory(app).create(MainViewModel.class);
    // Blocks until loadPage has stored the type's topics, so the screen finds them when it starts.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> main.loadPage(type, cont));
    AnswerActivity.LAUNCHER.start(host, style, type);
    // setup() runs create, start and resume; the controller is kept so tests can pause, resume or
    // destroy the screen.
    screen = Robolectric.buildActivity(AnswerActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    return screen.get();
  }

  private static String text(RecyclerView list, int row) {
    return ((TextView) list.getChildAt(row).findViewById(R.id.item_tv_options)).getText().toString();
  }

  private static int bg(RecyclerView list, int row) {
    return color(list.getChildAt(row).findViewById(R.id.item_iv_bg));
  }

  /** The colour of a loaded one-colour placeholder picture, 0 while none is loaded. */
  static int color(ImageView image) {
    return image.getDrawable() instanceof BitmapDrawable
        ? ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(1, 1) : 0;
  }

  /** Runs the main looper task by task (its clock moves frame by frame) while background work finishes. */
  static void waitFor(Callable<Boolean> condition) throws Exception {
    ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
    // Up to 1000 passes with a 10 ms sleep each, so about ten seconds of real time at most.
    for (int i = 0; i < 1000 && !condition.call(); i++) {
      Thread.sleep(10);
      // Each pass runs at most one task, and only when a task is scheduled; the Robolectric clock
      // jumps to that task's time.
      if (!looper.getNextScheduledTaskTime().isZero()) looper.runOneTask();
    }
    // If the condition never held within the passes, it fails here.
    assertTrue(condition.call());
  }
}
