// Stand-in for Xiaomi's GetApps install-referrer library, which is not served: the AppsFlyer SDK links it at init.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
