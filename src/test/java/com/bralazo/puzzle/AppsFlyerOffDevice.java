package com.bralazo.puzzle;

/**
 * AppsFlyer's SDK logs events on its own worker thread through code that it decrypts and loads as dex at run time,
 * which a JVM can't load. Under Robolectric that thread dies, and the crash reporters the app installs (Umeng, then
 * Bugly) end the process. Tests that send AppsFlyer events call {@link #tolerate()} once the app is created: a
 * failure on a thread running AppsFlyer's code is printed; every other uncaught failure goes on to the app's handlers.
 */
public final class AppsFlyerOffDevice {
  private AppsFlyerOffDevice() {}

  public static void tolerate() {
    Thread.UncaughtExceptionHandler app = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      if (fromAppsFlyer(e)) {
        System.out.println("AppsFlyer can't run off a device: " + e);
      } else if (app != null) {
        app.uncaughtException(thread, e);
      }
    });
  }

  private static boolean fromAppsFlyer(Throwable e) {
    for (Throwable cause = e; cause != null; cause = cause.getCause()) {
      for (StackTraceElement frame : cause.getStackTrace()) {
        if (frame.getClassName().startsWith("com.appsflyer.")) return true;
      }
    }
    return false;
  }
}
