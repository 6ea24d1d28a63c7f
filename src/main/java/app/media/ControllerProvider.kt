/*
 * Acts as a zero-argument factory: it casts its receiver to the type expected for the given kind
 * and builds a view lookup, Dagger component, adapter, controller or combined observable from it.
 * Each invocation builds anew and nothing is cached. A receiver of the wrong type fails the cast
 * with ClassCastException.
 */
package app.media

import androidx.constraintlayout.widget.ConstraintLayout
import activityfilter.ActivityFilterFragment
import alert.details.ui.AlertDetailsAdapter
import app.alertdetails.AlertDetailsFragment
import app.balance3.ExchangeDetailsDexPm
import app.common.ActionHolder
import app.common.Actions
import app.exchange.configuration.ConfigurationComponent
import app.exchange.configuration.ConfigurationComponentImpl
import app.exchange.configuration.ConfigurationModule
import app.exchange.configuration.ExchangeDependenciesHolder
import app.exchange.configuration.child.ConfigurationChildComponent
import app.exchange.screen.DaggerScreenComponent
import app.exchange.screen.ScreenDependencies
import app.exchange.ui.NewExchangeFragment
import app.rx.ObservableWrapper
import app.rx.ObservableUtil as RelayObservables
import app.rx.ObservableUtil as StateObservables
import app.solrolin.SolroLinFragment as ConfigurationFragment
import app.ui.holders.HeaderViewHolder
import app.wallet.balance.ConfigurationScreen
import wallet.WalletSelectorPm
import io.noone.androidwallet.App
import io.noone.androidwallet.R
import io.noone.exchange.ui.newexchange.adapter.NewExchangeController
import io.noone.ui_components.ui.OverlayImages

// Builds the value selected by [kind] from [receiver].
class ControllerProvider(
    private val receiver: Any,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kinds 0 to 9 are matched explicitly; any other value, negatives included, falls to the
     * WalletSelectorPm branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (receiver as OverlayImages).findViewById<ConstraintLayout?>(2131362067)
        1 -> ConfigurationChildComponent(receiver as ConfigurationComponent)
        2 -> (receiver as HeaderViewHolder).binding.root.resources.getDimensionPixelOffset(R.dimen.neo_details_app_bar_elevation_offset)
        3 -> DaggerScreenComponent.factory().create(receiver as ScreenDependencies)
        4 -> {
            // Runs the holder's pending action and yields Unit, so callers get no value back from
            // this kind.
            Actions.perform((receiver as ActionHolder).pendingAction)
            Unit
        }

        // Yields null when the holder has no component for this fragment, since each following
        // call is a safe call.
        5 -> App.activityFilterComponentHolder.get(receiver as ActivityFilterFragment)
            ?.activityFilterComponentBuilder()
            ?.build()

        // Emits a combined value whenever the price, tick or amount stream emits, once each has
        // emitted at least once, merged by AmountInputCombiner.
        6 -> (receiver as ExchangeDetailsDexPm).let {
            io.reactivex.rxjava3.core.Observable.combineLatest(
                RelayObservables.of(it.timerInteractor.priceSubject, it.timerInteractor.priceSubject),
                StateObservables.of(it.tickEvents, it.tickEvents),
                it.timerInteractor.observeAmount(),
                ExchangeDetailsDexPm.AmountInputCombiner.INSTANCE,
            )
        }

        7 -> {
            // The stored argument is an ordinal into ConfigurationScreen. requireArguments throws
            // if the fragment has no arguments, and an out-of-range index throws
            // ArrayIndexOutOfBoundsException.
            val a = ConfigurationScreen.values()[(receiver as ConfigurationFragment)
                .requireArguments().getInt("ARGS_CONFIGURATION_SCREEN")]

            ConfigurationComponentImpl(ConfigurationModule(0), ExchangeDependenciesHolder.dependencies, a)
        }

        // Passes the fragment's handlers as bound references, so the controller calls back into
        // this fragment instance.
        8 -> (receiver as NewExchangeFragment).let { fragment ->
            NewExchangeController(
                fragment.requireContext().resources,
                fragment::onOptionItemClickListener,
                fragment::onBrareNiaClickListener,
                fragment::onSwapClickListener,
                fragment::sendAmountTextChangeListener,
                fragment::onPromptClickListener,
                fragment::onImeDoneClickListener,
                fragment::showExchangeOffersInfoDialog,
            )
        }

        9 -> {
            val fragment = receiver as AlertDetailsFragment

            // Same pattern as kind 8: the adapter holds references bound to this fragment.
            AlertDetailsAdapter(
                fragment::onHeaderActionClicked,
                fragment::onControlChevronClicked,
                fragment::onControlSwitcherClicked,
                fragment::onDropDownClicked,
                fragment::amountTextChangeListener,
            )
        }

        else -> ObservableWrapper(
            (receiver as WalletSelectorPm).selectedWalletSource.observe()
        ).map(WalletSelectorPm.SelectedWalletMapper)
    }
}
