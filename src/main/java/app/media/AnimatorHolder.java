/*
 * Mutable box holding one AnimatorSet reference, which stays null until code assigns it.
 */
package app.media;

import android.animation.AnimatorSet;

public final class AnimatorHolder {
    public AnimatorSet animatorSet;
}
