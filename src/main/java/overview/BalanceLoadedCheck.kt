package overview

import io.reactivex.rxjava3.functions.Consumer

/** Seen once the overview's balances are loaded: the refresh that loaded them is no longer running. */
class BalanceLoadedCheck(private val viewModel: OverviewViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        viewModel.refreshDisposable = null
    }
}
