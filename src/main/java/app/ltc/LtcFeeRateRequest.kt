package app.ltc

import address.TxInput
import app.bitcoin.LtcTransferCriteria
import app.errors.CreateTransferTransactionSuspend
import kotlinx.coroutines.CoroutineScope

/** The wallet's spendable inputs as the gateway refreshes them, the second value LtcTransferCombiner takes (app.text.CriteriaRouter). */
class LtcFeeRateRequest(
    private val useCase: LtcCreateTransferTransaction,
    private val criteria: LtcTransferCriteria,
) : suspend (CoroutineScope) -> List<TxInput> {
    override suspend fun invoke(scope: CoroutineScope): List<TxInput> = CreateTransferTransactionSuspend(useCase, criteria)()
}
