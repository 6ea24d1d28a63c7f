/*
 * Declares an entry point that takes a MotionEvent together with a GestureTracker listener.
 */
package touch2;

import android.view.MotionEvent;

public class TouchHandler {
    public void handleTouch(MotionEvent event, GestureTracker.Listener listener) {
        throw null;
    }
}
