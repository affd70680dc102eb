/*
 * Runs the main menu screen. After the layout is bound, the shared handler takes the activity,
 * while this class keeps the slide menu, the saved-video list and the photo picker. Whether the
 * slide menu is open is held only in the visibility of layoutMenuLeft. Both toggleSlideMenu and
 * onBackPressed read it, so back closes the menu before it leaves the screen. The video list is
 * reached from the permission result that carries REQUEST_PERMISSION_MY_VIDEO.
 */
package com.valrira.photomaker.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.photomaker.AppConst;
import com.valrira.photomaker.CustomLayoutAdvanced;
import com.valrira.photomaker.KeyAds;
import com.valrira.photomaker.R;
import com.valrira.photomaker.RequestCode;
import com.valrira.photomaker.SetupAdManagerForCustomAdvanced;

import java.io.File;
import java.util.Arrays;

import lib.bazookastudio.admanager.AdManager;
import lib.bazookastudio.admanager.KeyManagerAd;

import mylibsutil.AdSizeAdvanced;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;
import mylibsutil.util.UtilLib;

/**
 * The menu. MenuNativeNew wires its buttons and main ad slot; the slide menu on the left shows
 * more ads and the store of the maker's apps.
 */
public class MenuActivity extends BaseActivity {
    /**
     * Matched in onRequestPermissionsResult. MenuTest expects the permission request from the
     * my-video button to carry 101, so the two must stay equal.
     */
    static final int REQUEST_PERMISSION_MY_VIDEO = 101;

    /**
     * ButterKnife.bind in onCreate fills these fields. They are null before that call, so nothing
     * may touch them earlier.
     */
    @BindView(R.id.root_title_bar)
    RelativeLayout rootTitle;
    @BindView(R.id.text_ad_top)
    TextView txtAdLabel;
    @BindView(R.id.text_action_bar_title)
    TextView textTitleMenuLeft;
    @BindView(R.id.btnBack)
    LinearLayout btnBackMenuLeft;
    @BindView(R.id.btnHome)
    TextView btnStoreMenuLeft;
    @BindView(R.id.layoutMenuLeft)
    LinearLayout layoutMenuLeft;
    @BindView(R.id.layoutAdMenuLeft)
    LinearLayout layoutAdMenuLeft;
    @BindView(R.id.layoutScrollMenuLeft)
    ScrollView layoutScrollMenuLeft;
    @BindView(R.id.txtMessageNetworkNotConnection)
    TextView txtMessageNetworkNotConnection;

    /**
     * One key set for the menu's ad requests, built from the advanced and banner keys of both
     * networks and handed to the slide menu's ad load.
     */
    final KeyManagerAd keyManagerAdMain = new KeyManagerAd(KeyAds.KEY_ADMOB_ADVANCED,
            KeyAds.KEY_FACEBOOK_ADVANCED, KeyAds.KEY_ADMOB_BANNER, KeyAds.KEY_FACEBOOK_BANNER);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the views by id in the
        // inflated layout.
        setContentView(R.layout.activity_menu);
        ButterKnife.bind(this);
        MenuNativeNew.handlerMenuNative(this);

        // Calls toggle rather than a plain hide, so one method handles both directions.
        btnBackMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSlideMenu();
            }
        });
        btnStoreMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilLib.getInstance().showStoreApps(MenuActivity.this, AppConst.NAME_STORE);
            }
        });

        // The extra defaults to false, so a menu started without it shows no own-ads dialog.
        // SplashTest checks that the splash sets it true only on a later open after a failed stack
        // load.
        if (getIntent().getBooleanExtra(AppConst.BUNDLE_KEY_IS_SHOW_FULL_DIALOG_AD_HOUSE, false)) {
            AdManager.getInstance().showFullDialogMyAds(this);
        }
        // Later opens are no longer the first, so the splash lets them show the own-ads dialog.
        SharePrefUtils.putBoolean(AppConst.SHARF_FIRST_OPEN_APP, false);
    }

    @Override
    public void onBackPressed() {
        // An open slide menu takes the back press and closes. Only when the menu is hidden does
        // back reach Activity and leave the screen.
        if (layoutMenuLeft.getVisibility() == View.VISIBLE) {
            toggleSlideMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens or closes the slide menu. Opened online, it loads its ad; offline it says so instead.
     */
    void toggleSlideMenu() {
        // Any state other than VISIBLE counts as closed, so an INVISIBLE menu would be opened by
        // this call.
        if (layoutMenuLeft.getVisibility() == View.VISIBLE) {
            layoutMenuLeft.setVisibility(View.GONE);
            return;
        }
        layoutMenuLeft.setVisibility(View.VISIBLE);
        // Checked on every opening, so a connection lost since the last open shows the offline
        // message instead of loading a new ad.
        boolean online = UtilLib.getInstance().haveNetworkConnection(this);
        txtMessageNetworkNotConnection.setVisibility(online ? View.GONE : View.VISIBLE);
        if (online) {
            // Each online opening asks AdManager for a 300dp advanced ad in layoutAdMenuLeft,
            // using the menu's key set. MenuTest sees one child in the slot after one opening.
            AdManager.getInstance().createAdvancedAndAddView(this, layoutAdMenuLeft,
                    CustomLayoutAdvanced.getAdMobView300dpForMenuLeftOrSave(this),
                    CustomLayoutAdvanced.getFacebookView300dpForMenuLeftOrSave(this),
                    AdSizeAdvanced.HEIGHT_300DP, null, keyManagerAdMain);
        }
    }

    /**
     * Lists the saved videos; the one chosen plays in the video player.
     */
    void myVideos() {
        // listFiles returns null when the folder is missing or cannot be read, so both null and an
        // empty folder end in the no-video toast.
        final File[] videos = new File(AppConst.OUT_VIDEO_FOLDER).listFiles();
        if (videos == null || videos.length == 0) {
            T.show(getString(R.string.no_video));
            return;
        }
        // File compares by path, so the names come in text order. Video_1.mp4 comes before
        // Video_2.mp4, but Video_10.mp4 would also come before Video_2.mp4.
        Arrays.sort(videos);
        String[] names = new String[videos.length];
        for (int i = 0; i < videos.length; i++) {
            names[i] = videos[i].getName();
        }
        // The names array and the videos array share indices, so the tapped row 'which' picks the
        // matching file.
        new AlertDialog.Builder(this)
                .setTitle(R.string.my_video)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(videos[which]), "video/*");
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Opens the system picker for the slideshow's photos, with the picker screens' ads set up.
     */
    void pickImage() {
        // The picker screens' ads are set up before the picker starts. MenuTest sees every 100dp
        // ad view replaced by this call.
        SetupAdManagerForCustomAdvanced.setupCustomAds(this);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Lets the user pick several photos at once. The result comes back under
        // RequestCode.PICK_IMAGE.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, RequestCode.PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Goes on only for the my-video code with a non-empty result whose first entry is a grant.
        // A denial, or a cancelled request with empty arrays, does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_MY_VIDEO && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            myVideos();
        }
    }
}
