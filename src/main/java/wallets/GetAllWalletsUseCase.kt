package wallets

import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Observable

/** The wallets of app.wallet.balance.GetAllWalletsUseCase as a stream, in the call form tx.WalletTransactionHelper kind 11 uses. */
object GetAllWalletsUseCase {
    /** Every wallet with its balance, again on each change. */
    @JvmStatic
    fun observeAll(useCase: app.wallet.balance.GetAllWalletsUseCase): Observable<List<Wallet>> =
        useCase.observeBalances().toObservable()
}
