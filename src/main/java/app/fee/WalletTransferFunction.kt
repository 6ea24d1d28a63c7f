/*
 * Combines a wallet, an amount and a send mode into a fee estimate from the presenter's
 * feeEstimator. Each call passes the initialFee given at construction, wrapped in Optional. As an
 * RxJava Function3 it suits three-source combining operators.
 */
package app.fee

import io.reactivex.rxjava3.functions.Function3
import app.common.Optional
import app.alerts2.Fee
import messaging.SendMode as TransferType
import app.wallet10.Wallet
import java.math.BigDecimal

class WalletTransferFunction(val presenter: FeePresenter, val initialFee: Fee) : Function3<Any, Any, Any, Any> {
    override fun apply(p1: Any, p2: Any, p3: Any): Any {
        val wallet = p1 as Wallet
        val amount = p2 as BigDecimal
        val transferType = p3 as TransferType
        return presenter.feeEstimator.estimate(wallet, amount, Optional(initialFee), transferType)
    }
}
