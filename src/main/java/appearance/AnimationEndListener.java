/*
 * Animator listener that runs a callback when an animation ends and ignores start, repeat and
 * cancel.
 */
package appearance;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public AnimationEndListener(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the callback runs for cancelled
        // animations too. Its return value is discarded.
        this.callback.invoke();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
