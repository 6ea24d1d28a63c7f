/*
 * Gives a row a press effect. It starts the holder's scale animator on ACTION_DOWN (0), and on
 * ACTION_UP (1) or ACTION_CANCEL (3) it cancels the animator and resets the root's scale to 1.
 */
package app.ui.adapters;

import app.ui.binding.TransferItemBinding;

import android.view.MotionEvent;
import android.view.View;

public final class PressAnimationListener implements View.OnTouchListener {
    public final TransferViewHolder host;

    public PressAnimationListener(TransferViewHolder host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        TransferViewHolder transferViewHolder = this.host;
        if (action == 0) {
            transferViewHolder.pressScaleAnimator.start();
        } else if (action == 1 || action == 3) {
            transferViewHolder.pressScaleAnimator.cancel();
            TransferItemBinding transferItemBinding = transferViewHolder.binding;
            transferItemBinding.root.setScaleX(1.0f);
            transferItemBinding.root.setScaleY(1.0f);
        }
        // Returning false leaves the event unconsumed, so click and long-click listeners still
        // receive it.
        return false;
    }
}
