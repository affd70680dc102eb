/*
 * Drives MenuActivity under Robolectric as the splash would start it. menu() sets the shared
 * AdManager advertisement from a JSON string, then builds the activity with the own-ads dialog
 * flag. The tests read sizes, ad views, started intents, dialogs and toasts from the resulting
 * screen. AdManager is a singleton, so each test sets its advertisement before building.
 * Preferences, the permission state and the video folder carry over from one step to the next
 * within a test.
 */
package com.valrira.photomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bazooka.networklibs.core.model.Advertisement;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.valrira.photomaker.activity.MenuActivity;

import java.io.File;
import java.util.Arrays;

import lib.bazookastudio.admanager.AdManager;
import mylibsutil.util.SharePrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu as the splash starts it. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static MenuActivity menu(String advertisement, boolean showFullDialog) {
        // A null JSON string gives a null Advertisement, which is the no-ad case. It must be set
        // before the build, since the menu's layout depends on it while starting.
        AdManager.getInstance().setAdvertisement(new Gson().fromJson(advertisement, Advertisement.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class)
                .putExtra(AppConst.BUNDLE_KEY_IS_SHOW_FULL_DIALOG_AD_HOUSE, showFullDialog);
        return Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
    }

    private static void tap(View view) {
        // A down event and then an up event at (1,1) go through dispatchTouchEvent, so any touch
        // listener sees the tap as well as the click handler.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    private static int dp(Activity activity, int dp) {
        // Converts dp to pixels, truncated. At density 2, 250dp is 500 pixels.
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    private static Intent nextStarted(Activity activity, String action) {
        // Takes the oldest started intent off the shadow's queue. Calling it again moves on to the
        // next one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    @Test
    public void menuSizesHeaderAndMoreAppFromScreenAndShowsBannerWithoutAdvancedAd() {
        MenuActivity menu = menu(null, false);
        // Expected sizes use integer math: the header height is width*350/720 and the more-app
        // button's is width*324/717. At a width of 720, that gives 350 and 325.
        int width = menu.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams photo = menu.findViewById(R.id.layoutPhoto).getLayoutParams();
        ViewGroup.LayoutParams moreApp = menu.findViewById(R.id.btnMoreApp).getLayoutParams();
        assertEquals(Arrays.asList(width, 350 * width / 720, width, 324 * width / 717),
                Arrays.asList(photo.width, photo.height, moreApp.width, moreApp.height));
        ViewGroup ads = menu.findViewById(R.id.layoutAds);
        // With no advertisement the slot still holds one child, 250dp tall, which the test name
        // calls the banner.
        assertEquals(1, ads.getChildCount());
        assertEquals(dp(menu, 250), ads.getChildAt(0).getLayoutParams().height);
        assertNull(ShadowDialog.getLatestDialog());
        // The read defaults to true, so a false result shows that building the menu wrote false to
        // the first-open flag.
        assertFalse(SharePrefUtils.getBoolean(AppConst.SHARF_FIRST_OPEN_APP, true));
    }

    @Test
    public void advancedAdFillsSlotWithTheNetworksViewAndOwnAdsDialogShowsWhenAsked() {
        // An AdMob advanced ad puts a native ad view in the slot and makes both the slot and the
        // header 300dp. The true flag shows the own-ads dialog at once.
        MenuActivity menu = menu("{\"network\":\"ADMOB\",\"advanced\":true}", true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup ads = menu.findViewById(R.id.layoutAds);
        assertTrue(ads.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals(dp(menu, 300), ads.getLayoutParams().height);
        assertEquals(dp(menu, 300), menu.findViewById(R.id.layoutPhoto).getLayoutParams().height);

        // With a Facebook advanced ad the slot holds a RelativeLayout and the header height is
        // WRAP_CONTENT, so the two networks lay out differently.
        menu = menu("{\"network\":\"FACEBOOK\",\"advanced\":true}", false);
        ads = menu.findViewById(R.id.layoutAds);
        assertTrue(ads.getChildAt(0) instanceof RelativeLayout);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, menu.findViewById(R.id.layoutPhoto).getLayoutParams().height);
    }


    @Test
    public void buttonsPickPhotosOpenEditorPageAndSlideMenu() {
        MenuActivity menu = menu(null, false);
        // Snapshot of the 100dp ad views. Tapping the slideshow button must replace every one of
        // them before the picker starts.
        View[] before = AdManager.getInstance().getAdViews100dp();
        tap(menu.findViewById(R.id.btnSlideShow));
        ShadowActivity.IntentForResult pick = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(RequestCode.PICK_IMAGE, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT + " image/* true", pick.intent.getAction() + " "
                + pick.intent.getType() + " " + pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        View[] after = AdManager.getInstance().getAdViews100dp();
        // assertNotSame compares references, so each slot must hold a new object.
        for (int i = 0; i < after.length; i++) assertNotSame(before[i], after[i]);

        tap(menu.findViewById(R.id.btnPhotoEditor));
        // The photo-editor button opens a view intent whose id query parameter is this app's
        // package name.
        assertEquals("com.valrira.photomaker", nextStarted(menu, Intent.ACTION_VIEW).getData().getQueryParameter("id"));

        // The more-app button opens the slide menu.
        menu.findViewById(R.id.btnMoreApp).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layoutMenuLeft).getVisibility());
    }

    @Test
    public void slideMenuLoadsAdOnlineClosesAndOpensStore() {
        MenuActivity menu = menu(null, false);
        View slideMenu = menu.findViewById(R.id.layoutMenuLeft);
        menu.findViewById(R.id.btnMoreApp).performClick();
        // Opening online adds one ad view to the slide menu's slot and hides the offline message.
        assertEquals(1, ((ViewGroup) menu.findViewById(R.id.layoutAdMenuLeft)).getChildCount());
        assertEquals(View.GONE, menu.findViewById(R.id.txtMessageNetworkNotConnection).getVisibility());
        menu.findViewById(R.id.btnBack).performClick();
        assertEquals(View.GONE, slideMenu.getVisibility());

        // Going offline after the first open makes the next open show the message, since
        // toggleSlideMenu checks the network each time.
        SplashTest.offline();
        menu.findViewById(R.id.btnMoreApp).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.txtMessageNetworkNotConnection).getVisibility());
        menu.findViewById(R.id.btnHome).performClick();
        // NAME_STORE is compared with '+' turned into spaces, because getQueryParameter decodes
        // '+' as a space.
        assertEquals(AppConst.NAME_STORE.replace('+', ' '), nextStarted(menu, Intent.ACTION_VIEW).getData().getQueryParameter("id"));
        // Back with the menu open closes it and leaves the activity running.
        menu.onBackPressed();
        assertEquals(View.GONE, slideMenu.getVisibility());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void myVideoAsksPermissionThenListsAndPlaysSavedVideos() throws Exception {
        MenuActivity menu = menu(null, false);
        tap(menu.findViewById(R.id.btnMyVideo));
        // The first tap asks for the storage permission under code 101, because it is not granted
        // yet.
        assertEquals(101, shadowOf(menu).getLastRequestedPermission().requestCode);
        // Drops earlier intents, so the null check below sees only what the grant triggered.
        shadowOf(menu).clearNextStartedActivities();
        // Calls the callback by hand with a grant. The folder is still empty, so only the toast
        // appears.
        menu.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(menu.getString(R.string.no_video), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());

        File folder = new File(AppConst.OUT_VIDEO_FOLDER);
        // mkdirs returns false when the folder already exists, so isDirectory covers a repeat run.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        File second = new File(folder, "Video_2.mp4");
        assertTrue(new File(folder, "Video_1.mp4").createNewFile() && second.createNewFile());
        // With the permission granted up front, the second tap lists the videos at once without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(menu.findViewById(R.id.btnMyVideo));
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Sorted by path, so Video_1 comes before Video_2, and clicking row 1 must play the second
        // file.
        assertEquals(Arrays.asList("Video_1.mp4", "Video_2.mp4"), Arrays.asList(dialog.getItems()));
        dialog.clickOnItem(1);
        Intent play = nextStarted(menu, Intent.ACTION_VIEW);
        assertEquals("video/*", play.getType());
        assertEquals(Uri.fromFile(second), play.getData());
    }

    @Test
    public void customAdsFillOnlyTheNamedScreensSlots() {
        MenuActivity menu = menu(null, false);
        AdManager ads = AdManager.getInstance();
        // ALL fills every 100dp slot first, giving a full baseline to compare against.
        SetupAdManagerForCustomAdvanced.setCustomAdsFor(menu, CustomAdsFor.ALL);
        View[] before = ads.getAdViews100dp();
        SetupAdManagerForCustomAdvanced.setCustomAdsFor(menu, CustomAdsFor.PICK_IMAGE_STICKER);
        View[] after = ads.getAdViews100dp();
        for (int i = 0; i < after.length; i++) {
            assertNotNull(after[i]);
            // Only slots 2 and 3 change for PICK_IMAGE_STICKER. The others keep the same objects.
            assertEquals(i == 2 || i == 3, before[i] != after[i]);
        }
        // A null array and an empty argument list both leave every slot as it was.
        SetupAdManagerForCustomAdvanced.setCustomAdsFor(menu, (CustomAdsFor[]) null);
        SetupAdManagerForCustomAdvanced.setCustomAdsFor(menu);
        assertEquals(Arrays.asList(after), Arrays.asList(ads.getAdViews100dp()));
    }
}
