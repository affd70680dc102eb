/*
 * Static factories that inflate the AdMob and Facebook ad layouts that
 * SetupAdManagerForCustomAdvanced passes to AdManager. Each call inflates a new view with no
 * parent, so the XML root's layout parameters are not applied until the caller attaches the view.
 * The cast throws ClassCastException if a layout's root is not the expected type.
 */
package com.valrira.photomaker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class CustomLayoutAdvanced {

    public static UnifiedNativeAdView getAdMobView300dp(Activity activity) {
        return (UnifiedNativeAdView) LayoutInflater
                .from(activity)
                .inflate(R.layout.admob_custom_ad_app_install_300dp, null);
    }

    /**
     * Returns the same view type as getAdMobView300dp, but from its own menu-left-or-save layout
     * file.
     */
    public static UnifiedNativeAdView getAdMobView300dpForMenuLeftOrSave(Activity activity) {
        return (UnifiedNativeAdView) LayoutInflater
                .from(activity)
                .inflate(R.layout.admob_custom_ad_app_install_300dp_for_menuleft_or_save, null);
    }

    public static UnifiedNativeAdView getAdMobView100dp(Activity activity) {
        return (UnifiedNativeAdView) LayoutInflater
                .from(activity)
                .inflate(R.layout.admob_custom_ad_app_install_100dp, null);
    }

    public static RelativeLayout getFacebookView300dp(Activity activity) {
        return (RelativeLayout) LayoutInflater
                .from(activity)
                .inflate(R.layout.facebook_custom_advanced_layout_300dp, null);
    }

    public static RelativeLayout getFacebookView300dpForMenuLeftOrSave(Activity activity) {
        return (RelativeLayout) LayoutInflater
                .from(activity)
                .inflate(R.layout.facebook_custom_advanced_layout_300dp_for_menuleft_or_save, null);
    }

    /**
     * Inflates the facebook_custom_advanced_layout_native resource, the only layout here whose
     * name carries no size.
     */
    public static RelativeLayout getFacebookView100dp(Activity activity) {
        return (RelativeLayout) LayoutInflater
                .from(activity)
                .inflate(R.layout.facebook_custom_advanced_layout_native, null);
    }
}
