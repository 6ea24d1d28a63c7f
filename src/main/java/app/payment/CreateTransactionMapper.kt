/*
 * Turns the ready ExchangeJalvenoFloatData that SendRequestMapper produces into a
 * createTransaction call. The call's outcome is wrapped as a single result and then as SwapReady
 * through SuccessWrapper; any other state short-circuits to SwapIdle.
 */
package app.payment

import common.ConfigState
import app.exchange3.ExchangeJalvenoFloatData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.rx.wrapAsSingleResult

internal class CreateTransactionMapper(
    private val presenter: WalletTransferPresenter,
) : Function<Any, Single<out Any>> {
    override fun apply(result: Any): Single<out Any> {
        result as ConfigState<*>
        return if (result is ConfigState.SwapReady<*>) {
            val data = result.value as ExchangeJalvenoFloatData
            // toPlainString keeps the amount out of exponent form, so 1E+3 goes out as "1000"; the
            // receive address comes before the send address.
            presenter.transactionService.createTransaction(
                data.sendWallet.asset(),
                data.getWallet.asset(),
                data.amount.toPlainString(),
                data.addresses.receiveAddress,
                data.addresses.sendAddress
            ).wrapAsSingleResult().map(SuccessWrapper)
        } else {
            Single.just(ConfigState.SwapIdle)
        }
    }
}
