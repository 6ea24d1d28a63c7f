/*
 * Touch listener that plays an animator forward on press and reverses it on release or cancel. It
 * clicks only on release.
 */
package appearance;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public final class AnimatingTouchListener implements View.OnTouchListener {
    public final ValueAnimator animator;

    public AnimatingTouchListener(ValueAnimator valueAnimator) {
        this.animator = valueAnimator;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        ValueAnimator valueAnimator = this.animator;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Moves and any other
        // actions change nothing.
        if (action != 0) {
            if (action == 1 || action == 3) {
                valueAnimator.reverse();
                if (action == 1) {
                    view.performClick();
                }
            }
        } else {
            valueAnimator.start();
        }
        // Returning true consumes every event, so the view's own touch handling does not run, and
        // performClick stands in for it on release.
        return true;
    }
}
