/*
 * Shows a full-screen loading screen that prepares ads and analytics, then opens MenuActivity and
 * finishes itself. onCreate starts the ad stack load and the navigation-ad setup, records
 * open-count and retention events, and then picks a delay: with a network, a countdown that ends
 * early once the Facebook stack reports loaded; offline, a fixed delay. The navigation ad comes
 * from a JSON copy in shared preferences or from the web service. A remote config value compared
 * against a stored marker decides when the cache is bypassed, and a timeout falls back to the
 * cache if remote config is slow. The interstitial timer is seeded from its stored value before
 * remote config can replace it.
 */
package com.valrira.photomaker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bazooka.firebasetrackerlib.FirebaseCache;
import com.bazooka.firebasetrackerlib.FirebaseUtils;
import com.bazooka.firebasetrackerlib.RemoteConfigUtils;
import com.bazooka.firebasetrackerlib.TimeoutUtils;
import com.bazooka.firebasetrackerlib.TrackActions;
import com.bazooka.networklibs.core.model.Advertisement;
import com.bazooka.networklibs.core.network.NetResponse;
import com.bazooka.networklibs.core.network.NetworkCallback;
import com.bazooka.networklibs.core.network.NetworkError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.valrira.photomaker.AppConst;
import com.valrira.photomaker.FirebaseConstants;
import com.valrira.photomaker.R;
import com.valrira.photomaker.statics.SCREEN;
import com.valrira.photomaker.utils.AppUtils;

import dg.facebook.OnFacebookStackLoadListener;

import java.util.Date;

import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.utils.InterstitialAdTimer;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.UtilActivity;
import mylibsutil.util.UtilLib;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadingActivity extends BaseActivity {
    private final String TAG = "LoadingActivity";
    @BindView(R.id.image_logo)
    ImageView logo;

    private FirebaseUtils firebaseUtils;
    /**
     * Navigation countdown, kept in a field so its own tick callback can cancel it once it
     * navigates early.
     */
    private CountDownTimer timer = null;
    private TimeoutUtils timeoutUtils;

    /**
     * Set by the ad stack listener; the countdown only leaves early while this is true.
     */
    private boolean isLoadFbStackDone = false;
    /**
     * Becomes true in nextMenuActivity, so later ticks don't start MenuActivity again.
     */
    private boolean isNextActivity = false;

    /**
     * timeout and isCompleted decide which of the remote config callback and the timeout runnable
     * in checkFirebase acts; whichever sets its flag first makes the other skip its work.
     */
    private boolean timeout = false;
    private boolean isCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilActivity.requestFullScreen(this);
        setContentView(R.layout.activity_loading);
        ButterKnife.bind(this);
        timeoutUtils = TimeoutUtils.newInstance();
        firebaseUtils = FirebaseUtils.getInstance(this);
        // Seeds the interstitial timer with the last value stored from remote config, or
        // AppConst.TIME_TO_SHOW_FB_FULL when none is stored, so it is set before checkFirebase can
        // replace it.
        InterstitialAdTimer.getInstance().init(getLastTimerCached());

        initAds(new OnFacebookStackLoadListener() {
            @Override
            public void onLoaded() {
                L.e(TAG, "OnFacebookStackLoadListener > onLoaded");
                isLoadFbStackDone = true;
            }

            @Override
            public void onFailed() {
                L.e(TAG, "OnFacebookStackLoadListener > onFailed");
                // A failed load leaves the flag false, so navigation waits for the countdown's
                // onFinish instead of an early tick.
                isLoadFbStackDone = false;
            }
        });
        loadDataNavigateAd();

        SCREEN.init(this);
        firebaseUtils.setAction(TrackActions.APP_OPEN, null);
        FirebaseCache firebaseCache = FirebaseCache.getInstance();
        firebaseCache.setOpenApp();
        // Read after setOpenApp; a count of 0 records the first-open time, and the 5 and 10 events
        // fire only when the count equals exactly those values.
        int countOpenApp = firebaseCache.getOpenApp();
        if (countOpenApp == 0) {
            firebaseCache.setFirstTimeOpen();
        } else if (countOpenApp == 5) {
            firebaseUtils.setAction(TrackActions.OPEN_APP_5_TIMES, null);
        } else if (countOpenApp == 10) {
            firebaseUtils.setAction(TrackActions.OPEN_APP_10_TIMES, null);
        }

        long currentTime = System.currentTimeMillis();
        long firstTimeOpen = firebaseCache.getOpenFirstTime();
        Date firstDay = new Date(firstTimeOpen);
        Date toDay = new Date(currentTime);
        // Whole days since the first-open time, truncated; the retention event fires on every
        // launch whose day count is exactly 5.
        int totalDay = getTotalDay(firstDay, toDay);
        if (totalDay == 5) {
            firebaseUtils.setAction(TrackActions.KEEP_APP_5_DAYS, null);
        }
        // for generate hash key facebook
        if (L.isDEBUG()) {
            AppUtils.genKeyHashFacebook(this);
        }

        // A missing preference counts as a first open, which makes nextScreen pass false as the
        // extra to MenuActivity.
        final boolean isFirstOpenApp = SharePrefUtils.getBoolean(AppConst.SHARF_FIRST_OPEN_APP, true);
        // With a network, navigation waits on the Facebook stack through a countdown; offline it
        // just waits AppConst.FACEBOOK_DELAY_TIME and moves on.
        if (UtilLib.getInstance().haveNetworkConnection(this)) {
            gotoMainWithDelayTime(isFirstOpenApp);
        } else {
            UtilLib.getInstance().handlerDelay(new IHandler() {
                @Override
                public void doWork() {
                    nextScreen(isFirstOpenApp);
                }
            }, AppConst.FACEBOOK_DELAY_TIME);
        }
    }

    /**
     * Left empty without calling super, so Back does nothing while the loading screen is up.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Runs a 3,500 ms countdown that ticks about every 500 ms, giving the ad stack that long to
     * finish before navigation is forced.
     */
    private void gotoMainWithDelayTime(final boolean isFirstOpenApp) {
        timer = new CountDownTimer(1000 * 3 + 500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Leaves as soon as the ad stack is loaded; cancelling first stops later ticks and
                // onFinish from running.
                if (isLoadFbStackDone && !isNextActivity) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (timer != null) {
                                timer.cancel();
                            }
                            nextScreen(isFirstOpenApp);
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                L.d(TAG, "TIMER STICK: DONE => ");
                // Navigates unless the stack is loaded and navigation already happened, so a
                // countdown that ran out without an early exit still leaves the screen.
                if (!isLoadFbStackDone || !isNextActivity) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            nextScreen(isFirstOpenApp);
                        }
                    });
                }
            }
        };
        timer.start();
    }

    /**
     * Example: 5 days and 20 hours apart gives 5 after integer division by getDayMillis(); a
     * first-open time later than today gives a negative count.
     */
    private int getTotalDay(Date first, Date toDay) {
        int days = (int) ((toDay.getTime() - first.getTime()) / getDayMillis());
        L.d("APP", "NOTIFICATION DAYS: " + days);
        return days;
    }

    /**
     * Inverts the first-open flag: on a first open MenuActivity receives false for the house-ad
     * extra, otherwise true.
     */
    private void nextScreen(final boolean isFirstOpenApp) {
        nextMenuActivity(!isFirstOpenApp);
    }

    private void nextMenuActivity(boolean isShowFullMyAds) {
        // Set before startActivity so any tick still pending sees it; finish() keeps the loading
        // screen off the back stack.
        isNextActivity = true;
        Intent i = new Intent(this, MenuActivity.class);
        i.putExtra(AppConst.BUNDLE_KEY_IS_SHOW_FULL_DIALOG_AD_HOUSE, isShowFullMyAds);
        startActivity(i);
        finish();
    }


    ///////////////////////////////////////////////////////////////////////////
    // REQUEST NAVIGATE AD
    ///////////////////////////////////////////////////////////////////////////
    private void loadDataFromCache() {
        // Used after checkFirebase decides no refetch is needed or remote config failed or timed
        // out; an empty cache still falls back to a network request, or to initAd(null) when
        // offline.
        String cachedAd = getCacheAd();
        if (TextUtils.isEmpty(cachedAd)) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                requestNavigateAd();
            } else {
                initAd(null);
            }
        } else {
            L.d(TAG, "LOAD [NAVIGATE AD] FROM CACHED");
            // The cached string is the JSON written by getCurrentCountryISO, with the country code
            // in local.
            Advertisement ad = new Gson().fromJson(cachedAd, Advertisement.class);
            if (ad != null) {
                L.d(TAG, "LOCAL CACHED: " + ad.getLocal());
            }
            initAd(ad);
        }
    }

    /**
     * With nothing cached, stores 1 as the reload marker and requests the ad (offline gives
     * initAd(null)); with a cached ad, checkFirebase decides whether to refetch.
     */
    private void loadDataNavigateAd() {
        String cachedAd = getCacheAd();
        if (TextUtils.isEmpty(cachedAd)) {
            if (UtilLib.getInstance().haveNetworkConnection(this)) {
                // 1 matches getLastCached()'s default, so a later remote value of 1 keeps using
                // the cache and any other value triggers a refetch.
                cachedReloadNavigateAd(1);
                requestNavigateAd();
            } else {
                initAd(null);
            }
        } else {
            checkFirebase();
        }
    }


    private void checkFirebase() {
        // Reset on each call because both callbacks below read these fields.
        timeout = false;
        isCompleted = false;
        final int lastCachedReloadAd = getLastCached();
        L.d(TAG, "LAST CHANGED: " + lastCachedReloadAd);
        final FirebaseRemoteConfig frc = firebaseUtils.getRemoteConfig(false, FirebaseConstants.getDefaultValues());
        // The values are read only once activation, which is asynchronous, has finished.
        frc.fetch(RemoteConfigUtils.DEFAULT_CACHING_EXPIRED).onSuccessTask(new SuccessContinuation<Void, Boolean>() {
            @Override
            public Task<Boolean> then(Void unused) {
                return frc.activate();
            }
        }).addOnCompleteListener(LoadingActivity.this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // Once the timeout runnable has fallen back to the cache, a late result is
                // ignored.
                if (!timeout) {
                    isCompleted = true;
                    if (task.isSuccessful()) {
                        int requestNavigateAd = (int) frc.getLong(FirebaseConstants.FBASE_NAVIGATE_AD);
                        int timerShowFull = (int) frc.getLong(FirebaseConstants.FBASE_KEY_TIMER_SHOW_FULL);
                        L.d(TAG, "TIMES CHANGED: " + requestNavigateAd);
                        // 0 means unset. Any other value, the default 20000 included, replaces the
                        // interstitial timer and is persisted.
                        if (timerShowFull != 0) {
                            L.d(TAG, ">> TIMER Full Changed");
                            InterstitialAdTimer.getInstance().init(timerShowFull);
                            cachedReloadTimerShowFullAd(timerShowFull);
                        }
                        // The remote value works as a version marker: with 1 stored and 2 from
                        // remote, 2 is stored and the ad refetched; on the next launch remote 2
                        // matches and the cache is used.
                        if (requestNavigateAd != lastCachedReloadAd) {
                            L.d(TAG, ">> REQUEST NEW...");
                            cachedReloadNavigateAd(requestNavigateAd);
                            requestNavigateAd();
                        } else {
                            loadDataFromCache();
                        }
                    } else {
                        L.d(TAG, "Task UNSUCCESSFUL: ");
                        loadDataFromCache();
                    }
                }

            }
        });
        // Races the fetch: if the remote config callback hasn't run when this fires, the cached ad
        // is used and the timeout flag turns the later callback into a no-op.
        timeoutUtils.run(new Runnable() {
            @Override
            public void run() {
                if (!isCompleted) {
                    timeout = true;
                    L.d(TAG, "TIMES OUT");
                    loadDataFromCache();
                } else {
                    timeout = false;
                }
            }
        });
    }

    /**
     * Adds the country code to the ad, hands it to AdManager and caches it as JSON. The cache is
     * written only here; a failed lookup keeps and caches the ad without a country code. Retrofit
     * also calls onResponse for HTTP error codes, where body() is null.
     */
    private void getCurrentCountryISO(final Advertisement adResponse) {
        Call<String> call = getWebService().getLocalISO("https://ipinfo.io/country");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                L.d(TAG, "ISO: " + response.body());
                if (adResponse != null) {
                    adResponse.setLocal(response.body());
                    AdManager.getInstance().setAdvertisement(adResponse);
                    setCacheAd(new Gson().toJson(adResponse));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AdManager.getInstance().setAdvertisement(adResponse);
                setCacheAd(new Gson().toJson(adResponse));
            }
        });
    }

    private void requestNavigateAd() {
        L.d(TAG, "requestNavigateAd...");
        // Asks the web service for the navigation ad of this package.
        Call<NetResponse<Advertisement>> call = getWebService().getNavigateAds(getPackageName());
        call.enqueue(new NetworkCallback<NetResponse<Advertisement>>() {
            @Override
            public void onSuccess(NetResponse<Advertisement> response) {
                Advertisement adResponse = response.getData().getAdvertisement();
                L.d(TAG, "RESULT: " + adResponse.toString());
                // initAd gets the ad at once; the country lookup that follows hands it to
                // AdManager and writes the cache.
                initAd(adResponse);
                getCurrentCountryISO(adResponse);
            }

            @Override
            public void onFailed(NetworkError error) {
                L.d(TAG, "GET FAILED: " + error.getMessage());
                // A failed request passes null to initAd and leaves the cache as it was.
                initAd(null);
            }
        });
    }

    private void setCacheAd(String adJson) {
        SharePrefUtils.putString(AppConst.SHARE_PREFS_CACHE_NAVIGATE_APP, adJson);
    }

    private String getCacheAd() {
        return SharePrefUtils.getString(AppConst.SHARE_PREFS_CACHE_NAVIGATE_APP, "");
    }

    /**
     * Defaults to 1, the same marker loadDataNavigateAd stores before its first request.
     */
    private int getLastCached() {
        return SharePrefUtils.getInt(AppConst.SHARF_RELOAD_NAVIGATE_AD, 1);
    }

    private void cachedReloadNavigateAd(int i) {
        SharePrefUtils.putInt(AppConst.SHARF_RELOAD_NAVIGATE_AD, i);
    }

    private void cachedReloadTimerShowFullAd(int i) {
        SharePrefUtils.putInt(AppConst.SHARF_RELOAD_TIMER_SHOW_FULL_AD, i);
    }

    /**
     * Falls back to AppConst.TIME_TO_SHOW_FB_FULL until remote config has supplied a nonzero
     * value.
     */
    private int getLastTimerCached() {
        return SharePrefUtils.getInt(AppConst.SHARF_RELOAD_TIMER_SHOW_FULL_AD, AppConst.TIME_TO_SHOW_FB_FULL);
    }


    /**
     * 86,400,000 ms fits in an int, so the product doesn't overflow before it widens to long.
     */
    private long getDayMillis() {
        return 24 * 60 * 60 * 1000;
    }


}
