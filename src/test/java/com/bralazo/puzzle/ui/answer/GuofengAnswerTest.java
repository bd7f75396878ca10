/*
 * Drives the guofeng-style screens of AnswerActivity under Robolectric with native graphics. One
 * test plays a word-riddle round on type 1, which first shows the easter-egg screen. The other
 * plays a picture-idiom round on type 3, where a wrong answer at a streak of 2 brings up the
 * streak error screen. It borrows SchoolAnswerTest's helpers: fresh clears state before each test,
 * open stores a type's topics and starts the screen, waitFor pumps the main looper until a
 * condition holds, and color and character read row backgrounds and the character view's state.
 * Results are read from each choice row's background colour and from counters in the default
 * shared preferences.
 */
package com.bralazo.puzzle.ui.answer;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.view.gdx.cloud.CharacterAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static com.bralazo.puzzle.ui.answer.SchoolAnswerTest.character;
import static com.bralazo.puzzle.ui.answer.SchoolAnswerTest.color;
import static com.bralazo.puzzle.ui.answer.SchoolAnswerTest.open;
import static com.bralazo.puzzle.ui.answer.SchoolAnswerTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The guofeng-style screens (word riddles, picture idioms) with the easter-egg screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuofengAnswerTest {
  static { GameServerSetting.point(); }

  /**
   * The one-colour backgrounds a choice row shows before an answer, after a right one and after a
   * wrong one; bg() reads them back through color().
   */
  private static final int NORMAL = 0xffd9b98a, RIGHT = 0xff43a047, WRONG = 0xffe53935;
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);

  @Before
  public void freshState() throws Exception {
    // Clears the database, the tap guard and the ad setup left over from earlier tests.
    SchoolAnswerTest.fresh(app);
  }

  @Test
  public void wordRiddleRound() throws Exception {
    AnswerActivity activity = open(app, AnswerActivity.GUOFENG_STYLE, 1);
    // Opening type 1 starts EasterEggsActivity before the riddle; getNextStartedActivity takes
    // that intent off the queue.
    Intent egg = shadowOf(activity).getNextStartedActivity();
    assertEquals(EasterEggsActivity.class.getName(), egg.getComponent().getClassName());
    EasterEggsActivity eggs = Robolectric.buildActivity(EasterEggsActivity.class, egg).setup().get();
    // The acknowledge button closes the easter-egg screen.
    eggs.findViewById(R.id.easter_tv_know).performClick();
    assertTrue(eggs.isFinishing());

    TextView question = activity.findViewById(R.id.tv_guofeng_questions);
    RecyclerView list = activity.findViewById(R.id.choice_list);
    // Four rows with row 1 in its normal colour means the choices are bound and not yet judged.
    waitFor(() -> list.getChildCount() == 4 && bg(list, 1) == NORMAL);
    assertEquals("山上有水，水上有山（打一字）", question.getText().toString());
    assertEquals("汕", text(list, 1));

    tap(list.getChildAt(0)); // wrong: 岩
    // Only the tapped row turns red; the right row 1 keeps its normal colour, so the answer is not
    // revealed.
    waitFor(() -> bg(list, 0) == WRONG);
    assertEquals(NORMAL, bg(list, 1));
    assertEquals(CharacterAnimation.STATE_WRONG, character(activity));
    long picked = SystemClock.uptimeMillis();
    waitFor(() -> SystemClock.uptimeMillis() > picked + 550); // past the double-tap guard, before the next question
    assertEquals("山上有水，水上有山（打一字）", question.getText().toString());
    // This tap falls inside the lock and changes nothing; the next question arrives on its own.
    tap(list.getChildAt(2)); // the question is locked
    waitFor(() -> "日在左，月在右（打一字）".equals(question.getText().toString()) && list.getChildAt(0).isClickable());
    // The wrong answer still counts as one answered puzzle.
    assertEquals(1, prefs.getInt("WORDS_PUZZLE_NUM", 0));
    // Puzzle 101 is stored as completed in type 1's list.
    assertEquals(101, AppDataBase.Companion.getDatabase(app).getAnswerDao().getCompletedAnswers(1).get(0).getId());

    tap(list.getChildAt(0)); // right: 明
    waitFor(() -> bg(list, 0) == RIGHT);
    assertEquals(CharacterAnimation.STATE_RIGHT, character(activity));
    waitFor(() -> "一人站在木旁边（打一字）".equals(question.getText().toString()) && list.getChildAt(0).isClickable());
    // One right answer brings the streak to 1.
    assertEquals(1, prefs.getInt("WORDS_PUZZLE_STREAK_NUM", 0));
    // After one wrong and one right answer, the progress text reads 1 of 10.
    assertEquals(app.getString(R.string.answer_progress_txt, 1, 10),
        ((TextView) activity.findViewById(R.id.tv_guofeng_progress)).getText().toString());

    TextView tips = activity.findViewById(R.id.answer_tv_tip_count);
    // Three tips at the start of a fresh round.
    assertEquals("3", tips.getText().toString());
    activity.findViewById(R.id.answer_iv_tip).performClick();
    // The tip marks the right row 1 green, leaves row 0 untouched and spends one tip.
    waitFor(() -> bg(list, 1) == RIGHT && bg(list, 0) == NORMAL); // 休
    assertEquals("2", tips.getText().toString());
  }

  @Test
  public void pictureIdiomLoadsPictureAndStreakErrorScreen() throws Exception {
    // commit() writes synchronously, so the screen reads a streak of 2 when it opens.
    prefs.edit().putInt("IDIOM_STREAK_NUM", 2).commit();
    AnswerActivity activity = open(app, AnswerActivity.GUOFENG_STYLE, 3);
    ImageView picture = activity.findViewById(R.id.network_image);
    RecyclerView list = activity.findViewById(R.id.choice_list);
    // A non-zero colour means the picture has loaded.
    waitFor(() -> color(picture) != 0 && list.getChildCount() == 4);
    assertEquals(0xff8fb8de, color(picture)); // the stand-in server's picture for topic 301
    assertEquals("五颜六色", text(list, 3));

    tap(list.getChildAt(0)); // wrong at streak 2: the question locks under the streak error screen
    waitFor(() -> activity.findViewById(R.id.tv_keep_success) != null && bg(list, 0) == WRONG);
    // While the error screen shows, no choice row takes taps.
    for (int i = 0; i < 4; i++) assertFalse(list.getChildAt(i).isClickable());
    assertTrue(activity.findViewById(R.id.tv_keep_success).isShown());
    activity.findViewById(R.id.tv_keep_success).performClick();
    waitFor(() -> activity.findViewById(R.id.tv_keep_success) == null);
    // After the keep button the streak reads 3 instead of being cleared, and the correct count
    // reads 1.
    assertEquals(3, prefs.getInt("IDIOM_STREAK_NUM", 0));
    assertEquals(1, prefs.getInt("IDIOM_CORRECT_NUM", 0));
  }

  /** A finger's tap: unlike performClick it goes through the row's clickable state. */
  private static void tap(View view) {
    // Down and up share one timestamp and a point 5,5 pixels inside the view, which makes a tap
    // rather than a long press.
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
  }

  private static String text(RecyclerView list, int row) {
    // Row means the child position among the rows laid out at the moment.
    return ((TextView) list.getChildAt(row).findViewById(R.id.tv_guofeng_choice)).getText().toString();
  }

  private static int bg(RecyclerView list, int row) {
    return color(list.getChildAt(row).findViewById(R.id.iv_guofeng_bg));
  }
}
