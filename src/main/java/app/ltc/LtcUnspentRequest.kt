package app.ltc

import address.TxInput
import app.bitcoin.LtcTransferCriteria
import app.errors.CreateTransferTransactionSuspend
import kotlinx.coroutines.CoroutineScope

/** The Litecoin send's unspent outputs step (app.text.CriteriaRouter): the wallet's spendable outputs, as the gateway refreshes them. */
class LtcUnspentRequest(
    private val useCase: LtcCreateTransferTransaction,
    private val criteria: LtcTransferCriteria,
) : suspend (CoroutineScope) -> List<TxInput> {
    override suspend fun invoke(scope: CoroutineScope): List<TxInput> = CreateTransferTransactionSuspend(useCase, criteria)()
}
