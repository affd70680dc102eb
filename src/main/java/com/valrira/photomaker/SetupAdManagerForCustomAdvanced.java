/*
 * Passes freshly inflated native ad views from CustomLayoutAdvanced to the AdManager singleton,
 * one AdMob view and one Facebook view for each screen type selected through CustomAdsFor.
 * setupCustomAds is the shortcut that registers all three screen types at once.
 */
package com.valrira.photomaker;

import android.app.Activity;

import lib.bazookastudio.admanager.AdManager;

public class SetupAdManagerForCustomAdvanced {

    public static void setupCustomAds(Activity activity) {
        setCustomAdsFor(activity, CustomAdsFor.ALL);
    }

    public static void setCustomAdsFor(Activity activity, CustomAdsFor... cafs) {
        // Null or empty varargs do nothing, but a null element inside the array makes the enum
        // switch throw NullPointerException.
        if (cafs == null || cafs.length == 0) return;
        for (CustomAdsFor caf : cafs) {
            // Each case inflates new views on every call, so a repeated call passes new view
            // instances to AdManager rather than reusing earlier ones.
            switch (caf) {
                case PICK_IMAGE_DETAIL:// Chi tiết ảnh
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Detail(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Detail(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;
                case PICK_IMAGE_STICKER:// Sticker
                    AdManager.getInstance().setAdViewAdMob100dpForSticker(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForSticker(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;

                case PICK_IMAGE_CATEGORY:// Thư viện ảnh
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Category(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Category(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    break;

                case ALL: // Tất cả
                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Detail(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Detail(CustomLayoutAdvanced.getFacebookView100dp(activity));

                    AdManager.getInstance().setAdViewAdMob100dpForLibPicImage_Category(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForLibPicImage_Category(CustomLayoutAdvanced.getFacebookView100dp(activity));

                    AdManager.getInstance().setAdViewAdMob100dpForSticker(CustomLayoutAdvanced.getAdMobView100dp(activity));
                    AdManager.getInstance().setAdViewFacebook100dpForSticker(CustomLayoutAdvanced.getFacebookView100dp(activity));
                    // Returns instead of breaking, so entries after ALL in the array are skipped,
                    // while entries before it have already run. For (DETAIL, ALL, STICKER), the
                    // detail pair is set twice and the trailing STICKER is never reached.
                    return;
            }
        }
    }
}
