/*
 * Produces values on demand for several screens, choosing the body by the integer index set at
 * construction. Cases build an adapter, an unstarted fade animation, a screen injector, an
 * Observable over a relay, a looked-up view or an Optional of fragment arguments. The last case
 * fires a back command and returns Unit. Each case casts the stored target to the class it needs,
 * so a mismatched pair throws ClassCastException.
 */
package app.jalveno

import android.animation.AnimatorSet
import android.os.Parcelable
import androidx.constraintlayout.widget.ConstraintLayout
import app.alertdetails.AlertDetailsFragment
import app.base.CommandUtils
import common.Optional
import app.brarenia.BrareNiaViewModel
import app.di.factory.LazyFactory
import app.di.module.ScreenModule
import app.di10.AppDependencies
import app.di2.DataComponent
import app.di2.ScreenInjector
import app.fee.FeeScreenFragment
import app.home.FilterCalendarFragment
import app.media.EndCallbackListener
import app.media.ViewUtils
import app.processing.ui.ProcessingAmountAdapter
import app.relay.RelayUtils
import app.swap.SwapFragment as JalvenoFragment
import app.ui.animation.FragmentCallbackDispatch
import app.wallet.selector.AssetSelectionListModel
import io.noone.androidwallet.App
import io.noone.ui_components.R
import io.noone.ui_components.ui.LoadingErrorView

/**
 * Shared no-argument function for several screens; [caseIndex] selects the body that runs.
 */
class SupplierDispatch(
    val target: Any,
    val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        return when (caseIndex) {
            0 -> {
                val fragment = target as JalvenoFragment
                // The adapter gets four bound method references, so its button callbacks run on
                // this fragment.
                ProcessingAmountAdapter(
                    fragment::onConfirmClickListener,
                    fragment::onBackToWalletClickListener,
                    fragment::onSupportClickListener,
                    fragment::onTryAgainClickListener
                )
            }

            1 -> {
                val set = AnimatorSet()
                val fragment = target as FeeScreenFragment
                // The overlay is animated toward alpha 0 over 500 ms.
                set.playTogether(ViewUtils.fadeAnimator(fragment.binding.overlay, 0f))
                set.setDuration(500L)
                val onEnd = FragmentCallbackDispatch(fragment, 1)
                // When the animation ends, the fragment callback with index 1 runs; the set is
                // returned unstarted, so the caller must start it.
                set.addListener(EndCallbackListener(onEnd))
                set
            }

            // findViewById returns null when the error container is not in this view's hierarchy.
            2 -> (target as LoadingErrorView).findViewById<ConstraintLayout>(R.id.error_container)

            3 -> {
                val relay = (target as BrareNiaViewModel).selectedValue
                RelayUtils.asObservable(relay, relay)
            }

            4 -> {
                // Returns null when no component is found for the fragment, so callers must handle
                // a missing injector.
                val component = App.findComponent(target as FilterCalendarFragment)
                val injector: ScreenInjector?
                if (component != null) {
                    val serviceComponent = component.serviceComponent()
                    val module = ScreenModule()
                    injector = ScreenInjector()
                    val walletProvider = (serviceComponent.dependencies as AppDependencies).walletProvider
                    val ratesProvider = (serviceComponent.dataComponent as DataComponent).ratesProvider
                    // Dagger's DoubleCheck.provider creates the factory's value once, lazily on
                    // first get, and returns that same instance afterwards.
                    injector.provider = dagger.internal.DoubleCheck.provider(LazyFactory(module, walletProvider, ratesProvider))
                } else {
                    injector = null
                }
                injector
            }

            5 -> Optional(
                (target as androidx.fragment.app.Fragment).requireArguments().getParcelable<Parcelable>("crypto_alert")
            )

            else -> {
                CommandUtils.fire((target as AssetSelectionListModel).backCommand)
                Unit
            }
        }
    }
}
