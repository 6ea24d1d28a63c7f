package app.wallet.selector

import app.wallet.balance.WalletsInteractor
import app.wallet10.Wallet
import io.reactivex.rxjava3.functions.Function

/** The wallet selector's summary list: the held wallets (app.exchange.processing.ViewProvider's default kind streams them). */
class WalletSummaryListModel(@JvmField val interactor: WalletsInteractor) {

    /** The wallets in the order the user sorted them. */
    object WalletSummaryMapper : Function<List<Wallet>, List<Wallet>> {
        override fun apply(wallets: List<Wallet>): List<Wallet> = wallets.sortedBy { it.sorting }
    }
}
