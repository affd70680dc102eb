/*
 * Integer request codes numbered 100 through 111 with no repeats, so a result handler can tell
 * each request apart by its value.
 */
package com.valrira.photomaker;

public class RequestCode {

    public static final int SAVE_PHOTO_FOR_SHARE = 100;
    public static final int SAVE_PHOTO = 101;

    public static final int CAMERA = 102;
    public static final int BLUR = 103;

    public static final int CHOOSE_PHOTO_VIA_CAMERA = 104;
    public static final int CHOOSE_PHOTO_VIA_FILE = 105;

    public static final int PHOTO_FRAMES_SCREEN = 106;

    public static final int CODE_NEXT_MY_PHOTO = 107;
    public static final int PICK_IMAGE_SCREEN = 108;
    public static final int STICKER_SCREEN = 109;

    public static final int PICK_IMAGE = 110;

    public static final int CROP = 111;
}
