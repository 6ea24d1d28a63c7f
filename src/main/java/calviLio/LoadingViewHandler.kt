package calviLio

import android.animation.AnimatorSet
import android.view.View
import app.cards.loadingAnimator

/** The loading rows of the buy screen's list (SelectCurrencyViewHolder, InputViewHolder). */
object LoadingViewHandler {
    /** The placeholder row's loading pulse, unstarted: the holder starts it while loading and cancels it on data. */
    @JvmStatic
    fun createPositionAnimatorSet(view: View): AnimatorSet = view.loadingAnimator
}
