// Stand-in for the maker's Firebase tracker library (not served): open count and first-open time
// in shared preferences. The count is of the opens before this one, so the first open reads 0.
package com.bazooka.firebasetrackerlib;

import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseCache {

    private static final String OPEN_APP = "OPEN_APP";
    private static final String OPEN_FIRST_TIME = "OPEN_FIRST_TIME";
    private static final FirebaseCache instance = new FirebaseCache();
    private SharedPreferences preferences;

    public static FirebaseCache getInstance() {
        return instance;
    }

    void init(Context context) {
        preferences = context.getSharedPreferences("firebase_cache", Context.MODE_PRIVATE);
    }

    public void setOpenApp() {
        preferences.edit().putInt(OPEN_APP, preferences.getInt(OPEN_APP, -1) + 1).apply();
    }

    public int getOpenApp() {
        return preferences.getInt(OPEN_APP, 0);
    }

    public void setFirstTimeOpen() {
        preferences.edit().putLong(OPEN_FIRST_TIME, System.currentTimeMillis()).apply();
    }

    public long getOpenFirstTime() {
        return preferences.getLong(OPEN_FIRST_TIME, 0);
    }
}
