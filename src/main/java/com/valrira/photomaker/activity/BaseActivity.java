/*
 * Gives every screen that extends it one place to start the full-screen ad stack load, to pass the
 * navigate advertisement to the shared AdManager, and to reach the network library's web service.
 * It keeps no state of its own.
 */
package com.valrira.photomaker.activity;

import android.app.Activity;

import com.bazooka.networklibs.NetworkConfig;
import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.network.WebService;
import com.valrira.photomaker.KeyAds;

import dg.facebook.FacebookAdConfig;
import dg.facebook.OnFacebookStackLoadListener;

import lib.bazookastudio.admanager.AdManager;

/**
 * Ad and network setup shared by the app's screens.
 */
public class BaseActivity extends Activity {

    /**
     * Loads the Facebook full-screen ad stack; the listener hears whether it loaded.
     */
    protected void initAds(OnFacebookStackLoadListener listener) {
        FacebookAdConfig.loadFullStack(this, KeyAds.KEY_FACEBOOK_FULL, listener);
    }

    /**
     * Hands the navigate advertisement (null when there is none) to AdManager.
     */
    protected void initAd(Advertisement advertisement) {
        AdManager.getInstance().setAdvertisement(advertisement);
    }

    /**
     * Delegates to NetworkConfig on every call, so nothing is cached in the activity.
     */
    protected WebService getWebService() {
        return NetworkConfig.getWebService();
    }
}
