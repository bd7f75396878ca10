/*
 * Sends in-app events to AppsFlyer through one shared instance: init starts the SDK with the
 * Application, and both onSendEvent forms end in a single logEvent call with a fresh parameter
 * map.
 */
package com.bralazo.puzzle.util.report;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribution events through AppsFlyer.
 */
public class AppsFlyerEvent {
    /** AppsFlyer dev key; a placeholder until the real key is set. */
    private static final String DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private static final AppsFlyerEvent INSTANCE = new AppsFlyerEvent();

    public static AppsFlyerEvent getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        // init registers the dev key without a conversion listener (the null); start then begins
        // the SDK's tracking for the app.
        AppsFlyerLib.getInstance().init(DEV_KEY, null, app);
        AppsFlyerLib.getInstance().start(app);
    }

    public void onSendEvent(Context context, String name) {
        onSendEvent(context, name, null, null);
    }

    /** value, when given, goes as the event's af_content. */
    public void onSendEvent(Context context, String name, String value, Map<String, Object> params) {
        // Copies params, so adding af_content never alters the caller's map; null params become an
        // empty map, so the two-argument form logs the bare event name.
        Map<String, Object> values = params == null ? new HashMap<>() : new HashMap<>(params);
        if (value != null) {
            values.put(AFInAppEventParameterName.CONTENT, value);
        }
        AppsFlyerLib.getInstance().logEvent(context, name, values);
    }
}
