/*
 * Builds a value on demand, chosen by kind. Kind 0 returns the fiat presenter's currency stream,
 * kind 1 a fade-out animation for the PIN screen, and any other kind a search component for a
 * SearchFragment. The model must have the type its kind casts to, or invoke throws
 * ClassCastException.
 */
package app.garralin

import android.animation.AnimatorSet
import app.databinding.FragmentPinBinding
import app.effects.ScreenCallbacks
import app.pin.PinScreen
import app.search.SearchFragment
import appearance.AnimationEndListener as AnimatorEndListener
import app.media.animateAlpha as fadeAnimator
import io.noone.androidwallet.App
import io.reactivex.rxjava3.core.BackpressureStrategy

class LazyProvider(val model: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when(this.kind) {
            // Converts the collection with LATEST backpressure, so a slow subscriber receives only
            // the newest collection. The stream is then mapped by AssetsMapper into content
            // results holding lists of FiatBrareNiaDataModel.
            0 -> return (this.model as FiatListPresenter).currencyDataSource.source.getCollection().toFlowable(BackpressureStrategy.LATEST).map(FiatListPresenter.AssetsMapper)
            1 -> {
                val pinScreen = model as PinScreen
                // Fades the content view to fully transparent over 200 ms, and runs
                // ScreenCallbacks kind 2 on the PIN screen when the fade ends. The view binding
                // must exist, or the !! throws.
                return AnimatorSet().apply {
                    playTogether((pinScreen.viewBinding!! as FragmentPinBinding).contentView.fadeAnimator(0f))
                    addListener(AnimatorEndListener(ScreenCallbacks(pinScreen, 2)))
                    duration = 200L
                }
            }
            else -> {
                val fragment = model as SearchFragment
                // Returns null when no SearchComponent.Parent is registered for the fragment.
                // Otherwise the built component carries the fragment's current primary and
                // secondary values.
                val item = App.componentRegistry.get<app.search.SearchComponent.Parent>(fragment) ?: return null
                return item.searchComponentBuilder()
                    .primaryValue(fragment.primaryValue.value)
                    .secondaryValue(fragment.secondaryValue.value)
                    .build()
            }
        }
    }

}
