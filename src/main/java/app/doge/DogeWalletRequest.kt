package app.doge

import kotlinx.coroutines.CoroutineScope
import wallet.doge.DogeTransferCriteria

/** The Dogecoin send's first step (app.text.CriteriaRouter): the sending wallet's change address, which the transaction builder gives the remainder to. */
class DogeWalletRequest(
    private val useCase: DogeCreateTransferTransaction,
    private val criteria: DogeTransferCriteria,
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String = useCase.dogeGateway.getChangeAddress(criteria.sendWallet)
}
