/*
 * Forwards every touch on the view it is attached to into the stack layout manager's static
 * handler.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import io.noone.androidwallet.ui.settings.backup.adapter.StackLayoutManager;

public final class StackTouchListener implements View.OnTouchListener {
    public final StackLayoutManager layoutManager;

    public StackTouchListener(StackLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // When the handler returns true the event is consumed, so the view's own touch handling is
        // skipped.
        return StackLayoutManager.handleTouch(this.layoutManager, view, event);
    }
}
