/*
 * Wires MenuActivity's main menu: a private constructor, reached through handlerMenuNative, finds
 * the menu views, attaches click handlers, sizes the photo area and the more-apps button to the
 * screen width, and loads an ad into layoutAds. Clicks from the three scaling buttons arrive
 * through OnCustomClick and share onClick with the more-apps button, which routes each id to a
 * MenuActivity action. The ad is an advanced unit when AdManager reports one, otherwise a 250 dp
 * banner, both using the activity's keyManagerAdMain.
 */
package com.valrira.photomaker.activity;

import android.Manifest;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrira.photomaker.BuildConfig;
import com.valrira.photomaker.CustomLayoutAdvanced;
import com.valrira.photomaker.R;

import lib.bazookastudio.admanager.AdManager;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.AdSizeBanner;
import mylibsutil.myinterface.AdNetworks;
import mylibsutil.myinterface.OnAdsListener;
import mylibsutil.myinterface.OnCustomClickListener;
import mylibsutil.util.ExtraUtils;
import mylibsutil.util.UtilLib;

public class MenuNativeNew implements View.OnClickListener, OnCustomClickListener {
	private MenuActivity menuActivity;
	private LinearLayout layoutAds;
	private LinearLayout layoutPhoto;
	private LinearLayout btnStart;
	private LinearLayout btnMyVideo;
	private LinearLayout btnPhotoEditor;
	private ImageView btnMoreApp;

	/**
	 * Holds no state beyond the activity and its views; handlerMenuNative discards the reference,
	 * so the registered listeners are what keep the instance reachable.
	 */
	private MenuNativeNew(MenuActivity activity) {
		this.menuActivity = activity;
		this.layoutPhoto = activity.findViewById(R.id.layoutPhoto);
		this.layoutAds = activity.findViewById(R.id.layoutAds);
		this.btnStart = activity.findViewById(R.id.btnSlideShow);
		this.btnMyVideo = activity.findViewById(R.id.btnMyVideo);
		this.btnPhotoEditor = activity.findViewById(R.id.btnPhotoEditor);
		this.btnMoreApp = activity.findViewById(R.id.btnMoreApp);
		this.btnMoreApp.setOnClickListener(this);

		final UtilLib library = UtilLib.getInstance();

		// These three get a touch-scale effect whose click comes back through OnCustomClick rather
		// than through setOnClickListener.
		library.setOnCustomTouchViewScaleNotOther(btnMyVideo, this);
		library.setOnCustomTouchViewScaleNotOther(btnStart, this);
		library.setOnCustomTouchViewScaleNotOther(btnPhotoEditor, this);

		DisplayMetrics metric = ExtraUtils.getDisplayInfo(activity);

		int widthPhoto = metric.widthPixels;
		// Keeps a 350:720 height-to-width ratio: a 1080 px wide screen gives 1080 * 350 / 720 =
		// 525 px, with integer division truncating.
		int heightPhoto = (350 * widthPhoto) / 720;
		layoutPhoto.getLayoutParams().width = widthPhoto;
		layoutPhoto.getLayoutParams().height = heightPhoto;

		int widthMoreApp = metric.widthPixels;
		// Same approach at 324:717: 1080 px gives 349,920 / 717 = 488 px after truncation.
		int heightMoreApp = (324 * widthMoreApp) / 717;
		btnMoreApp.getLayoutParams().width = widthMoreApp;
		btnMoreApp.getLayoutParams().height = heightMoreApp;
		loadAds();
	}

	public static void handlerMenuNative(MenuActivity act) {
		new MenuNativeNew(act);
	}

	@Override
	public void OnCustomClick(View view, MotionEvent motionEvent) {
		onClick(view);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnMoreApp:
				menuActivity.toggleSlideMenu();
				break;
			case R.id.btnPhotoEditor:
				UtilLib.getInstance().showDetailApp(menuActivity, BuildConfig.APPLICATION_ID);
				break;
			case R.id.btnMyVideo:
				// Calls myVideos only when isPermissionAllow returns true; the request code is
				// passed along for MenuActivity's permission result.
				if (UtilLib.getInstance().isPermissionAllow(menuActivity, MenuActivity.REQUEST_PERMISSION_MY_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)) {
					menuActivity.myVideos();
				}
				break;
			case R.id.btnSlideShow:
				menuActivity.pickImage();
				break;
			default:
				break;
		}
	}

	private void loadAds() {
		if (AdManager.getInstance().isAdvanced()) {
			AdManager.getInstance().createAdvancedAndAddView(menuActivity,
					layoutAds,
					CustomLayoutAdvanced.getAdMobView300dp(menuActivity),
					CustomLayoutAdvanced.getFacebookView300dp(menuActivity),
					AdSizeAdvanced.HEIGHT_300DP,
					new OnAdsListener() {
						@Override
						public void OnLoaded(AdNetworks networks) {
							// After an AdMob advanced ad loads, layoutAds gets the 300 dp height
							// converted to pixels; for other networks layoutPhoto's height goes
							// back to wrap content.
							if (networks == AdNetworks.ADMOB) {
								float heightPx = ExtraUtils.convertDpToPixel(AdSizeAdvanced.HEIGHT_300DP.getValue(), menuActivity);
								LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutAds.getLayoutParams();
								params.height = (int) heightPx;
								layoutPhoto.setLayoutParams(params);

								LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) layoutAds.getLayoutParams();
								params2.height = (int) heightPx;
								layoutAds.setLayoutParams(params2);
							} else {
								LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutPhoto.getLayoutParams();
								params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
								layoutPhoto.setLayoutParams(params);
							}
						}

						@Override
						public void OnCloseAds() {

						}

						@Override
						public void OnLoadFail() {

						}
					},
					menuActivity.keyManagerAdMain);

		} else {
			// Banner path: its listener callbacks do nothing, so the layout sizes stay as the
			// constructor set them.
			AdManager.getInstance().createBanner(menuActivity, layoutAds, AdSizeBanner.HEIGHT_250DP, new OnAdsListener() {
				@Override
				public void OnLoaded(AdNetworks networks) {
				}

				@Override
				public void OnCloseAds() {

				}

				@Override
				public void OnLoadFail() {

				}
			}, menuActivity.keyManagerAdMain);
		}


	}
}
