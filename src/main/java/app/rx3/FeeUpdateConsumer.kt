/*
 * Reports a sent transaction to the tracker along with the received analytics params, its trimmed
 * amount, its fiat value and its hash.
 */
package app.rx3

import analytics.AnalyticsParams
import result.EvmResult
import app.transfer.Transaction
import app.bundle.formatSigned
import app.bundle.formatTrimmed

internal class FeeUpdateConsumer(
        private val data: EvmResult<Transaction>,
        private val feeCallback: TxCreatedTracker,
) : mn.e_2<AnalyticsParams> {
    override fun accept(it: AnalyticsParams) {
        // The cast throws for a failure result; ConfirmDataMapper builds this only for EvmSuccess.
        val data = (data as EvmResult.EvmSuccess<Transaction>).value
        val rate = data.getWallet()!!.fiatRate()
        val amount = data.getAmount()!!
        // The fiat value uses the transaction wallet's rate.
        val amountFiat = amount.multiply(rate)
        val txId = data.getHash()!!
        feeCallback.invoke(
                it,
                amount.formatTrimmed(0, 7),
                formatSigned(amountFiat, false, 7),
                txId
        )
    }
}
