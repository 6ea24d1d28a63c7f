package app.assets.rx

import actions.ActionUtils
import functions.Consumer

class FilterSelectionHandler(
    val viewModel: ImportPresenter
) : Consumer<WalletFilter> {
    /**
     * Forwards each chosen filter to the presenter's filter event stream.
     */
    override fun accept(it: WalletFilter) {
        ActionUtils.emit(viewModel.filterEvents, it)
    }
}
