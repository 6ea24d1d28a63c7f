/*
 * Builds the fee check for one wallet. It zips the fee chosen so far, the wallet's balance and the
 * send amount. FeeCombiner then updates the presenter's error and funds state before returning the
 * fee. FeePresenter's observeFeeChanges flat-maps each fee action into this.
 */
package app.fee

import app.alerts2.Fee
import app.tasks.BalanceRequestHandler
import app.bundle.zipPair
import app.observable.ObservableWrapper
import app.util.ObservableUtil
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class WalletFeeSource(val presenter: FeePresenter) : Function<Wallet, Single<Fee>> {

    override fun apply(wallet: Wallet): Single<Fee> {
        val walletSubject = presenter.walletSubject
        // The first value of walletSubject, meaning the fee currently chosen.
        val feeSingle = ObservableUtil.firstValue(walletSubject, walletSubject)

        val repository = presenter.feeRepository
        val walletSingle = ObservableWrapper(repository.walletFlow)
        val addressSingle = ObservableWrapper(repository.dataAddressFlow)
        val balanceHandler = BalanceRequestHandler(presenter)
        // The balance is loaded from the wallet and the data address by BalanceRequestHandler.
        val balanceSingle = zipPair(walletSingle, addressSingle, balanceHandler) as Single<java.math.BigDecimal>

        val amountSingle = ObservableWrapper(repository.amountFlow)
        // The wallet passed in goes to FeeCombiner, while the balance reads walletFlow again.
        return Single.zip(feeSingle, balanceSingle, amountSingle, FeeCombiner(presenter, wallet))
    }
}
