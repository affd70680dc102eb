/*
 * Holds a static helper that reads the app's own package signatures and writes one digest per
 * signature to the log under the KeyHash tag. It catches both of its checked failures and logs
 * them instead of throwing.
 */
package com.valrira.photomaker.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import mylibsutil.util.L;

public class AppUtils {

    /**
     * Logs the key hash that Facebook asks for: base64 of the SHA digest of each signing
     * signature.
     */
    public static void genKeyHashFacebook(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest is made for each signature, so each hash covers only that
                // signature's bytes. SplashTest checks that "SHA" gives the SHA-1 result.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // NO_WRAP keeps the base64 on one line, so the logged value can be copied whole.
                L.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            L.e("KeyHash", e.toString());
        }
    }
}
