/*
 * Defines Firebase key names and a map of default values for them.
 */
package com.valrira.photomaker;

import java.util.HashMap;

public class FirebaseConstants {

    public static final String FBASE_ROOT = "MOVIE_MAKER_";

    public static final String FBASE_KEY_TIMER_SHOW_FULL = FBASE_ROOT + "TIMER_SHOW_FULL";

    /**
     * Lacks the FBASE_ROOT prefix, so its key is ALL_REQUEST_MORE_APP.
     */
    public static final String REQUEST_MORE_APP = "ALL_REQUEST_MORE_APP";
    public static final String FBASE_LIST_STICKER = FBASE_ROOT + "REQUEST_LIST_STICKER";
    public static final String FBASE_CHECK_UPDATE = FBASE_ROOT + "REQUEST_CHECK_UPDATE_APP";
    public static final String FBASE_NAVIGATE_AD = FBASE_ROOT + "REQUEST_NAVIGATE_AD";

    /**
     * Returns a new map on each call. The timer key defaults to AppConst.TIME_TO_SHOW_FB_FULL
     * (20000) and the other four keys to 1, all boxed as Integer.
     */
    public static HashMap<String, Object> getDefaultValues() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(FBASE_KEY_TIMER_SHOW_FULL, AppConst.TIME_TO_SHOW_FB_FULL);
        hashMap.put(REQUEST_MORE_APP, 1);
        hashMap.put(FBASE_CHECK_UPDATE, 1);
        hashMap.put(FBASE_LIST_STICKER, 1);
        hashMap.put(FBASE_NAVIGATE_AD, 1);
        return hashMap;
    }


}
