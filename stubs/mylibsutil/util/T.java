// Stand-in for the maker's utility library mylibsutil (not served): short toasts.
package mylibsutil.util;

import android.content.Context;
import android.widget.Toast;

public class T {

    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
