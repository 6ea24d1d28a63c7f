package app.ltc

import app.bitcoin.LtcTransferCriteria
import app.errors.createTransfer
import kotlinx.coroutines.CoroutineScope

/** The change address of the sending Litecoin wallet, the first value LtcTransferCombiner takes (app.text.CriteriaRouter). */
class LtcUnspentRequest(
    private val useCase: LtcCreateTransferTransaction,
    private val criteria: LtcTransferCriteria,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = createTransfer(useCase, criteria)
}
