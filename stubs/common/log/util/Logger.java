// Stand-in for the logging library the app was built with (common.log.util.Logger), which can't be
// had. It writes to android.util.Log while debug output is on.
package common.log.util;

import android.util.Log;

public final class Logger {

  private static final String DEFAULT_TAG = "Logger";

  private static boolean debug = true;

  private Logger() {
  }

  public static void setDebug(boolean enabled) {
    debug = enabled;
  }

  public static void log(String tag, String msg) {
    if (debug) {
      Log.d(tag, String.valueOf(msg));
    }
  }

  public static void e(String msg) {
    if (debug) {
      Log.e(DEFAULT_TAG, String.valueOf(msg));
    }
  }
}
