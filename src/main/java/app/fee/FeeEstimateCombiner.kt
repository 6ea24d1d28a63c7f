package app.fee

import app.alerts2.Fee
import app.transaction.TransactionBase
import app.wallet10.Wallet
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal
import result.EvmResult

/**
 * One fee of the fee screen worked out again (app.fee.FeePresenter.estimateFee): [fee] for the wallet and amount,
 * with the transaction the send form built (none while it has not built one), from the model's fee estimator.
 */
class FeeEstimateCombiner(private val presenter: FeePresenter, private val fee: Fee) :
    Function3<Wallet, BigDecimal, Optional<*>, Single<Fee>> {

    override fun apply(wallet: Wallet, amount: BigDecimal, transaction: Optional<*>): Single<Fee> {
        val built = (transaction.value as? EvmResult.EvmSuccess<*>)?.value as TransactionBase?
        return presenter.gasProvider.estimateFee(wallet, listOf(fee), amount, built).map { it.first() }
    }
}
