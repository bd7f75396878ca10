// Stand-in for AppsFlyer's licence verification library (LVL), which is not served: the AppsFlyer SDK
// links it at init. A licence server can't be had, so every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("licence check refused: no licence server"));
    }
}
