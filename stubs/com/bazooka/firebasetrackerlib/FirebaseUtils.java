// Stand-in for the maker's Firebase tracker library (not served): events are written with
// android.util.Log under the tag "FirebaseUtils" instead of being sent to Firebase Analytics.
package com.bazooka.firebasetrackerlib;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

public class FirebaseUtils {

    private static final String TAG = "FirebaseUtils";
    private static final FirebaseUtils instance = new FirebaseUtils();

    /** Also gives FirebaseCache the application's context. */
    public static FirebaseUtils getInstance(Context context) {
        FirebaseCache.getInstance().init(context.getApplicationContext());
        return instance;
    }

    public static void setLogCrashDebuggable(Context context, boolean debuggable) {
        Log.i(TAG, "crash log debuggable: " + debuggable);
    }

    public void setAction(String action, Bundle params) {
        Log.i(TAG, params == null ? action : action + " " + params);
    }

    /** The shared remote config with these defaults. */
    public FirebaseRemoteConfig getRemoteConfig(boolean devMode, HashMap<String, Object> defaultValues) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        config.setDefaultsAsync(defaultValues);
        return config;
    }
}
