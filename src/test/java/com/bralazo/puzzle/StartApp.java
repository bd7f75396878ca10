/*
 * Drives the app under Robolectric from its launcher activity, following the chain of started
 * activities until none is queued. It then prints the final screen's visible text and renders its
 * decor view into a PNG file.
 */
package com.bralazo.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start command (see README): the stand-in game server, then the app as
 * Robolectric runs it from the manifest, past the splash's 5 s fallback; prints the resumed screen
 * and saves a PNG of its window. Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  static {
    GameServerSetting.point();
  }

  @Test
  public void start() throws Exception {
    android.content.Context app = RuntimeEnvironment.getApplication();
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // The manifest's MAIN/LAUNCHER entry in this package decides the first activity, so the run
    // starts wherever the manifest points.
    ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
    launch.setClassName(app, info.activityInfo.name);
    Activity activity = Robolectric.buildActivity(
        Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
    // Six seconds of main-looper time, one more than the splash fallback needs, let the splash
    // start its next screen.
    ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
    Intent next;
    // Robolectric only records started activities, so each one is built and set up here, with 1 s
    // for its own timers; an intent without a component ends the chain.
    while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
      activity = Robolectric.buildActivity(
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
    System.out.println("Resumed activity: " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or height,
    // as an unlaid-out decor view would give.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path comes from -Dscreenshot; getAbsoluteFile gives a bare file name a parent, which
    // mkdirs creates so the stream can open.
    String png = System.getProperty("screenshot", "target/screen.png");
    new java.io.File(png).getAbsoluteFile().getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + png);
  }

  private static void printTexts(View view) {
    // A hidden or gone view is skipped with its whole subtree, so only text on screen is printed.
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  text: " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
