// Stand-in for Google Analytics v3's EasyTracker, which no registry here serves: it logs what the
// app reports under the tag "EasyTracker" and sends nothing anywhere.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker {

    private static final String TAG = "EasyTracker";
    private static final EasyTracker INSTANCE = new EasyTracker();

    public static EasyTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
        Log.i(TAG, "activityStart " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "activityStop " + activity.getClass().getSimpleName());
    }

    public void send(Map<String, String> params) {
        Log.i(TAG, "send " + params);
    }
}
