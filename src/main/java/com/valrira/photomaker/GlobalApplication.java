/*
 * Installs MultiDex in attachBaseContext, then in onCreate sets up the ad IDs and the preference,
 * network, logging, crash and analytics helpers once per process, in a fixed order.
 */
package com.valrira.photomaker;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bazooka.firebasetrackerlib.GoogleAnalyticsUtils;
import com.bazooka.networklibs.NetworkConfig;

import dg.facebook.FacebookAdConfig;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {

    public static final boolean DEV_MODE = BuildConfig.DEV_MODE;


    @Override
    public void onCreate() {
        super.onCreate();


        FacebookAdConfig.initFacebookAd(this);
        // When this returns true, onCreate stops here, so KeyAds, the helpers below and the
        // StrictMode policy are not set up in that process.
        if (FacebookAdConfig.isInAdProcess(this)) return;

        KeyAds.init(this);
        T.init(getApplicationContext());
        SharePrefUtils.init(getApplicationContext());
        NetworkConfig.init(BuildConfig.SERVER_ENDPOINT, DEV_MODE);
        L.setDEBUG(BuildConfig.DEBUG);
        FirebaseUtils.getInstance(getApplicationContext());
        FirebaseUtils.setLogCrashDebuggable(getApplicationContext(), BuildConfig.DEBUG);
        GoogleAnalyticsUtils.getInstance().initTracker(getApplicationContext(), AppConst.ANALYTICS_TRACKING_ID);

        // Empty VM policy: no file:// URI exposure checks
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // by the time onCreate starts.
        MultiDex.install(this);
    }
}
