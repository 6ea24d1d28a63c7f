/*
 * Turns home screen item clicks into analytics events and UI events on the main presenter. The
 * input is cast to HomeItemIdentifier, so any other type throws ClassCastException. Identifiers
 * without a branch are ignored.
 */
package app.mainscreen

import app.event.UiEvent
import app.dalnelia.HomeItemIdentifier
import app.pm.ActionUtils
import app.wallet.model3.WalletRef
import io.reactivex.rxjava3.functions.Consumer

class HomeItemClickHandler<T : Any>(
    val viewModel: MainPresenter,
) : Consumer<T> {

    override fun accept(t: T) {
        val item = t as HomeItemIdentifier
        val viewModel = viewModel

        when (item) {
            // CARD and DETECTED_ASSETS log the same analytics name but emit different UI events:
            // AddWallets for one and DetectedWallets for the other.
            HomeItemIdentifier.CARD -> {
                viewModel.walletsInteractor.analytics("home_click_add_assets")
                viewModel.actions.accept(UiEvent.AddWallets)
            }

            HomeItemIdentifier.TRANSACTIONS -> {
                viewModel.walletsInteractor.analytics("home_click_see_all_transactions")
                ActionUtils.send(
                    viewModel.actions,
                    UiEvent.FilterStateInitial(WalletRef.NoWallet),
                )
            }

            HomeItemIdentifier.DETECTED_ASSETS -> {
                viewModel.walletsInteractor.analytics("home_click_add_assets")
                viewModel.actions.accept(UiEvent.DetectedWallets)
            }

            else -> {}
        }
    }
}
