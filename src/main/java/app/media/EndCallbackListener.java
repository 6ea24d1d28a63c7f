/*
 * Animator listener that hands the finished Animator to a stored one-argument Kotlin function.
 * Start, repeat and cancel are ignored.
 */
package app.media;

import android.animation.Animator;

public final class EndCallbackListener implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function1 callback;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    public EndCallbackListener(kotlin.jvm.functions.Function1 function1) {
        this.callback = function1;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so the callback also fires for
     * cancelled animations and receives the same Animator.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.callback.invoke(animator);
    }
}
