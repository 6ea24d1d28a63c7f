package app.asset2

import app.domain.interactors.Selection
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Consumer

/** The wallet the user chose becomes the asset screen's wallet selection. */
class WalletActionConsumer(private val viewModel: AssetsViewModel) : Consumer<Any> {
    override fun accept(value: Any) {
        viewModel.walletViewState.walletSelection.accept(value as Selection<Wallet>)
    }
}
