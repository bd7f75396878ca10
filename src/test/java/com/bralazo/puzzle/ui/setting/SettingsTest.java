/*
 * Tests the settings page reached from the withdraw tab. It checks the binding's view ids, that
 * the music switch's state is saved in preferences and shown again when the page is reopened, that
 * the agreement and privacy rows open WebActivity with a URL and title, and that feedback opens a
 * mail intent carrying the app version and the stored user id. The test waits for login to write
 * the user row first, because the mail text reads the id from it.
 */
package com.bralazo.puzzle.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bralazo.puzzle.AppsFlyerOffDevice;
import com.bralazo.puzzle.GameServerSetting;
import com.bralazo.puzzle.Poll;
import com.bralazo.puzzle.R;
import com.bralazo.puzzle.databinding.FragmentSettingBinding;
import com.bralazo.puzzle.db.AppDataBase;
import com.bralazo.puzzle.ui.main.MainActivity;
import com.bralazo.puzzle.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  static {
    GameServerSetting.point();
  }

  private final Application app = RuntimeEnvironment.getApplication();

  {
    // The instance initializer runs for each test, because JUnit builds a new instance per test
    // method.
    AppsFlyerOffDevice.tolerate();
  }

  /** Withdraw's settings button, as the user reaches settings from the withdraw tab. */
  private static Fragment openSettings(NavHostFragment host) {
    // The host's primary navigation fragment is the current destination; the set click is followed
    // by an idle so the navigation completes before the new primary fragment is checked.
    Fragment withdraw = host.getChildFragmentManager().getPrimaryNavigationFragment();
    withdraw.requireView().findViewById(R.id.set).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Fragment setting = host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertTrue(setting instanceof SettingFragment);
    return setting;
  }

  @Test
  public void musicSwitchPersistsLinksOpenPagesMailCarriesVersionAndUserId() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Login stores the user row that the feedback mail reads.
    Poll.until(() -> AppDataBase.Companion.getDatabase(app).getUserDao().getUser() != null);
    int userId = AppDataBase.Companion.getDatabase(app).getUserDao().getUser().getId();
    NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    NavController nav = host.getNavController();
    // Navigates straight to withdraw instead of tapping its tab.
    nav.navigate(R.id.withdraw);
    shadowOf(Looper.getMainLooper()).idle();
    Fragment setting = openSettings(host);
    FragmentSettingBinding bound = ((SettingFragment) setting).getBinding();
    // The binding's fields must point at the layout's own view ids.
    assertEquals(R.id.notification_s, bound.notificationSwitch.getId());
    assertEquals(R.id.privacy_s, bound.privacyContainer.getId());
    assertEquals(R.id.about_s, bound.aboutContainer.getId());

    // Music is on by default; switching it off is stored and shown again on the next visit.
    CompoundButton music = setting.requireView().findViewById(R.id.music_switch);
    assertTrue(music.isChecked());
    music.performClick();
    // getBoolean defaults to true here, so the assertion fails unless the click actually stored
    // false under CLICK_SOUND.
    assertFalse(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
        .getBoolean("CLICK_SOUND", true));
    // Back returns to withdraw; reopening builds a new fragment, so the unchecked switch must come
    // from the stored preference.
    setting.requireView().findViewById(R.id.set_back).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.withdraw, nav.getCurrentDestination().getId());
    setting = openSettings(host);
    assertFalse(((CompoundButton) setting.requireView().findViewById(R.id.music_switch)).isChecked());

    ShadowActivity shadow = shadowOf(main);
    // Empties the started queue, so each click below is read right after it happens.
    while (shadow.getNextStartedActivity() != null) {
      // Drop what main started before (the new-user red packet).
    }
    setting.requireView().findViewById(R.id.set_user).performClick();
    Intent page = shadow.getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
    assertEquals("http://www.docs.example/terms/user.html", page.getStringExtra("URL"));
    assertEquals("用户协议", page.getStringExtra("TITLE"));
    setting.requireView().findViewById(R.id.set_privacy).performClick();
    page = shadow.getNextStartedActivity();
    assertEquals("http://www.docs.example/terms/privacy.html", page.getStringExtra("URL"));
    assertEquals("隐私政策", page.getStringExtra("TITLE"));

    setting.requireView().findViewById(R.id.set_email).performClick();
    Intent mail = shadow.getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    // The address part is empty; the recipient is passed in EXTRA_EMAIL instead.
    assertEquals("mailto:", mail.getDataString());
    assertEquals("[App] Version 1.0.1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    // The trailing newline keeps the match exact: for id 12, the text "ID:123" would not contain
    // "ID:12\n".
    assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("ID:" + userId + "\n"));
    assertEquals("feedback@docs.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
  }
}
