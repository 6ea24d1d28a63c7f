package app.exchange.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.media.hide
import io.reactivex.rxjava3.functions.Consumer

/** What the swap screen does on its model's commands: kind 8 builds the screen again (after a retry). */
class OfferStateForwarder(private val fragment: NewExchangeFragment, private val kind: Int) : Consumer<Unit> {
    override fun accept(value: Unit) {
        when (kind) {
            8 -> fragment.refreshScreen()
        }
    }
}

/** The link of the swap screen's error line: kind 4 asks the model again (retry). */
class ExchangeStateForwarder(private val fragment: NewExchangeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> fragment.presentationModel.retryClicks.accept(Unit)
        }
    }
}

/** When the error line's fade-out ends, the line is hidden (NewExchangeFragment.showBottomError's hide). */
class BottomErrorHider(private val fragment: NewExchangeFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.titleText.hide()
    }
}
