package app.ltc

import app.bitcoin.LtcTransferCriteria
import kotlinx.coroutines.CoroutineScope

/** The Litecoin send's fee rate step (app.text.CriteriaRouter): the chosen fee's rate, per byte. */
class LtcFeeRateRequest(
    private val useCase: LtcCreateTransferTransaction,
    private val criteria: LtcTransferCriteria,
) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long = criteria.fee.feePerByte
}
