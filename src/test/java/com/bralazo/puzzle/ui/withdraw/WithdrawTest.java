/*
 * Seeds one user with a known balance into the app database, opens the main screen and moves to
 * its third tab. There it checks the balance text, that the check mark in the amount list moves to
 * the tapped item, that withdrawing is refused with a toast, and that the settings button
 * navigates to the setting destination. The main looper is drained after each step so that posted
 * work and data updates land before the asserts.
 */
package com.bralazo.puzzle.ui.withdraw;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.data.model.LoginBean;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.ui.main.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
  static {
    GameServerSetting.point();
  }

  private static View check(RecyclerView list, int position) {
    // findViewHolderForAdapterPosition returns null for an item that is not laid out, so this only
    // works for rows that are on screen.
    return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_img);
  }

  @Test
  public void withdrawShowsBalanceMovesCheckRefusesAndOpensSettings() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppsFlyerOffDevice.tolerate();
    AppDataBase db = AppDataBase.Companion.getDatabase(app);
    // Clears the user table so the row inserted below is the only user the screen can load.
    db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM user");
    // The 12.345f argument is the balance the money view is expected to show; the asserted text is
    // 12.34, not 12.35.
    LoginBean user = new LoginBean(7, 0, 0, 0, "", "", "", "", "", "", "CN", "", "16", "1.0.1", 0, 12.345f, 0, 0);
    // The DAO call is suspending; from Java the lambda passes runBlocking's continuation to it,
    // and the call blocks until the row is written, before MainActivity is built.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> db.getUserDao().insertUser(user, c));

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    main.findViewById(R.id.tab3).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("12.34", ((TextView) main.findViewById(R.id.money)).getText().toString());

    RecyclerView list = main.findViewById(R.id.money_list);
    // Three amounts, with the first checked at the start.
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, check(list, 0).getVisibility());
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Tapping the second row hides the first row's check, so only one row is checked at a time.
    assertEquals(View.GONE, check(list, 0).getVisibility());
    assertEquals(View.VISIBLE, check(list, 1).getVisibility());

    main.findViewById(R.id.withdraw).performClick();
    // ShadowToast keeps the text of the most recent toast, which here is the refusal message.
    assertEquals("余额不足!", ShadowToast.getTextOfLatestToast());

    main.findViewById(R.id.set).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.setting,
        Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
  }
}
