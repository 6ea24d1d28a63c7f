/*
 * Adapts feeFlow.buildTransactionWithFee to a four-argument function. The wallet, amount and send
 * mode pass straight through, and the stored Fee is wrapped in Optional. A raw transaction is
 * taken from the fourth argument only when its value is an EvmSuccess.
 */
package app.fee2

import app.alerts2.Fee
import app.wallet10.Wallet
import messaging.SendMode as TransferType
import app.transaction.TransactionBase
import result.EvmResult
import app.result.Optional
import java.math.BigDecimal
import rx.functions.Function4

class TransferSendFunction(
    private val service: FeePresenter,
    private val request: Fee
) : Function4<Wallet, BigDecimal, TransferType, Optional<*>, Any> {
    override fun apply(
        wallet: Wallet,
        amount: BigDecimal,
        transferType: TransferType,
        rawTxData: Optional<*>
    ): Any {
        // Any other value, null included, yields null here, and buildTransactionWithFee then
        // receives a null transaction. The generic type argument is not checked by the cast.
        val txResult: EvmResult.EvmSuccess<TransactionBase>? =
            rawTxData.value as? EvmResult.EvmSuccess<TransactionBase>
        return service.feeFlow.buildTransactionWithFee(
            wallet,
            amount,
            Optional(request),
            transferType,
            txResult?.transaction
        )

    }
}
