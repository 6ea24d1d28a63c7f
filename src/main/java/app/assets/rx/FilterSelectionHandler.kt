/*
 * Forwards each chosen wallet filter unchanged to the presenter's filter event relay.
 */
package app.assets.rx

import functions.Consumer

class FilterSelectionHandler(
    val viewModel: ImportPresenter
) : Consumer<WalletFilter> {
    override fun accept(it: WalletFilter) {
        viewModel.filterEvents.accept(it)
    }
}
