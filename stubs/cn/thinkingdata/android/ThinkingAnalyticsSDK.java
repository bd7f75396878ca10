// Stand-in for the ThinkingData analytics SDK, which is not served: only the calls ThinkingReporter
// makes. Each call is written to the log (tag ThinkingAnalytics); an event carries the dynamic super
// properties, then its own.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";
    private static ThinkingAnalyticsSDK sInstance;

    public enum AutoTrackEventType { APP_START, APP_END, APP_INSTALL }

    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    private DynamicSuperPropertiesTracker dynamicTracker;

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (sInstance == null) {
            sInstance = new ThinkingAnalyticsSDK();
            Log.i(TAG, "init appId=" + appId + " server=" + serverUrl);
        }
        return sInstance;
    }

    /**
     * Unlike the real SDK, which queues events for upload, this stub only logs the merged
     * properties.
     */
    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject all = new JSONObject();
        if (dynamicTracker != null) {
            merge(all, dynamicTracker.getDynamicSuperProperties());
        }
        merge(all, properties);
        Log.i(TAG, "track " + eventName + " " + all);
    }

    public void timeEvent(String eventName) {
        Log.i(TAG, "timeEvent " + eventName);
    }

    public void user_set(JSONObject properties) {
        Log.i(TAG, "user_set " + properties);
    }

    public void user_setOnce(JSONObject properties) {
        Log.i(TAG, "user_setOnce " + properties);
    }

    /**
     * Unlike the real SDK, these super properties are only logged and never added to later tracked
     * events.
     */
    public void setSuperProperties(JSONObject properties) {
        Log.i(TAG, "setSuperProperties " + properties);
    }

    public synchronized void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        dynamicTracker = tracker;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        Log.i(TAG, "enableAutoTrack " + types);
    }

    private static void merge(JSONObject to, JSONObject from) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException e) {
                Log.w(TAG, "property " + key + " dropped", e);
            }
        }
    }
}
