// Stand-in for the maker's Firebase tracker library (not served): runs a runnable on the main
// looper once the timeout has passed.
package com.bazooka.firebasetrackerlib;

import android.os.Handler;
import android.os.Looper;

public class TimeoutUtils {

    public static final long DEFAULT_TIMEOUT = 5000;

    public static TimeoutUtils newInstance() {
        return new TimeoutUtils();
    }

    public void run(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, DEFAULT_TIMEOUT);
    }
}
