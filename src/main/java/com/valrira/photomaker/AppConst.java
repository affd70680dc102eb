/*
 * Holds the app-wide constants: storage paths, asset URIs, preference and bundle keys, server
 * paths, date patterns and numeric limits. Every field except WIDTH_IMAGE and HEIGHT_IMAGE is a
 * static final, computed once when the class first loads. At that moment the folder paths call
 * Environment, and SERVER_ENDPOINT and BEAUTY_MAKEUP copy values from BuildConfig. Paths are built
 * by chaining one constant onto another, so changing a base such as TEMP_FOLDER moves every path
 * derived from it.
 */
package com.valrira.photomaker;

import android.Manifest;
import android.os.Environment;

import java.util.Arrays;
import java.util.List;

public class AppConst {

    /**
     * Starts with the same text as PACKAGE_NAME_CROP, but the two are separate literals and
     * neither is derived from the other.
     */
    public static final String ACTION_INTENT_FILTER_PHOTO_CROP = "com.editorchoice.photocrop.COMPLETED";
    public static final String PACKAGE_NAME_CROP = "com.editorchoice.photocrop";
    /**
     * Arrays.asList returns a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException, while set on an existing index still works.
     */
    public static final List<String> LIST_PERMISSION_REQUEST = Arrays.asList(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    );

    public static final String SERVER_ENDPOINT = BuildConfig.SERVER_ENDPOINT;
    public static final int CURRENT_CROP_VERSION = 2;
    /**
     * The endpoint string in BuildConfig ends with a slash, so this concatenation gives a path
     * directly below it, which ends in its own slash.
     */
    public static final String FOLDER_FILTER = SERVER_ENDPOINT + "App/VideoEditor/Filter/";
    public static final String BASE_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
    public static final String URL_PRIVACY = "https://apps-policy.example/privacy-policy/";

    public static final String EMAIL_FEEDBACK = "support@mail.example";
    public static final String NAME_STORE = "Sample+Studio";
    public static final String BEAUTY_MAKEUP = BuildConfig.APPLICATION_ID;
    public static final String ANALYTICS_TRACKING_ID = "YOUR_ANALYTICS_TRACKING_ID";

    /**
     * A relative path: unlike FOLDER_FILTER, it is not joined to SERVER_ENDPOINT here.
     */
    public static final String URL_STICKER = "App/PhotoEditor/Stickers/MovieMaker_VIDEO_STUDIO_Stickers.php";

    public static final String DOT = ".";
    public static final String MESSAGE_SHARE = "Photo create by: ";
    public static final String MESSAGE_SHARE_VI = "Ảnh được tạo bởi: ";

    public static final int FACEBOOK_DELAY_TIME = 800;
    /**
     * Evaluates to 20000 and is the default for FBASE_KEY_TIMER_SHOW_FULL in
     * FirebaseConstants.getDefaultValues.
     */
    public static final int TIME_TO_SHOW_FB_FULL = 20 * 1000;
    public static final int NUM_REQUEST_FB_AD_FIRST = 3;

    public static final String BUNDLE_KEY_HOME = "BACK_HOME";
    public static final String SHARF_FIRST_OPEN_APP = "FIRST_OPEN_APP";
    public static final String SHARE_PREFS_LAST_OPEN_APP = "LAST_OPEN_APP";
    public static final String SHARE_PREFS_MORE_APP = "MORE_APP";
    public static final String SHARF_RELOAD_NAVIGATE_AD = "RELOAD_NAVIGATE_AD";
    public static final String SHARE_PREFS_CACHE_NAVIGATE_APP = "CACHE_NAVIGATE_APP";
    public static final String SHARF_RELOAD_TIMER_SHOW_FULL_AD = "RELOAD_TIMER_SHOW_FULL_AD";

    public static final int HOUR_EVERY_CHECK_OPEN_APP_INTERVAL = 24;
    public static final int PUSH_NO_LONGER_USER_DAY = 3;

    public static final String BUNDLE_KEY_LIST_IMG_PICK = "LIST_IMG_PICK";
    public static final String BUNDLE_KEY_VIDEO_URL = "VIDEO_URL";
    public static final String BUNDLE_KEY_VIDEO_OPEN_FROM_MY_VIDEO = "VIDEO_OPEN_FROM_MY_VIDEO";
    public static final String BUNDLE_KEY_IS_SHOW_FULL_DIALOG_AD_HOUSE = "IS_SHOW_FULL_DIALOG_MY_ADS";

    public static final String SHARE_PREFS_JSON_EFFECT = "JSON_EFFECT";

    public static final String MEDIA_TEXT_TEMP = "MY_LIST.txt";
    /**
     * SimpleDateFormat pattern where hh is the 12-hour clock and a is the AM/PM marker, so
     * 14:05:09 renders as 02_05_09_PM after the date part; the marker text follows the formatter's
     * locale.
     */
    public static final String OUT_VIDEO_NAME_FORMAT = "yyyy_MM_dd_hh_mm_ss_a";

    public static final String FORMAT_DATE_DEFAULT = "yyyy/MM/dd";
    public static final String FORMAT_DATE_VN = "dd/MM/yyyy";

    public static final String MP3_ZING_FOLDER = "ZingMp3";
    public static final String MP3_ZING_FOLDER1 = "Zing MP3";

    /**
     * Android's media scanner skips any folder that holds a file with this name.
     */
    public static final String NO_MEDIA_NAME = ".nomedia";

    // **************************** LƯU FOLDER ****************************************
    //SD card
    private static final String ROOT_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/MovieMaker/";
    /**
     * ROOT_FOLDER is resolved once at class load from the public DCIM directory and ends in a
     * slash, so TEMP_FOLDER also ends in one, while the subfolder paths built from it below do
     * not.
     */
    public static final String TEMP_FOLDER = ROOT_FOLDER + "Temp/";
    public static final String OUT_VIDEO_TEMP_FOLDER = TEMP_FOLDER + "Video";
    public static final String OUT_IMAGE_TEMP_FOLDER = TEMP_FOLDER + "Image";
    public static final String OUT_AUDIO_TEMP_FOLDER = TEMP_FOLDER + "Audio";
    public static final String OUT_BORDER_TEMP_FOLDER = TEMP_FOLDER + "Border";
    public static final String OUT_FILTER_TEMP_FOLDER = TEMP_FOLDER + "Filter";
    public static final String OUT_EFFECT_TEMP_FOLDER = TEMP_FOLDER + "Effect";

    public static final String OUT_LOOP_MEDIA_TEMP_FOLDER = TEMP_FOLDER + "Loop";
    public static final String OUT_VIDEO_FOLDER = ROOT_FOLDER + "OutVideo";
    /**
     * Puts the marker only inside TEMP_FOLDER; OUT_VIDEO_FOLDER sits beside Temp under the root,
     * so it lies outside that folder.
     */
    public static final String OUR_NO_MEDIA = TEMP_FOLDER + NO_MEDIA_NAME;

    /**
     * A leading dot marks a hidden name on Unix-style file systems such as Android's, and none of
     * these temp names carries an extension.
     */
    public static final String AUDIO_COPY_TEMP = DOT + "TempAudioCopy";
    public static final String AUDIO_LOOP_TEMP = DOT + "AudioLoop";
    public static final String EFFECT_LOOP_TEMP = DOT + "EffectLoop";
    public static final String VIDEO_WITH_AUDIO_TEMP_NAME = DOT + "VideoTempAudio";
    public static final String VIDEO_WITH_FILTER_TEMP = DOT + "VideoFilterTemp";
    public static final String VIDEO_WITH_EFFECT_TEMP = DOT + "VideoEffectTemp";
    public static final String VIDEO_TEMP_NAME = DOT + "VideoTemp";

    public static final String OUT_VIDEO_PREFIX = "Video_";
    public static final String FOLDER_SAVED_VIDEO = "MovieMaker";
    public static final String FORMAT_OUT_IMAGE = ".jpg";
    public static final String PREFIX_OUT_IMAGE = DOT + "Image";
    public static final String FILTER_TEMP_NAME = "Filter.png";
    public static final String FORMAT_FILTER = ".png";
    /**
     * Same value as ASSET_FOLDER_BORDER_NAME, but the two are separate literals, so editing one
     * does not change the other.
     */
    public static final String FOLDER_THEME = "overlay_border";
    public static final int NUMBER_START_IMAGE = 1;

    public static final String DEFAULT_INTERVAL_IMAGE = "2";

    public static final int HEIGHT_VIDEO = 720;
    public static final int WIDTH_VIDEO = 720;
    /**
     * Not final: both start at the 720 video size, and any reassignment at runtime is seen by
     * every later reader.
     */
    public static int WIDTH_IMAGE = WIDTH_VIDEO;
    public static int HEIGHT_IMAGE = HEIGHT_VIDEO;

    public static final float DEFAULT_OPACITY = 0.6f;
    public static final int TOOLBOX_COLUMNS_BORDER_COUNT = 6;
    public static final int TOOLBOX_COLUMNS_EFFECT_COUNT = 6;
    public static final int TOOLBOX_COLUMNS_FILTER_COUNT = 6;
    public static final int IGNORE_PERCENT_LOOP = 5;
    public static final int MAX_SIZE_SELECT_PHOTO = 60;
    public static final int MIN_SIZE_SELECT_PHOTO = 3;

    public static final String ASSET_FILTER_NAME = "filter_video";
    public static final String ASSET_FOLDER_BORDER_NAME = "overlay_border";
    public static final String ASSET_PREFIX_FILTER_NAME = "filter";
    public static final String EFFECT_NONE_NAME = "NONE";
    /**
     * URI prefix for files packed in the APK's assets; it is private and feeds only the FULL_
     * constants below.
     */
    private static final String ASSETS = "file:///android_asset";
    private static final String ASSET_FOLDER_EFFECT_NAME = "effect";
    public static final String ASSET_FOLDER_EFFECT_VIDEO_NAME = ASSET_FOLDER_EFFECT_NAME + "/video";
    public static final String FULL_ASSET_FOLDER_BORDER_NAME = ASSETS + "/" + ASSET_FOLDER_BORDER_NAME;
    public static final String FULL_ASSET_FOLDER_FILTER_NAME = ASSETS + "/" + ASSET_FILTER_NAME;
    /**
     * Joins ASSETS, the effect folder, video and effect0.mp4 with slashes; EFFECT_DEFAULT_NAME
     * spells the same file name separately, so the two are kept in step by hand.
     */
    public static final String FULL_ASSET_EFFECT0_VIDEO = ASSETS + "/" + ASSET_FOLDER_EFFECT_NAME + "/video/effect0.mp4";
    public static final String EFFECT_DEFAULT_NAME = "effect" + "0.mp4";
    private static final String FULL_ASSET_FOLDER_EFFECT_FOLDER = ASSETS + "/" + ASSET_FOLDER_EFFECT_NAME;
    public static final String FULL_ASSET_EFFECT0_THUMB = FULL_ASSET_FOLDER_EFFECT_FOLDER + "/" + "thumb/thumb0.png";


    public static final int DEFAULT_DURATION_SELECT_INDEX = 3;


}
