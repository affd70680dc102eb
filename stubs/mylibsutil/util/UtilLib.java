// Stand-in for the maker's utility library mylibsutil (not served): network state, delays,
// touch-scale buttons, store pages and permissions on the Android API.
package mylibsutil.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import mylibsutil.myinterface.IHandler;
import mylibsutil.myinterface.OnCustomClickListener;

public class UtilLib {

    private static final String STORE_APP = "https://play.google.com/store/apps/details?id=";
    private static final String STORE_DEVELOPER = "https://play.google.com/store/apps/developer?id=";
    private static final float PRESSED_SCALE = 0.9f;
    private static UtilLib instance;

    public static UtilLib getInstance() {
        if (instance == null) instance = new UtilLib();
        return instance;
    }

    public boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Runs the work on the main thread after the delay. */
    public void handlerDelay(final IHandler handler, int delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.doWork();
            }
        }, delayMillis);
    }

    /**
     * The view shrinks while pressed; a release inside it is a click. The view takes the whole
     * gesture, so no other listener sees it.
     */
    public void setOnCustomTouchViewScaleNotOther(View view, final OnCustomClickListener listener) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setScaleX(PRESSED_SCALE);
                        v.setScaleY(PRESSED_SCALE);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        if (event.getX() >= 0 && event.getX() <= v.getWidth()
                                && event.getY() >= 0 && event.getY() <= v.getHeight()) {
                            listener.OnCustomClick(v, event);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        break;
                }
                return true;
            }
        });
    }

    public void showDetailApp(Activity activity, String packageName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_APP + packageName)));
    }

    public void showStoreApps(Activity activity, String storeName) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_DEVELOPER + storeName)));
    }

    /** True when granted; otherwise asks for it with the request code and answers false. */
    public boolean isPermissionAllow(Activity activity, int requestCode, String permission) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) return true;
        activity.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }
}
