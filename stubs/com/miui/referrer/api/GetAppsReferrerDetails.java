// Stand-in for Xiaomi's GetApps install-referrer library, which is not served: the referrer an install came with.
// The stand-in client never connects, so none is handed out; only the getters the AppsFlyer SDK calls are declared.
package com.miui.referrer.api;

public abstract class GetAppsReferrerDetails {
    public abstract String getInstallReferrer();

    public abstract String getInstallVersion();

    public abstract long getReferrerClickTimestampSeconds();

    public abstract long getReferrerClickTimestampServerSeconds();

    public abstract long getInstallBeginTimestampSeconds();

    public abstract long getInstallBeginTimestampServerSeconds();
}
