package walletscreen

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single

/** A wallet's screen (app.navigation.DispatchingFunctionAdapter kind 1 looks the selected wallet up through [dataSource]). */
class WalletPresenter(val dataSource: DataSource) {

    /** The wallets by id. */
    fun interface DataSource {
        fun provide(walletId: String): Single<Wallet>
    }
}
