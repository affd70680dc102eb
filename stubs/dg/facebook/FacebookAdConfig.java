// Stand-in for the maker's Facebook Audience Network library (an ad service, not rebuilt): no ad
// is loaded; the full-screen stack reports loaded for a non-empty placement id and failed for an
// empty one, on the main looper.
package dg.facebook;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class FacebookAdConfig {

    public static void initFacebookAd(Context context) {
        Log.i("FacebookAdConfig", "Audience Network stand-in for " + context.getPackageName());
    }

    /** The ad SDK runs its own process, named after the app's with a suffix. */
    public static boolean isInAdProcess(Context context) {
        String process = Application.getProcessName();
        return process != null && !process.equals(context.getPackageName());
    }

    public static void loadFullStack(Context context, final String placementId, final OnFacebookStackLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.onFailed();
                } else {
                    listener.onLoaded();
                }
            }
        });
    }
}
