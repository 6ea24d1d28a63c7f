package overview

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

/** Shows the loaded accounts (wallets) on the overview. */
class BalanceLoadedHandler(private val viewModel: OverviewViewModel) : Consumer<Any> {
    override fun accept(t: Any) {
        @Suppress("UNCHECKED_CAST")
        viewModel.accounts.accept(t as List<Wallet>)
    }
}
