/*
 * Tests the app start and the LoadingActivity splash under Robolectric. The helpers open, offline,
 * menusStarted and runFor are shared with MenuTest and NavigateAdTest. Time moves only through
 * idleFor on the main looper, so the splash's delayed tasks run in order within one test step.
 * menusStarted empties the started-intent queue, so each call sees only the intents started since
 * the last one.
 */
package com.valrira.photomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bazooka.networklibs.NetworkConfig;
import com.valrira.photomaker.activity.LoadingActivity;
import com.valrira.photomaker.activity.MenuActivity;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static LoadingActivity open() {
        // setup drives create through resume, so the splash's start-up work has already run when
        // this returns.
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // Removes the active network from the shadow ConnectivityManager, so later connectivity
        // checks in the same test see no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** The menu intents the splash has started so far, oldest first. */
    static List<Intent> menusStarted(LoadingActivity splash) {
        List<Intent> started = new ArrayList<>();
        // Pulls intents until the queue is empty, and each one must name MenuActivity.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertEquals(MenuActivity.class.getName(), i.getComponent().getClassName());
            started.add(i);
        }
        return started;
    }

    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void appStartSetsUpKeysPreferencesLoggingAndNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GlobalApplication);
        // The ad keys must equal the string resources once the application has started.
        assertEquals(app.getString(R.string.id_facebook_full), KeyAds.KEY_FACEBOOK_FULL);
        assertEquals(app.getString(R.string.id_admob_native), KeyAds.KEY_ADMOB_ADVANCED);
        assertEquals(app.getString(R.string.admob_ad_app_id), KeyAds.ID_ADMOB);
        SharePrefUtils.putInt("probe", 7);
        // SharePrefUtils writes to the private preferences file named after the package.
        assertEquals(7, app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getInt("probe", 0));
        assertEquals(BuildConfig.DEBUG, L.isDEBUG());
        assertTrue(NetworkConfig.getWebService() != null);
    }

    @Test
    public void onlineWithLoadedStackOpensMenuOnceOnFirstTickAndFinishes() {
        LoadingActivity splash = open();
        // A back press before the first tick does not keep the menu from opening.
        splash.onBackPressed();
        // Zero time is enough. Online with the stack loaded, the first posted tick opens the menu
        // without the dialog flag.
        runFor(0);
        List<Intent> started = menusStarted(splash);
        assertEquals(1, started.size());
        assertFalse(started.get(0).getBooleanExtra(AppConst.BUNDLE_KEY_IS_SHOW_FULL_DIALOG_AD_HOUSE, true));
        assertTrue(splash.isFinishing());
        // Four more seconds start no second menu, so nothing opens after the first.
        runFor(4000);
        assertEquals(0, menusStarted(splash).size());
    }

    @Test
    public void failedStackWaitsForTheTimerAndLaterOpensShowTheDialog() {
        // An empty Facebook key makes the stack load fail. Setting the first-open flag to false
        // makes this open a later one, which asks for the dialog.
        KeyAds.KEY_FACEBOOK_FULL = "";
        SharePrefUtils.putBoolean(AppConst.SHARF_FIRST_OPEN_APP, false);
        LoadingActivity splash = open();
        splash.onBackPressed();
        // After 3400ms nothing has finished, and by 3600ms the menu has opened, so the timer's
        // wait ends between the two.
        runFor(3400);
        assertFalse(splash.isFinishing());
        runFor(200);
        List<Intent> started = menusStarted(splash);
        assertEquals(1, started.size());
        assertTrue(started.get(0).getBooleanExtra(AppConst.BUNDLE_KEY_IS_SHOW_FULL_DIALOG_AD_HOUSE, false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineOpensMenuAfter800ms() {
        offline();
        LoadingActivity splash = open();
        // Offline, nothing opens at 700ms, and the menu opens by 800ms.
        runFor(700);
        assertEquals(0, menusStarted(splash).size());
        runFor(100);
        assertEquals(1, menusStarted(splash).size());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void debugLogsTheFacebookKeyHashOfEachSignature() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // One signature with the bytes 0x0a and 0x0b. The logged key hash must be the base64 of
        // their SHA-1.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0a0b")};
        // Debug logging is switched on before opening so the hash is written.
        L.setDEBUG(true);
        open();
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(new byte[]{10, 11});
        assertEquals(java.util.Base64.getEncoder().encodeToString(sha), ShadowLog.getLogsForTag("KeyHash").get(0).msg);
    }

    /**
     * Counts the log lines under FirebaseUtils whose message equals the event name.
     */
    private static int events(String action) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseUtils")) {
            if (item.msg.equals(action)) n++;
        }
        return n;
    }

    /** Instrumented, these packages read Robolectric's clock, which the test moves by days. */
    @Test
    @Config(instrumentedPackages = {"com.valrira.photomaker.activity", "com.bazooka.firebasetrackerlib"})
    public void openTrackingCountsOpensAndKeepsFiveDays() {
        offline();
        List<Integer> fiveTimes = new ArrayList<>();
        List<Integer> tenTimes = new ArrayList<>();
        // Twelve opens, numbered 0 to 11. The five-times event fires only on open 5 and the
        // ten-times event only on open 10, each exactly once.
        for (int open = 0; open <= 11; open++) {
            ShadowLog.clear();
            open();
            assertEquals(1, events("APP_OPEN"));
            if (events("OPEN_APP_5_TIMES") > 0) fiveTimes.add(open);
            if (events("OPEN_APP_10_TIMES") > 0) tenTimes.add(open);
            assertEquals(0, events("KEEP_APP_5_DAYS"));
        }
        assertEquals(List.of(5), fiveTimes);
        assertEquals(List.of(10), tenTimes);

        // Five days minus a minute after the first opens is not enough. One more minute sends the
        // keep event, and a day later it is not sent again.
        ShadowSystemClock.advanceBy(Duration.ofDays(5).minusMinutes(1));
        ShadowLog.clear();
        open();
        assertEquals(0, events("KEEP_APP_5_DAYS"));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        ShadowLog.clear();
        open();
        assertEquals(1, events("KEEP_APP_5_DAYS"));
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        ShadowLog.clear();
        open();
        assertEquals(0, events("KEEP_APP_5_DAYS"));
    }
}
