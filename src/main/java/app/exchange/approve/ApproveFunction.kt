package app.exchange.approve

import app.viewmodel2.ApproveWalletRepository
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * A step of the approve flow over [target]; [kind] picks it. Kind 13 (app.core.WalletDataMapper): the
 * paying wallet as the repository stores it now.
 */
class ApproveFunction(val target: Any, val kind: Int) : Function<Optional<Wallet>, Single<Optional<Wallet>>> {
    override fun apply(wallet: Optional<Wallet>): Single<Optional<Wallet>> =
        (target as ApproveWalletRepository).refreshWallet(wallet)
}
