/*
 * Animator listener that passes the Animator to a stored one-argument Kotlin function when the
 * animation starts. End, repeat and cancel do nothing.
 */
package app.media;

import android.animation.Animator;

public final class StartCallbackListener implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function1 callback;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    public StartCallbackListener(kotlin.jvm.functions.Function1 function1) {
        this.callback = function1;
    }

    /**
     * The callback runs on every start, so an animator started again invokes it again, each time
     * with the same Animator.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.callback.invoke(animator);
    }
}
