/*
 * Animator listener that runs the LoadingErrorView's current refresh click listener, if one is
 * set, when an animation ends. The other callbacks do nothing.
 */
package app.media;

import android.animation.Animator;

import io.noone.ui_components.ui.LoadingErrorView;

public final class ErrorViewEndListener implements Animator.AnimatorListener {
    public final LoadingErrorView view;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    public ErrorViewEndListener(LoadingErrorView loadingErrorView) {
        this.view = loadingErrorView;
    }

    /**
     * The listener field is read when the animation ends, not at construction, so one set or
     * cleared mid-animation is honoured. A null listener means no call.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        kotlin.jvm.functions.Function0<kotlin.Unit> retryListener = this.view.refreshClickListener;
        if (retryListener != null) {
            retryListener.invoke();
        }
    }
}
