// Stand-in for the maker's Firebase tracker library (not served): the analytics tracker is
// only logged with android.util.Log.
package com.bazooka.firebasetrackerlib;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsUtils {

    private static final GoogleAnalyticsUtils instance = new GoogleAnalyticsUtils();

    public static GoogleAnalyticsUtils getInstance() {
        return instance;
    }

    public void initTracker(Context context, String trackingId) {
        Log.i("GoogleAnalyticsUtils", "tracker " + trackingId + " for " + context.getPackageName());
    }
}
