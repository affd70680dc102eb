// Stand-in for the maker's utility library mylibsutil (not served): touch-scale clicks.
package mylibsutil.myinterface;

import android.view.MotionEvent;
import android.view.View;

public interface OnCustomClickListener {
    void OnCustomClick(View view, MotionEvent motionEvent);
}
