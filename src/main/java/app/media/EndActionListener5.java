/*
 * Animator listener that invokes a stored zero-argument Kotlin function at the end of an
 * animation. The other three callbacks are empty.
 */
package app.media;

import android.animation.Animator;

public final class EndActionListener5 implements Animator.AnimatorListener {
    public final kotlin.jvm.functions.Function0 action;

    /**
     * Because Android follows a cancel with onAnimationEnd, the stored action runs whether the
     * animation finishes or is cancelled.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    public EndActionListener5(kotlin.jvm.functions.Function0 function0) {
        this.action = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.action.invoke();
    }
}
