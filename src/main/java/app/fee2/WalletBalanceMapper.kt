/*
 * For one wallet, zips four sources in the order FeeValidator.apply expects: fee, wallet balance,
 * replacement fee model and amount. The returned Single emits the Fee from a FeeValidator bound to
 * that wallet.
 */
package app.fee2

import rx.observable.ObservableUtil
import app.bundle.zipPair
import app.tasks.BalanceRequestHandler
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single as v_2
import io.reactivex.rxjava3.functions.Function
import rx.operators.ObservableWrapper

class WalletBalanceMapper(
    private val service: FeePresenter,
) : Function<Wallet, v_2<*>> {
    override fun apply(wallet: Wallet): v_2<*> {
        val selectedFee = ObservableUtil.first(service.walletSubject, service.walletSubject)
        // The balance comes from the wallet and data-address flows combined through
        // BalanceRequestHandler. The cast assumes zipPair returns a Single of BigDecimal.
        val walletBalance = zipPair(
            ObservableWrapper(service.sendState.walletFlow()),
            ObservableWrapper(service.sendState.dataAddressFlow()),
            BalanceRequestHandler(service)
        ) as v_2<java.math.BigDecimal>

        val feeStore = service.feeStore
        val amount = ObservableWrapper(feeStore.amountFlow())
        // Single.zip subscribes to all four sources and calls the validator once, after each has
        // given a value. If any source fails, the result fails with that error.
        return v_2.zip(
            selectedFee,
            walletBalance,
            ObservableWrapper(
                ObservableUtil.observe(
                    feeStore.pendingAction,
                    feeStore.pendingAction
                )
            ),
            amount,
            FeeValidator(service, wallet)
        )
    }
}
