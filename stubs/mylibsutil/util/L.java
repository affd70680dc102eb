// Stand-in for the maker's utility library mylibsutil (not served): log helper on android.util.Log.
package mylibsutil.util;

import android.util.Log;

public class L {

    private static boolean DEBUG = false;

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

    public static boolean isDEBUG() {
        return DEBUG;
    }

    /** Debug lines are written only while DEBUG is on. */
    public static void d(String tag, String message) {
        if (DEBUG) Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
