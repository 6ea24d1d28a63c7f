/*
 * On each Unit signal, pushes a fresh token list to the UI relay, asks the filter store for a full
 * wallet sync of assets, balances and rates, and then calls the presenter's refresh.
 */
package app.assets.rx

import app.presentation.TokenListProvider
import app.wallet.state.Requests
import functions.Consumer

class PickerReloadHandler(
    val viewModel: ImportPresenter
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        viewModel.uiEvents.accept(TokenListProvider.create())
        viewModel.filterStore.update(
            Requests.WalletRequest(Requests().apply {
                fullSync = true
                assets = true
                balances = true
                rates = true
            })
        )
        viewModel.refresh()
    }
}
