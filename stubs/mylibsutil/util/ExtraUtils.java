// Stand-in for the maker's utility library mylibsutil (not served): screen metrics.
package mylibsutil.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ExtraUtils {

    public static DisplayMetrics getDisplayInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }
}
