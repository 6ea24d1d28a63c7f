package app.ltc

import app.bitcoin.LtcTransferCriteria
import app.errors.createTransfer
import kotlinx.coroutines.CoroutineScope

/** The Litecoin send's second step (app.text.CriteriaRouter): the sending wallet's change address. */
class LtcFeeRateRequest(
    private val useCase: LtcCreateTransferTransaction,
    private val criteria: LtcTransferCriteria,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = createTransfer(useCase, criteria)
}
