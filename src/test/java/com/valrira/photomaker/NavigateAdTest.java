/*
 * Checks how the splash fetches, caches and applies the navigate advertisement. It runs against a
 * MockWebServer whose address is placed in the server.endpoint system property. The dispatcher
 * records each request path, answering /country paths with countryAnswer and all others with
 * adAnswer. Both answers are volatile statics that tests replace before opening the splash, since
 * the server answers on its own thread. The remote config is read from the file named by
 * remoteconfig.file. Each test waits with await until the cache or AdManager shows the result.
 */
package com.valrira.photomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bazooka.networklibs.core.model.Advertisement;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.utils.InterstitialAdTimer;
import mylibsutil.util.SharePrefUtils;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigateAdTest {

    /**
     * The server's answer, with the ad nested under data.advertisement: Facebook, advanced.
     */
    private static final String AD = "{\"data\":{\"advertisement\":{\"network\":\"FACEBOOK\",\"advanced\":true}}}";
    /**
     * A cached ad as stored in preferences. Its local is FR, so a test can tell it apart from a
     * fresh ad, which gets VN.
     */
    private static final String CACHED = "{\"network\":\"ADMOB\",\"advanced\":false,\"local\":\"FR\"}";
    private static MockWebServer server;
    private static String endpointBefore;
    private static volatile MockResponse adAnswer;
    private static volatile MockResponse countryAnswer;
    /**
     * Copy-on-write because the server thread adds paths while the test thread reads them.
     */
    private static final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * The ad request carries the app's package name as a query parameter.
     */
    private static final String AD_PATH = "/advertisement?package_name=com.valrira.photomaker";

    @BeforeClass
    public static void startServer() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                return request.getPath().startsWith("/country") ? countryAnswer : adAnswer;
            }
        });
        server.start();
        // setProperty returns the previous value, which is kept so stopServer can put it back.
        endpointBefore = System.setProperty("server.endpoint", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws IOException {
        System.setProperty("server.endpoint", endpointBefore);
        server.shutdown();
    }

    /**
     * A marker ad that each test installs, so await can tell when the splash has replaced it.
     */
    private final Advertisement previous = new Gson().fromJson("{\"network\":\"ADMOB\"}", Advertisement.class);

    @Before
    public void setUp() {
        adAnswer = new MockResponse().setBody(AD);
        countryAnswer = new MockResponse().setBody("VN");
        paths.clear();
        AdManager.getInstance().setAdvertisement(previous);
    }

    @After
    public void clearRemoteConfig() {
        // Clears the property after each test so one test's config file cannot affect the next.
        System.clearProperty("remoteconfig.file");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Uses ten seconds of wall time because the requests run on real threads. The main looper
        // is idled on each pass so posted callbacks can run.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static String cache() {
        return SharePrefUtils.getString("CACHE_NAVIGATE_APP", "");
    }

    @Test
    public void noCacheOnlineRequestsAdAddsCountryAndCachesIt() throws Exception {
        // A stored reload version of 3 is overwritten with 1 once the fresh ad has been fetched.
        SharePrefUtils.putInt("RELOAD_NAVIGATE_AD", 3);
        SplashTest.open();
        await(() -> !cache().isEmpty());
        // The ad request comes first, then the country lookup, each sent once.
        assertEquals(List.of(AD_PATH, "/country"), paths);
        assertEquals(1, SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 0));
        Advertisement ad = AdManager.getInstance().getAdvertisement();
        assertEquals("FACEBOOK", ad.getNetwork());
        assertTrue(ad.isAdvanced());
        // The country body VN is written into the ad's local field, both in AdManager and in the
        // cache.
        assertEquals("VN", ad.getLocal());
        assertEquals("VN", new Gson().fromJson(cache(), Advertisement.class).getLocal());
    }

    @Test
    public void noCacheServerErrorOrOfflineGivesNoAd() throws Exception {
        // A 500 answer leaves no ad and nothing cached, and no country request follows.
        adAnswer = new MockResponse().setResponseCode(500);
        SplashTest.open();
        await(() -> AdManager.getInstance().getAdvertisement() == null);
        assertEquals(List.of(AD_PATH), paths);
        assertEquals("", cache());

        AdManager.getInstance().setAdvertisement(previous);
        // Offline, the splash sends no request, and the ad is already null when open returns, with
        // no wait needed.
        SplashTest.offline();
        SplashTest.open();
        assertNull(AdManager.getInstance().getAdvertisement());
        assertEquals(List.of(AD_PATH), paths);
        assertEquals("", cache());
    }

    @Test
    public void failedCountryLookupKeepsAndCachesTheAd() throws Exception {
        // The connection drops after the country request, so the lookup fails. The ad is still
        // applied and cached, with no local.
        countryAnswer = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        SplashTest.open();
        await(() -> !cache().isEmpty());
        assertEquals("FACEBOOK", AdManager.getInstance().getAdvertisement().getNetwork());
        assertNull(new Gson().fromJson(cache(), Advertisement.class).getLocal());
    }

    @Test
    public void cacheWithSameVersionOrFailedFetchIsUsedWithoutRequest() throws Exception {
        // With a cache present and the version unchanged, the cached ad is applied and no request
        // is made.
        SharePrefUtils.putString("CACHE_NAVIGATE_APP", CACHED);
        SplashTest.open();
        await(() -> AdManager.getInstance().getAdvertisement() != previous);
        assertEquals("FR", AdManager.getInstance().getAdvertisement().getLocal());

        // A config path with no file makes the remote fetch fail. The cache is used again and the
        // stored version stays 1.
        System.setProperty("remoteconfig.file", "target/no-such-remoteconfig");
        AdManager.getInstance().setAdvertisement(previous);
        SplashTest.open();
        await(() -> AdManager.getInstance().getAdvertisement() != previous);
        assertEquals("FR", AdManager.getInstance().getAdvertisement().getLocal());
        assertEquals(1, SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 1));
        assertEquals(List.of(), paths);
    }

    @Test
    public void remoteVersionChangeRequestsAgainAndRemoteTimerIsKept() throws Exception {
        SharePrefUtils.putString("CACHE_NAVIGATE_APP", CACHED);
        Path config = Files.createTempFile("remoteconfig", ".properties");
        // Version 2 differs from the stored one, so the splash requests the ad again despite the
        // cache. The timer value 30000 goes to both the interstitial timer and preferences.
        Files.writeString(config, "MOVIE_MAKER_REQUEST_NAVIGATE_AD=2\nMOVIE_MAKER_TIMER_SHOW_FULL=30000\n");
        System.setProperty("remoteconfig.file", config.toString());
        SplashTest.open();
        // VN appears only in a fresh answer, so this waits until the new request has finished.
        await(() -> cache().contains("VN"));
        assertEquals(2, SharePrefUtils.getInt("RELOAD_NAVIGATE_AD", 1));
        assertEquals(30000, InterstitialAdTimer.getInstance().getInterval());
        assertEquals(30000, SharePrefUtils.getInt("RELOAD_TIMER_SHOW_FULL_AD", 0));
        assertEquals("FACEBOOK", AdManager.getInstance().getAdvertisement().getNetwork());
    }
}
