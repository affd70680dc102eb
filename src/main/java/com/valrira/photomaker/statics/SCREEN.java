/*
 * Holds the screen's pixel width and height in static fields that init overwrites. They stay 0
 * until init runs and keep the values from the last activity passed in.
 */
package com.valrira.photomaker.statics;

import android.app.Activity;
import android.util.DisplayMetrics;

import mylibsutil.util.ExtraUtils;

/**
 * The screen size in pixels, kept from the last init.
 */
public class SCREEN {

    public static int width;
    public static int height;

    public static void init(Activity activity) {
        DisplayMetrics metrics = ExtraUtils.getDisplayInfo(activity);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
