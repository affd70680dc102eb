/*
 * Static holders for AdMob and Facebook ad unit IDs; each is an empty string until init copies it
 * from a string resource. The fields are public and non-final, so any code can overwrite them
 * afterwards.
 */
package com.valrira.photomaker;

import android.content.Context;

public class KeyAds {

    public static String KEY_ADMOB_ADVANCED = "";
    public static String KEY_ADMOB_BANNER = "";
    public static String KEY_ADMOB_FULL_BANNER = "";
    public static String KEY_ADMOB_REWARDED = "";
    public static String KEY_FACEBOOK_ADVANCED = "";
    public static String KEY_FACEBOOK_BANNER = "";
    public static String KEY_FACEBOOK_REWARDED = "";
    public static String KEY_FACEBOOK_FULL = "";
    public static String ID_ADMOB = "";
    public static String KEY_FACEBOOK_NATIVE_BANNER = "";

    /**
     * Called from GlobalApplication.onCreate after the Facebook ad setup. In the process where
     * that method returns early, these fields keep their initial values. Each getString throws
     * Resources.NotFoundException if its resource is missing.
     */
    public static void init(Context context) {
        ID_ADMOB = context.getString(R.string.admob_ad_app_id);
        KEY_ADMOB_BANNER = context.getString(R.string.id_admob_banner);
        KEY_ADMOB_FULL_BANNER = context.getString(R.string.id_admob_full);
        KEY_ADMOB_ADVANCED = context.getString(R.string.id_admob_native);
        KEY_ADMOB_REWARDED = context.getString(R.string.id_admob_rewarded);

        KEY_FACEBOOK_BANNER = context.getString(R.string.id_facebook_banner);
        KEY_FACEBOOK_ADVANCED = context.getString(R.string.id_facebook_native);
        KEY_FACEBOOK_FULL = context.getString(R.string.id_facebook_full);
        KEY_FACEBOOK_REWARDED = context.getString(R.string.id_facebook_rewarded);
        KEY_FACEBOOK_NATIVE_BANNER = context.getString(R.string.id_facebook_banner_native);
    }

}
