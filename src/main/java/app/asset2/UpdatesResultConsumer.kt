package app.asset2

import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

/** A wallet that finished syncing goes to the asset screen's updates, which show it again. */
class UpdatesResultConsumer(private val viewModel: AssetsViewModel) : Consumer<Any> {
    override fun accept(value: Any) {
        viewModel.walletViewState.updates.accept(value as Wallet)
    }
}
